/*
 * Holds an AuthRepository injected through Koin and exposes no state or methods.
 */
package app.alderex.ui.terms

import androidx.lifecycle.ViewModel

import app.alderex.repository.AuthRepository

import org.koin.core.KoinComponent
import org.koin.core.inject

class TermsViewModel : ViewModel(), KoinComponent {
    private val authRepository: AuthRepository by inject()
}
