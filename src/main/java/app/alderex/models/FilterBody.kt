/*
 * Holds three mutable string lists of sign, ascendant and moon selections, plus a maximum distance
 * stored as a string.
 */
package app.alderex.models

import java.util.ArrayList

data class FilterBody (
    var selectedSign: ArrayList<String>,
    var selectedAscendant: ArrayList<String>,
    var selectedMoon: ArrayList<String>,
    var maxDistance: String
)
