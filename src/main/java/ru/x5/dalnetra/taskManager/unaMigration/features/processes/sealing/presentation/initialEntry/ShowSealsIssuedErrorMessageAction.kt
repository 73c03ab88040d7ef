/*
 * Tells the user that an accompanying sheet already exists, showing its number in a confirmation
 * dialog. The positive choice puts SEALS as the scan target and the sheet number as the seal batch
 * number into the component's scanState, then opens scanning from that state. The negative choice
 * routes to the details of the action given by actionId.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.initialEntry

import evmebex.unamigration.features.processes.sealing.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.sealing.presentation.generated.resources.features_processes_sealing__create
import evmebex.unamigration.features.processes.sealing.presentation.generated.resources.features_processes_sealing__look
import evmebex.unamigration.features.processes.sealing.presentation.generated.resources.features_processes_sealing__seal_control_accompanying_sheet_exists_message
import evmebex.unamigration.features.processes.sealing.presentation.generated.resources.features_processes_sealing__seal_control_accompanying_sheet_exists_title

import kotlinx.coroutines.CoroutineScope

import org.jetbrains.compose.resources.getString

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.Dialog
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.actions.model.ScanTarget

/**
 * показываем сообщение об ошибке при попытке выдать пломбы
 * даем пользователю опцию сканировать пломбы с сопроводительным листом из ошибки или открыть детали задания
 */
private class ShowSealsIssuedErrorMessageAction(
  private val accompanyingSheetNumber: String,
  private val component: DefaultInitialEntryComponent,
  private val actionId: String,
) {
    /**
     * All four strings are loaded through suspending resource lookups before the dialog is built,
     * so the dialog is shown only once its texts are ready.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // The sheet number fills the format argument of the message resource.
        val message = getString(
            Res.string.features_processes_sealing__seal_control_accompanying_sheet_exists_message,
            accompanyingSheetNumber,
        )
        val title = getString(
            Res.string.features_processes_sealing__seal_control_accompanying_sheet_exists_title
        )
        // The create text labels the positive button and the look text labels the negative one.
        val positive = getString(Res.string.features_processes_sealing__create)
        val negative = getString(Res.string.features_processes_sealing__look)
        // The positive handler writes the new scanState before calling openScanByState, so the
        // scan opens with the updated copy; copy keeps every other scan field as it was.
        component.showDialog(
            Dialog.Confirmation(
                config = DialogConfig.Confirmation(
                    title = title,
                    description = message,
                    positiveText = positive,
                    negativeText = negative
                ),
                onPositiveClick = {
                    component.scanState = component.scanState.copy(
                        target = ScanTarget.SEALS,
                        sealBatchNumber = accompanyingSheetNumber
                    )
                    component.openScanByState(component.scanState)
                },
                onNegativeClick = {
                    component.route(InitialEntryComponent.Route.OpenDetails(actionId))
                }
            )
        )
    }
}
