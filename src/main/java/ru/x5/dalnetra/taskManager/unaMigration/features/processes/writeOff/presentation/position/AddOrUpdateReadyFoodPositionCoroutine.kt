/*
 * Suspending extension that forwards the cis string and the shelf-life date, in that order, to
 * addOrUpdateReadyFoodPosition.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position

import kotlinx.datetime.LocalDate

internal suspend fun DefaultWriteOffPositionComponent.addOrUpdateReadyFoodPositionCoroutine(
    cis: String,
    shelfLife: LocalDate,
) {
    addOrUpdateReadyFoodPosition(cis, shelfLife)
}
