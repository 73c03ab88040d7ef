package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.actions

import evmebex.unamigration.features.processes.sealing.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.sealing.presentation.generated.resources.features_processes_sealing__ok
import evmebex.unamigration.features.processes.sealing.presentation.generated.resources.features_processes_sealing__seal_control_not_found
import kotlinx.coroutines.flow.FlowCollector
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.Dialog
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.model.SealActionsWithDate

/**
 * Feeds each emitted list into the component, alerting when an active filter matched nothing, then
 * writing the list and pending count to state.
 */
private class SealActionsCollector<T>(
  private val component: DefaultSealingActionsComponent,
) : FlowCollector<List<SealActionsWithDate>> {
  override suspend fun emit(sealActions: List<SealActionsWithDate>) {
    // A filter is applied but nothing matched it
    if (component.filter.isActive() && sealActions.isEmpty()) {
      // The alert does not stop the update below, so an empty list is still written to state.
      component.showDialog(
        Dialog.Alert(
          DialogConfig.Alert(
            text = getString(Res.string.features_processes_sealing__seal_control_not_found),
            confirmText = getString(Res.string.features_processes_sealing__ok),
          )
        )
      )
    }
    // Counts pending actions across all dates, e.g. two dates with 2 and 1 pending give 3; an
    // empty list gives 0.
    val pendingSealCount = sealActions.sumOf { actionsWithDate ->
      actionsWithDate.sealActions.count { sealAction -> sealAction.isPending() }
    }
    with(component) {
      updateState {
        component.update(it, sealActions, pendingSealCount)
      }
    }
  }
}
