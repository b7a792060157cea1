/*
 * Stores authentication and onboarding state in a single SharedPreferences instance: access and
 * refresh tokens, three terms-acceptance flags, a signup-completed flag, an FCM token and a
 * notification id. Each getter reads one key with a fixed default, and each setter writes one key
 * with apply(), which updates memory at once and writes to disk in the background. clearData
 * removes only the tokens and the signup flag, so the terms flags, FCM token and notification id
 * survive a clear.
 */
package app.alderex.repository

import android.content.SharedPreferences
import app.alderex.models.TermType
import org.koin.core.KoinComponent

class AuthRepository : KoinComponent {

    companion object {
        private const val ACCESS_TOKEN = "ACCESS_TOKEN"
        private const val REFRESH_TOKEN = "REFRESH_TOKEN"
        private const val GENERAL_CONDITIONS = "GENERAL_CONDITIONS"
        private const val PRIVACY_POLICY = "PRIVACY_POLICY"
        private const val COMMUNITY_GUIDELINES = "COMMUNITY_GUIDELINES"
        private const val COMPLETED_SIGNUP = "COMPLETED_SIGNUP"
        private const val FCM_TOKEN = "FCM_TOKEN"
        private const val NOTIFICATION_ID = "NOTIFICATION_ID"
    }

    /**
     * Resolved from Koin's root scope on first use, so a SharedPreferences binding must be
     * registered before any method here runs.
     */
    private val sharedPreferences: SharedPreferences by lazy {
        getKoin()._scopeRegistry.rootScope.get(SharedPreferences::class)
    }

    /**
     * Order is fixed as general conditions, privacy policy, community guidelines, so callers index
     * by position; a key never written reads as false.
     */
    fun getTerms(): ArrayList<Boolean> = ArrayList<Boolean>().apply {
        add(sharedPreferences.getBoolean(GENERAL_CONDITIONS, false))
        add(sharedPreferences.getBoolean(PRIVACY_POLICY, false))
        add(sharedPreferences.getBoolean(COMMUNITY_GUIDELINES, false))
    }

    /**
     * Each branch writes only the key matching the given TermType, leaving the other two flags
     * unchanged.
     */
    fun setTerm(term: Boolean, type: TermType) {
        when (type) {
            TermType.GENERAL_CONDITIONS -> sharedPreferences.edit().putBoolean(
                GENERAL_CONDITIONS,
                term
            ).apply()
            TermType.PRIVACY_POLICY -> sharedPreferences.edit().putBoolean(
                PRIVACY_POLICY,
                term
            ).apply()
            TermType.COMMUNITY_GUIDELINES -> sharedPreferences.edit().putBoolean(
                COMMUNITY_GUIDELINES,
                term
            ).apply()
        }
    }

    /**
     * Falls back to 1 when no id has been stored yet.
     */
    fun getNotificationId(): Int = sharedPreferences.getInt(NOTIFICATION_ID, 1)

    fun setNotificationId(id: Int) = sharedPreferences.edit().putInt(NOTIFICATION_ID, id).apply()

    fun getAccessToken(): String? = sharedPreferences.getString(ACCESS_TOKEN, null)

    fun setAccessToken(token: String) {
        sharedPreferences.edit().putString(ACCESS_TOKEN, token).apply()
    }

    fun getFCMToken(): String? = sharedPreferences.getString(FCM_TOKEN, null)

    fun setFCMToken(token: String) {
        sharedPreferences.edit().putString(FCM_TOKEN, token).apply()
    }

    fun getRefreshToken(): String? = sharedPreferences.getString(REFRESH_TOKEN, null)

    fun setRefreshToken(token: String) {
        sharedPreferences.edit().putString(REFRESH_TOKEN, token).apply()
    }

    fun isCompletedSignup(): Boolean = sharedPreferences.getBoolean(COMPLETED_SIGNUP, false)

    fun setCompletedSignup(completed: Boolean) {
        sharedPreferences.edit().putBoolean(COMPLETED_SIGNUP, completed).apply()
    }

    fun clearData() {
        // Three separate edits are each applied on their own, so the removals are not one atomic
        // change.
        sharedPreferences.edit().remove(ACCESS_TOKEN).apply()
        sharedPreferences.edit().remove(REFRESH_TOKEN).apply()
        sharedPreferences.edit().remove(COMPLETED_SIGNUP).apply()
    }

}
