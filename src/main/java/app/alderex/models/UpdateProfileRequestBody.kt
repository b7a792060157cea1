/*
 * Carries optional profile edits, a description and up to five photo files; every field defaults
 * to null, so a caller sets only what it changes.
 */
package app.alderex.models

import java.io.File
import java.io.Serializable

data class UpdateProfileRequestBody(
    var description: String? = null,
    var default_photo: File? = null,
    var profile_photo_1: File? = null,
    var profile_photo_2: File? = null,
    var profile_photo_3: File? = null,
    var profile_photo_4: File? = null
) : Serializable
