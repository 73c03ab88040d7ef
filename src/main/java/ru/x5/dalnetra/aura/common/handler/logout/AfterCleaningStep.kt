package ru.x5.dalnetra.aura.common.handler.logout

/**
 * Invokes [LogoutHandlerImpl.afterCleaning]; no-op when the hook is absent.
 */
internal class AfterCleaningStep(private val implementation: LogoutHandlerImpl) : suspend () -> Unit {
    override suspend fun invoke() {
        implementation.afterCleaning?.invoke()
    }
}
