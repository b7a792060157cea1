/*
 * Names the kinds of terms documents: general conditions, privacy policy and community guidelines.
 */
package app.alderex.models

enum class TermType {
    GENERAL_CONDITIONS, PRIVACY_POLICY, COMMUNITY_GUIDELINES
}
