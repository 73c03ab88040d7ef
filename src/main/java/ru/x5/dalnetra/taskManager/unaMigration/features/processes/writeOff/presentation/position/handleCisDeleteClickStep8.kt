package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position

/**
 * Private suspending step whose whole body is one deleteWithoutCis call on the component.
 */
private suspend fun DefaultWriteOffPositionComponent.handleCisDeleteClickStep8() {
    deleteWithoutCis()
}
