/*
 * Holds composable lambdas as shared constants. One is a chevron-right icon for a row slot. The
 * other is a sample column with two acceptance-type ProcessListCell entries, so one name is shown
 * plain and one with query styling.
 */
package ru.x5.una.features.processes.common.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import ru.x5.una.features.processes.common.ui.model.UiProcessType
import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.theme.icon.Icon
import ru.x5.una.ui.utils.text.buildQueriedAnnotatedString

internal object ComposableSingletonsProcessListCell {
  /**
   * Row-scoped slot content that captures nothing, so one instance can be reused wherever a
   * trailing chevron is needed.
   */
  val `lambda-1`: @Composable RowScope.() -> Unit = @Composable {
    Icon(UnaTheme.icons.x24.chevronRight)
  }

  val `lambda-2`: @Composable () -> Unit = @Composable {
    Column(modifier = Modifier.fillMaxWidth().background(UnaTheme.colors.backgroundLevel0).padding(horizontal = UnaTheme.dimens.offset.side, vertical = UnaTheme.dimens.offset.dp16), verticalArrangement = Arrangement.spacedBy(UnaTheme.dimens.offset.dp16), horizontalAlignment = Alignment.Start) {
      ProcessListCell(name = AnnotatedString("Поступления"), processType = UiProcessType.ACCEPTANCE, modifier = Modifier.fillMaxWidth())

      // Same cell, but the name goes through buildQueriedAnnotatedString with the query "Ступ" and
      // the theme's attention color.
      ProcessListCell(
      name = buildQueriedAnnotatedString(
              "Поступления",
              "Ступ",
              UnaTheme.colors.attention
          ),
      processType = UiProcessType.ACCEPTANCE,
      modifier = Modifier.fillMaxWidth()
  )
    }
  }
}
