/*
 * Holds fixed composable lambdas for the sort bottom sheet: a decline and an accept label read
 * from localized string resources, a full-screen sample of the sheet content, and down and up
 * arrow icons. Each value is a property of a single object, so it is built once and every caller
 * shares that same lambda.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.sort

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import evmebex.features.tasks.details.local.presentation.generated.resources.Res
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory__sort_accept
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory__sort_decline
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.ArrowDown
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.ArrowUp
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.model.UiSortDirection
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.model.UiSortMode
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.model.UiSortType

internal object `ComposableSingletons$SortTaskBottomSheetComponentContentKt` {
  /**
   * The decline label is colored onPrimaryContainer and the accept label onPrimary, so each must
   * sit on a matching theme background to stay readable.
   */
  internal val `lambda$-1585069281`: @Composable () -> Unit =
      {
        Text(
            text = stringResource(Res.string.local_inventory__sort_decline),
            color = HaloTheme.colors.onPrimaryContainer
        )
      }

  internal val `lambda$1485134280`: @Composable () -> Unit =
      {
        Text(
            text = stringResource(Res.string.local_inventory__sort_accept),
            color = HaloTheme.colors.onPrimary
        )
      }

  // Sample content with a fixed sort mode and no-op callbacks.
  internal val `lambda$-151181305`: @Composable () -> Unit =
      {
        Box(modifier = Modifier.fillMaxSize(), propagateMinConstraints = false,) {
          // The arguments are positional, so they must follow the parameter order of
          // SortTaskBottomSheetComponentContent. The state starts with quality sorting in
          // descending order, and the Box keeps min constraints off the content while giving it
          // the whole available area.
          SortTaskBottomSheetComponentContent(
              SortTaskBottomSheetComponent.State(
                  UiSortMode(
                      UiSortType.QUALITY,
                      UiSortDirection.DESC,
                  ),
              ),
              Modifier,
              {},
              {},
              {},
              {},
              {},
          )
        }
      }

  /**
   * The RowScope receiver means this lambda can only be invoked inside a row scope, such as a
   * row-based slot.
   */
  internal val `lambda$2123313350`: @Composable RowScope.() -> Unit =
      {
        HaloIcons.X16.ArrowDown.Icon()
      }

  /**
   * This is the upward counterpart of the down-arrow lambda, with the same RowScope receiver.
   */
  internal val `lambda$-2024527633`: @Composable RowScope.() -> Unit =
      {
        HaloIcons.X16.ArrowUp.Icon()
      }
}
