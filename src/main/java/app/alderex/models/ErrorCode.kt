/*
 * Error kinds that Gson reads from the strings given in each SerializedName annotation.
 */
package app.alderex.models

import com.google.gson.annotations.SerializedName

enum class ErrorCode {
    @SerializedName("email_already_used")
    EMAIL_ALREADY_USED,
    @SerializedName("seachable_disabled")
    SEARCHABLE_DISABLED,
    @SerializedName("already_enable_to_message")
    ALREADY_ENABLE_TO_MESSAGE,
    /**
     * GENERIC has no annotation, so Gson matches it by its constant name.
     */
    GENERIC
}
