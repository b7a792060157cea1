/*
 * Carries the user's own profile: names, sex, height, description, birth, preference, a default
 * photo in two sizes, and the full photo list.
 */
package app.alderex.models

data class MyProfileResponse(
    val birth: Birth,
    val defaultPhoto: Photo,
    val defaultPhotoSmall: Photo,
    val description: String,
    val firstName: String,
    val height: Int,
    val id: Int,
    val lastName: String,
    val photos: List<Photo>,
    val preference: Preference,
    val sex: String
)
