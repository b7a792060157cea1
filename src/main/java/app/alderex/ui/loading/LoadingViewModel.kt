/*
 * Exposes a Boolean LiveData that a coroutine in viewModelScope sets to true once DELAY_LOADING
 * milliseconds have passed since the start time it records.
 */
package app.alderex.ui.loading

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.koin.core.KoinComponent

class LoadingViewModel : ViewModel(), KoinComponent {
    val result = MutableLiveData<Boolean>()

    fun loading(): Job {
        return viewModelScope.launch {
            val initialTimeMillis = System.currentTimeMillis()
            delayIfNeeded(initialTimeMillis)
            result.postValue(true)
        }
    }

    /**
     * Waits only for what is left of the window: 1200 ms elapsed gives an 1800 ms delay, and 3000
     * ms or more gives none.
     */
    private suspend fun delayIfNeeded(initialTimeMillis: Long) {
        val elapsedTime = System.currentTimeMillis() - initialTimeMillis
        if (elapsedTime < DELAY_LOADING) {
            delay(DELAY_LOADING - elapsedTime)
        }
    }

    companion object {
        private const val DELAY_LOADING = 3000L
    }
}
