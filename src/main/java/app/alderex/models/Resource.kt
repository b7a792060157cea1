/*
 * Sealed result type: Success holds data, Loading an optional cache, Failure nothing.
 */
package app.alderex.models

sealed class Resource<out T> {

    data class Success<out T>(val data: T): Resource<T>()

    class Loading<out T>(val cache: T? = null): Resource<T>()

    class Failure<out T>: Resource<T>()
}
