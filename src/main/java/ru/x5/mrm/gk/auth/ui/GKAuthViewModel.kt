/*
 * Turns form events into state updates and runs sign-in through AuthUseCase, mapping its failures
 * to error states. Login and Password events store the text and post a recomputed button state.
 * SignIn wraps the call in loading states and posts the Finish route when the call succeeds.
 */
package ru.x5.mrm.gk.auth.ui

import java.net.HttpURLConnection
import retrofit2.HttpException
import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.core.exception.network.gk.GkHttpException
import ru.x5.mrm.gk.auth.data.AuthErrorReasonCode
import ru.x5.mrm.gk.auth.domain.AuthUseCase
import ru.x5.mrm.gk.auth.ui.model.GKAuthRouteEvent
import ru.x5.mrm.gk.auth.ui.model.GKAuthUIEvent
import ru.x5.mrm.gk.auth.ui.model.GKAuthUIState

class GKAuthViewModel(
    stateManager: GKAuthStateManager,
    private val authUseCase: AuthUseCase,
) : BaseViewModel<GKAuthUIEvent, GKAuthUIState, GKAuthRouteEvent, GKAuthStateManager>(stateManager) {

    override fun handleUIEvent(event: GKAuthUIEvent) {
        when (event) {
            is GKAuthUIEvent.Login -> handleLoginEvent(event)
            is GKAuthUIEvent.Password -> handlePasswordEvent(event)
            is GKAuthUIEvent.SignIn -> handleSignInEvent(event)
        }
    }

    /**
     * A GkHttpException whose reason code is ACCOUNT_LOCKED shows the locked-account message and
     * any other reason the generic invalid-data one; an HTTP 401 also shows the generic message,
     * and every other error goes to the base handler.
     */
    override val errorConsumer: (Throwable) -> Unit = {
        when (it) {
            is GkHttpException -> {
                val errorCode = AuthErrorReasonCode.getErrorByCode(it.errorCode)
                when (errorCode) {
                    AuthErrorReasonCode.ACCOUNT_LOCKED -> postUIState(stateManager.createError("ACCOUNT_LOCKED"))
                    else -> postUIState(stateManager.createError())
                }
            }
            is HttpException -> {
                if (it.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    postUIState(stateManager.createError())
                } else super.errorConsumer(it)
            }
            else -> super.errorConsumer(it)
        }
    }

    private fun handleLoginEvent(event: GKAuthUIEvent.Login) {
        stateManager.updateLogin(event.login)
        postUIState(stateManager.createButtonState())
    }

    private fun handlePasswordEvent(event: GKAuthUIEvent.Password) {
        stateManager.updatePassword(event.password)
        postUIState(stateManager.createButtonState())
    }

    private fun handleSignInEvent(event: GKAuthUIEvent.SignIn) {
        launchWithError({ throw it }) {
            // The finally block clears loading even when signIn throws, and an exception skips the
            // Finish route below.
            try {
                postUIState(stateManager.createLoadingState(true))
                authUseCase.signIn(event.login, event.password)
            } finally {
                postUIState(stateManager.createLoadingState(false))
            }
            postRouteEvent(GKAuthRouteEvent.Finish)
        }
    }
}
