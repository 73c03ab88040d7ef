/*
 * Runs the implementation's storage clearing as a no-argument suspend step.
 */
package ru.x5.dalnetra.aura.common.handler.logout

internal class ClearStoragesStep(private val implementation: LogoutHandlerImpl) : suspend () -> Unit {
    override suspend fun invoke() = implementation.clearStorages()
}
