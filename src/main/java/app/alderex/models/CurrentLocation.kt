/*
 * A named place whose coordinates and country may all be null.
 */
package app.alderex.models

data class CurrentLocation(
    val latitude: Double?,
    val longitude: Double?,
    val name: String,
    val country: String?
)
