/*
 * Birth details: age, date-time, place, sun, moon and ascendant signs, a chart image string and
 * interpretations.
 */
package app.alderex.models

data class Birth(
    val age: Int,
    val ascendantSign: Sign,
    val chartImage: String,
    val datetime: String,
    val interpretations: List<Interpretation>,
    val moonSign: Sign,
    val place: Place,
    val sunSign: Sign
)
