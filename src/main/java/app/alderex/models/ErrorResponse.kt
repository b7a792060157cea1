/*
 * Pairs an optional error message with an optional code; the companion supplies two prebuilt
 * Italian-language instances as defaults.
 */
package app.alderex.models

data class ErrorResponse(
    val detail: String?,
    val code: ErrorCode?
) {
    companion object {
        val GENERIC = ErrorResponse("Errore generico", ErrorCode.GENERIC)
        val VERIFY_ERROR = ErrorResponse("Assicurarsi di aver inserito un codice di verifica valido", ErrorCode.GENERIC)
    }
}
