package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position

/**
 * Suspending extension that hands off directly to the receiving component's deleteWithoutCis.
 */
private suspend fun DefaultWriteOffPositionComponent.handleCisDeleteClickStep3() {
    deleteWithoutCis()
}
