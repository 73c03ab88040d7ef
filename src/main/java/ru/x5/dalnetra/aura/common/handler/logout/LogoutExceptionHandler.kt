package ru.x5.dalnetra.aura.common.handler.logout

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking

/* Reports uncaught errors of the Keycloak logout scope to the error tracker, blocking until sent. */
internal class LogoutExceptionHandler(private val implementation: LogoutHandlerImpl) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // handleException cannot suspend, so this blocks the reporting thread until the error has
        // been sent.
        runBlocking {
            SendKeycloakLogoutError(implementation, exception).invoke(this)
        }
    }
}
