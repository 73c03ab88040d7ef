/*
 * Looks up seal actions by the raw value of a scanned accompanying sheet barcode and returns what
 * the find use case gives.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.initialEntry

import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode

@Suppress("detekt:FunctionNaming")
internal suspend fun DefaultInitialEntryComponent.findSealActionsForBarcode(
    scannedAccompanyingSheetNumber: UiBarcode,
) = findSealActionsUseCase(
    scannedAccompanyingSheetNumber.value,
)
