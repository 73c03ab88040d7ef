/*
 * Receives each emitted list of dated seal-action groups and writes it into the initial-entry
 * component's state. It also stores the total number of pending actions across all groups. If a
 * filter is active and the list is empty, it first shows a not-found alert. The state update still
 * follows, so the screen shows the empty result behind the dialog.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.initialEntry

import evmebex.unamigration.features.processes.sealing.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.sealing.presentation.generated.resources.features_processes_sealing__ok
import evmebex.unamigration.features.processes.sealing.presentation.generated.resources.features_processes_sealing__seal_control_not_found
import kotlinx.coroutines.flow.FlowCollector
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.Dialog
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.model.SealActionsWithDate

internal class SealActionsCollector(
    private val component: DefaultInitialEntryComponent,
) : FlowCollector<List<SealActionsWithDate>> {
    override suspend fun emit(value: List<SealActionsWithDate>) {
        val sealActions = value
        // An active filter that matches nothing is reported to the user
        if (component.filter.isActive() && sealActions.isEmpty()) {
            // getString suspends while it loads the localized texts, which is why this runs inside
            // the suspending emit.
            component.showDialog(
                Dialog.Alert(
                    DialogConfig.Alert(
                        message = getString(Res.string.features_processes_sealing__seal_control_not_found),
                        buttonText = getString(Res.string.features_processes_sealing__ok)
                    )
                )
            )
        }
        // Counts pending actions within each group and then sums the counts. For example, groups
        // with 2 and 1 pending actions give 3, and an empty list gives 0.
        val pendingSealCount = sealActions.sumOf { sealActionsWithDate ->
            sealActionsWithDate.sealActions.count { sealAction -> sealAction.isPending }
        }
        with(component) {
            // The list and the pending count replace the previous values together in one update.
            updateState { prev ->
                prev.update(
                    sealActions = sealActions,
                    pendingSealCount = pendingSealCount
                )
            }
        }
    }
}
