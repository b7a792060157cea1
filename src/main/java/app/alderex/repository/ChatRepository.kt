/*
 * Keeps the id of the chat profile currently in use under one SharedPreferences key, resolved
 * lazily from Koin's root scope.
 */
package app.alderex.repository

import android.content.SharedPreferences
import org.koin.core.KoinComponent

class ChatRepository : KoinComponent {

    companion object {
        private const val CURRENT_CHAT_PROFILE_ID = "CURRENT_CHAT_PROFILE_ID"
    }

    private val sharedPreferences: SharedPreferences by lazy {
        getKoin()._scopeRegistry.rootScope.get(SharedPreferences::class)
    }

    /**
     * Returns 0 when no id is stored or after clearData has removed it.
     */
    fun getCurrentChatProfileId(): Int = sharedPreferences.getInt(CURRENT_CHAT_PROFILE_ID, 0)

    fun setCurrentChatProfileId(id: Int) {
        sharedPreferences.edit().putInt(CURRENT_CHAT_PROFILE_ID, id).apply()
    }

    fun clearData() {
        sharedPreferences.edit().remove(CURRENT_CHAT_PROFILE_ID).apply()
    }
}
