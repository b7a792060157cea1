/*
 * Pairs a title with a description, both non-null strings.
 */
package app.alderex.models

data class Interpretation(
    val description: String,
    val title: String
)
