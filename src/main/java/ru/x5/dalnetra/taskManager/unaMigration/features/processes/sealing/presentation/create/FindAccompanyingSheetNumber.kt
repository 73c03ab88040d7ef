/*
 * Looks up an accompanying sheet number by passing the seal action's seal numbers to the
 * component's use case, returning that nullable result unchanged.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.create

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.model.SealActionDetails

/**
 * Найти номер сопроводительного листа для действия.
 */
internal suspend fun findAccompanyingSheetNumber(
    component: DefaultCreateSealComponent,
    action: SealActionDetails,
): String? {
    return component.findAccompanyingSheetBySealsUseCase(action.sealNumbers)
}
