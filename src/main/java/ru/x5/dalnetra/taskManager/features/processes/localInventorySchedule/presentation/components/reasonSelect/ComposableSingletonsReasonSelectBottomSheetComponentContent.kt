/*
 * Holds fixed composable lambdas for the reason-select bottom sheet: a decline-button label, a
 * select-button label, a placeholder bar, and the sheet content filled with sample reasons. Each
 * is a `@Composable () -> Unit` value that callers pass as slot content instead of building a new
 * lambda on every call.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.reasonSelect

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import evmebex.features.processes.localinventoryschedule.presentation.generated.resources.Res
import evmebex.features.processes.localinventoryschedule.presentation.generated.resources.features_local_inventory_schedule__create_task_decline_button
import evmebex.features.processes.localinventoryschedule.presentation.generated.resources.features_local_inventory_schedule__create_task_select_button

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.Placeholder
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.model.UiReason

/**
 * Object properties are created once, when the object is first accessed, so every caller shares
 * the same lambda instance.
 */
internal object ComposableSingletonsReasonSelectBottomSheetComponentContent {
  /**
   * Looks the label up with `stringResource` each time it composes, so the text follows the
   * current resources and locale.
   */
  internal val `lambda$271022236`: @Composable () -> Unit = {
    Text(
      text = stringResource(Res.string.features_local_inventory_schedule__create_task_decline_button),
      color = HaloTheme.colors.onPrimaryContainer,
    )
  }

  // Sheet content filled with sample reasons, the last one selected
  internal val `lambda$734452699`: @Composable () -> Unit = {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
      // `hasSelectedReason` is set to true to match the sample list, and `onIntent` does nothing,
      // so taps inside this content have no effect.
      ReasonSelectBottomSheetComponentContent(
          state = ReasonSelectBottomSheetComponent.State.Content(
              listReason = listOf(
                  UiReason("Корректировка остатков", "cor", false, false),
                  UiReason("ТОП", "top", false, false),
                  UiReason("ГАП", "gap", false, false),
                  UiReason("Другое", "other", true, true),
              ),
              hasSelectedReason = true,
          ),
          modifier = Modifier,
          onIntent = {},
      )
    }
  }

  /**
   * Uses the `onPrimary` color, while the decline label uses `onPrimaryContainer`.
   */
  internal val `lambda$1810570003`: @Composable () -> Unit = {
    Text(
      text = stringResource(Res.string.features_local_inventory_schedule__create_task_select_button),
      color = HaloTheme.colors.onPrimary,
    )
  }

  /**
   * Fills the available width, with its height taken from the theme spacing `m10`.
   */
  internal val `lambda$2012458969`: @Composable () -> Unit = {
    Placeholder(
      modifier = Modifier.fillMaxWidth().height(HaloTheme.spacings.m10),
    )
  }
}
