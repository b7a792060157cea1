/*
 * Pairs a numeric message request id with the sender's PublicSimpleProfile.
 */
package app.alderex.models

data class MessageRequestResultResponse(
   val id: Int,
   val sender: PublicSimpleProfile
)
