/*
 * Holds one shared composable that stacks four HomeActionCard entries in a Column, with a Divider
 * between each pair. Each card is built from fixed UiHomeActionCardData, and all four use the
 * ACTS_DISAGREEMENT action type. The cards differ in title, icon, whether the icon is shown and
 * whether a counter is given, so one render shows those variants side by side.
 */
package ru.x5.mrm.home.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable

import ru.x5.mrm.composeResources.AppTheme

internal object `ComposableSingletons$HomeActionCardKt` {
  internal val `lambda$-305117852`: @Composable () -> Unit = {
    Column {
      // This is the only card that sets showIcon to false, and it still passes an icon id.
      HomeActionCard(
        data = UiHomeActionCardData(
          actionType = ActionType.ACTS_DISAGREEMENT,
          title = "Администрация",
          counter = "19 на вас * 12 всего",
          iconId = AppTheme.icons.x24.admin,
          showIcon = false,
        ),
      )
      Divider()
      // This is the only card that passes a null counter, so it covers the case with no counter
      // text.
      HomeActionCard(
        data = UiHomeActionCardData(
          actionType = ActionType.ACTS_DISAGREEMENT,
          title = "ДТО",
          counter = null,
          iconId = AppTheme.icons.x24.dry,
          showIcon = true,
        ),
      )
      Divider()
      HomeActionCard(
        data = UiHomeActionCardData(
          actionType = ActionType.ACTS_DISAGREEMENT,
          title = "Менеджер задач GK",
          counter = "19 на вас * 12 всего",
          iconId = AppTheme.icons.x24.filter,
          showIcon = true,
        ),
      )
      Divider()
      HomeActionCard(
        data = UiHomeActionCardData(
          actionType = ActionType.ACTS_DISAGREEMENT,
          title = "Локальная инвентаризация",
          counter = "19 на вас * 12 всего",
          iconId = AppTheme.icons.x24.steak,
          showIcon = true,
        ),
      )
    }
  }
}
