/*
 * Suspending extension with the same body as its First counterpart: it forwards cis to
 * addOrUpdateInternalMarkingPosition.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position

internal suspend fun DefaultWriteOffPositionComponent.addOrUpdateInternalMarkingPositionSecond(cis: String) {
    addOrUpdateInternalMarkingPosition(cis)
}
