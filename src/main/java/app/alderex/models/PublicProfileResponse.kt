/*
 * Holds one user's public profile (birth, photos, names, sex, online flag, description); only
 * currentLocation may be null.
 */
package app.alderex.models

import java.io.Serializable

data class PublicProfileResponse (
    val birth: Birth,
    val defaultPhoto: Photo,
    val defaultPhotoSmall: Photo,
    val description: String,
    val firstName: String,
    val id: Int,
    val lastName: String,
    val photos: ArrayList<Photo>,
    val sex: String,
    val isOnline: Boolean,
    val currentLocation: CurrentLocation?

) : Serializable
