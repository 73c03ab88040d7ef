/*
 * Runs the implementation's database-clearing hook as a no-argument suspend step.
 */
package ru.x5.dalnetra.aura.common.handler.logout

internal class ClearDatabaseStep(private val implementation: LogoutHandlerImpl) : suspend () -> Unit {
    override suspend fun invoke() = implementation.clearDatabase.invoke()
}
