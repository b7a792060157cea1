package app.alderex.network

import app.alderex.util.Constants
import app.alderex.util.LogoutManager
import okhttp3.Interceptor
import okhttp3.Response

class ResponseCodeInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // Perform the actual request
        val response = chain.proceed(chain.request())

        // Check for specific response codes and perform actions
        when (response.code) {
            Constants.NetworkErrorCode.HTTP_UNAUTHORIZED -> {
                // Unauthorized: log out if the request carried a bearer token
                if(isAuthenticatedRequest(response)) LogoutManager.doLogout()
            }
        }

        // The response is returned unchanged even after logout, so the caller still sees the 401.
        return response
    }

    /**
     * Calls without a token, such as login, can also get 401; this check stops them from logging
     * the user out.
     */
    private fun isAuthenticatedRequest(response: Response): Boolean {
        val authHeader = response.request.header("Authorization")
        return authHeader != null && authHeader.startsWith("Bearer")
    }
}
