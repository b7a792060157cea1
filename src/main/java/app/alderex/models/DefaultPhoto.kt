/*
 * A photo entry pairing a numeric id with an image string.
 */
package app.alderex.models

data class DefaultPhoto(
    val id: Int,
    val image: String
)
