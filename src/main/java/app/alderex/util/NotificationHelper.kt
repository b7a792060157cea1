/*
 * Turns a string key-value notification payload into a NotificationMessageBody by building JSON
 * from the map and parsing it with the Koin-provided Gson.
 */
package app.alderex.util

import app.alderex.models.NotificationMessageBody

import com.google.gson.Gson

import org.json.JSONObject
import org.koin.core.KoinComponent

object NotificationHelper : KoinComponent {

    private val rootScope = getKoin()._scopeRegistry.rootScope
    val gson: Gson by rootScope.inject()

    private fun toJson(map: Map<String, String>): String {
        val jsonObject = JSONObject(map)
        return jsonObject.toString()
    }

    /**
     * Map keys must match the target's field names to be filled, and Gson ignores keys it has no
     * field for.
     */
    fun convertToClass(map: Map<String, String>): NotificationMessageBody {
        return gson.fromJson(toJson(map), NotificationMessageBody::class.java)
    }

}
