/*
 * Pairs an image string with a nullable id, so a photo may have no id.
 */
package app.alderex.models

data class Photo(
    val id: Int?,
    val image: String
)
