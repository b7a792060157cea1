/*
 * Holds a report's subject and text as two read-only, non-null strings.
 */
package app.alderex.models

import java.io.Serializable

data class ReportRequestBody (
    val subject: String,
    val text: String
) : Serializable
