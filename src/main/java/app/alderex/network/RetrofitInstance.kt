/*
 * Lazily builds one Retrofit client with Gson and the shared okHttpClient, then exposes the
 * generated ApiService; the base URL comes from the alderex.url_api system property, else
 * BuildConfig.URL_API.
 */
package app.alderex.network

import app.alderex.BuildConfig
import app.alderex.di.okHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitInstance {

    companion object {
        internal val retrofit: Retrofit by lazy {
            Retrofit.Builder()
                .baseUrl(System.getProperty("alderex.url_api", BuildConfig.URL_API))
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build()
        }

        val api: ApiService by lazy {
            retrofit.create(ApiService::class.java)
        }
    }
}
