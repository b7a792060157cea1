/*
 * Two constants that tell a MY_LIKES list apart from a RECEIVED_LIKES list.
 */
package app.alderex.models

enum class LikesType {
    MY_LIKES, RECEIVED_LIKES
}
