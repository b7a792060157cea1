/*
 * Gathers profile, birth, preference and location values as strings, plus up to five photo files,
 * for one profile request; every field but description is nullable.
 */
package app.alderex.models

import java.io.File
import java.io.Serializable

/**
 * Preference values are strings here, unlike the Int and Boolean fields of Preference, so callers
 * must convert them; java.io.File serializes only its path, so serializing this object carries no
 * image bytes.
 */
data class ProfileRequestBody(
        var sex: String? = null,
        var description: String = "",
        var height: String? = null,
        var birth_city: String? = null,
        var birth_country: String? = null,
        var birth_datetime: String? = null,
        var birth_timezone: String? = null,
        var preference_start_age: String? = null,
        var preference_end_age: String? = null,
        var preference_max_distance: String? = null,
        var preference_searchable: String? = null,
        var preference_sex: String? = null,
        var profile_photo_default: File? = null,
        var profile_photo_1: File? = null,
        var profile_photo_2: File? = null,
        var profile_photo_3: File? = null,
        var profile_photo_4: File? = null,
        var current_location_city: String? = null,
        var current_location_country: String? = null
): Serializable
