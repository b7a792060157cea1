/*
 * One roster entry; only lastMessage and readCount are var and can change after construction.
 */
package app.alderex.models

import java.io.Serializable

data class RosterItem(
        val defaultPhoto: DefaultPhoto,
        val firstName: String,
        val id: Int,
        val isOnline: Boolean,
        var lastMessage: ChatItem,
        val lastName: String,
        var readCount: Int
) : Serializable
