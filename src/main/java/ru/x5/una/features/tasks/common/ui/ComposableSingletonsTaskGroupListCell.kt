/*
 * Holds three prebuilt composable lambdas. The first stacks three task group cells in a full-width
 * column: a plain title, a title built from a query, and a second group type. The second draws a
 * right chevron, and the third shows a default badge. Each is a stored value, so callers reuse one
 * lambda instance.
 */
package ru.x5.una.features.tasks.common.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString

import ru.x5.una.features.tasks.common.ui.model.UiTaskGroupType
import ru.x5.una.ui.components.badge.UnaBadge
import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.theme.icon.Icon
import ru.x5.una.ui.utils.text.buildQueriedAnnotatedString

/**
* Shared composable lambdas for the task group list cell
*/
internal object ComposableSingletonsTaskGroupListCell {
  /**
   * Column of sample task group cells
   */
  internal val `lambda-801719279`: @Composable () -> Unit = @Composable {
    // Every theme value is read inside the composable body, so the colours and offsets follow the
    // current theme.
    Column(
      modifier = Modifier
        .fillMaxWidth()
        .background(UnaTheme.colors.backgroundLevel0)
        .padding(
          horizontal = UnaTheme.dimens.offset.side,
          vertical = UnaTheme.dimens.offset.dp16
        ),
      verticalArrangement = Arrangement.spacedBy(UnaTheme.dimens.offset.dp16),
    ) {
      // These cells differ only in title and in the third and fifth arguments, which are 0 and
      // false here and 2 and true below.
      TaskGroupListCell(
        UiTaskGroupType.AVAILABILITY,
        AnnotatedString("Доступность"),
        0,
        62,
        false,
        Modifier.fillMaxWidth()
      )

      // The query "Дост" is a prefix of "Доступность", and it is passed with the theme's attention
      // colour.
      TaskGroupListCell(
        UiTaskGroupType.AVAILABILITY,
        buildQueriedAnnotatedString(
          "Доступность",
          "Дост",
          UnaTheme.colors.attention,
        ),
        2,
        62,
        true,
        Modifier.fillMaxWidth()
      )

      TaskGroupListCell(
        UiTaskGroupType.MANAGER_TASKS_GK,
        AnnotatedString("Менеджер задач GK"),
        2,
        62,
        true,
        Modifier.fillMaxWidth()
      )
    }
  }

  /**
   * Trailing chevron icon
   */
  internal val `lambda-1044524676`: @Composable RowScope.() -> Unit = @Composable {
    // The RowScope receiver means this can only run as content of a row-based slot.
    Icon(
      UnaTheme.icons.x24.chevronRight,
    )
  }

  /**
   * Badge with default parameters
   */
  internal val `lambda-619557357`: @Composable AnimatedVisibilityScope.() -> Unit = @Composable {
    // The AnimatedVisibilityScope receiver fits this lambda to AnimatedVisibility content.
    UnaBadge()
  }
}
