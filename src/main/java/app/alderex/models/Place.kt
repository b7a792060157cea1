/*
 * Holds a named location as latitude and longitude doubles.
 */
package app.alderex.models

data class Place(
    val latitude: Double,
    val longitude: Double,
    val name: String
)
