/*
 * Suspending extension that passes the cis string straight to the component's
 * addOrUpdateInternalMarkingPosition.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position

internal suspend fun DefaultWriteOffPositionComponent.addOrUpdateInternalMarkingPositionFirst(cis: String) {
    addOrUpdateInternalMarkingPosition(cis)
}
