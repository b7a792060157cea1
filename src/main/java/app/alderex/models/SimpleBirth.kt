/*
 * Groups a profile's sun, moon and ascendant signs, each a Sign value.
 */
package app.alderex.models

data class SimpleBirth(
    val ascendantSign: Sign,
    val moonSign: Sign,
    val sunSign: Sign
)
