/*
 * Builds one OkHttpClient that runs every call through ResponseCodeInterceptor, and a Koin module
 * of app-wide singletons: private shared preferences, a Gson instance and three repositories.
 */
package app.alderex.di

import android.content.Context
import app.alderex.network.ResponseCodeInterceptor
import app.alderex.repository.ApiRepository
import app.alderex.repository.AuthRepository
import app.alderex.repository.ChatRepository
import com.google.gson.Gson
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val okHttpClient: OkHttpClient = OkHttpClient.Builder()
    .addInterceptor(ResponseCodeInterceptor())
    .build()

val appModule = module {
    // Koin creates each single on first lookup, then reuses that same instance.
    single { androidContext().getSharedPreferences("alderex", Context.MODE_PRIVATE) }
    single { Gson() }
    single { AuthRepository() }
    single { ApiRepository() }
    single { ChatRepository() }
}
