/*
 * Holds one city name for display as a list item.
 */
package app.alderex.models

data class CityListItem(
    val name: String
)
