/*
 * Switches the create-seal screen into accompanying-sheet scanning and routes to the scan screen
 * with three localized strings: the scan hint, the manual-entry prompt and the invalid-barcode
 * message.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.create

import evmebex.unamigration.features.processes.sealing.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.sealing.presentation.generated.resources.features_processes_sealing__enter_accompanying_sheet_number
import evmebex.unamigration.features.processes.sealing.presentation.generated.resources.features_processes_sealing__invalid_barcode_accompanying_sheet
import evmebex.unamigration.features.processes.sealing.presentation.generated.resources.features_processes_sealing__seal_control_scan_accompanying_sheet_hint

import org.jetbrains.compose.resources.getString

/**
 * Переход на экран сканирования сопроводительного листа.
 */
internal suspend fun routeToAccompanyingSheetScan(component: DefaultCreateSealComponent) {
    with(component) {
        // The flag is set before routing, so the state already shows scanning mode when the scan
        // route is issued.
        updateState {
            it.copy(
                isAccompanyingSheetScanning = true,
            )
        }
    }
    // getString suspends while it reads Compose resources, which is why this function is suspend;
    // the arguments go in the order hint, entry prompt, invalid-barcode message.
    component.route(
        CreateSealComponent.Route.AccompanyingSheetScan(
            getString(Res.string.features_processes_sealing__seal_control_scan_accompanying_sheet_hint),
            getString(Res.string.features_processes_sealing__enter_accompanying_sheet_number),
            getString(Res.string.features_processes_sealing__invalid_barcode_accompanying_sheet),
        )
    )
}
