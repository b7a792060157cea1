/*
 * Two login states that the splash screen branches on.
 */
package app.alderex.ui.splash

enum class SplashResult {
    NOT_LOGGED,
    LOGGED
}
