package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position

/**
 * Calls deleteWithoutCis on the receiver, running inside the caller's coroutine without switching
 * context.
 */
private suspend fun DefaultWriteOffPositionComponent.handleCisDeleteClickStep6() {
    deleteWithoutCis()
}
