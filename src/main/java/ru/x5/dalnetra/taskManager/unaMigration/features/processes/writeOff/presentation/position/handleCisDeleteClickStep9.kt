package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position

/**
 * Delegates to deleteWithoutCis on the receiving component and adds no steps around it.
 */
private suspend fun DefaultWriteOffPositionComponent.handleCisDeleteClickStep9() {
    deleteWithoutCis()
}
