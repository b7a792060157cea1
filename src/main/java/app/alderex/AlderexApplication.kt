/*
 * Starts the Koin dependency container once per process, giving it the application context and the
 * app module before any screen asks it for objects.
 */
package app.alderex

import android.app.Application
import app.alderex.di.appModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class AlderexApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        startKoin {
            androidContext(this@AlderexApplication)
            modules(appModule)
        }
    }
}
