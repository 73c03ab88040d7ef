/*
 * Keeps composable lambdas as shared values for a sample column of two ProcessListCellV2 rows,
 * each ending in an icon button. Lambdas 3 and 5 draw the same accent-tinted chevron. Lambdas 4
 * and 6 wrap them in an IconButton whose click does nothing, and lambda 7 stacks both rows with
 * dp12 spacing between them.
 */
package ru.x5.una.features.processes.common.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.AnnotatedString
import ru.x5.una.features.processes.common.ui.model.UiProcessType
import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.theme.icon.Icon

internal object ComposableSingletonsProcessListCellV2 {
  /**
   * Empty content for column-scoped slots; lambda-2 is the row-scoped counterpart.
   */
  val `lambda-1`: @Composable ColumnScope.() -> Unit = @Composable {
    Unit
  }

  val `lambda-2`: @Composable RowScope.() -> Unit = @Composable {
    Unit
  }

  val `lambda-3`: @Composable () -> Unit = @Composable {
    Icon(
                UnaTheme.icons.x24.chevronRight,
                tint = UnaTheme.colors.accent,
            )
  }

  val `lambda-4`: @Composable RowScope.() -> Unit = @Composable {
    // remember keeps one empty click handler across recompositions, so IconButton gets the same
    // onClick instance each time.
    val onClick = remember {
          {
          }
        }
    IconButton(onClick = onClick, content = `lambda-3`)
  }

  val `lambda-5`: @Composable () -> Unit = @Composable {
    Icon(
                UnaTheme.icons.x24.chevronRight,
                tint = UnaTheme.colors.accent,
            )
  }

  val `lambda-6`: @Composable RowScope.() -> Unit = @Composable {
    val onClick = remember {
          {
          }
        }
    IconButton(onClick = onClick, content = `lambda-5`)
  }

  val `lambda-7`: @Composable () -> Unit = @Composable {
    Column(verticalArrangement = Arrangement.spacedBy(UnaTheme.dimens.offset.dp12), horizontalAlignment = Alignment.Start) {
      // Each row takes its own end-icon lambda, though both draw identical buttons.
      ProcessListCellV2(
                  processName = AnnotatedString("Планограммы"),
                  processType = UiProcessType.PLANOGRAM_LIST,
                  endIcon = `lambda-4`,
              )
      ProcessListCellV2(
                  processName = AnnotatedString("Калькулятор сроков годности"),
                  processType = UiProcessType.EXPIRATION_DATES_CALCULATOR,
                  endIcon = `lambda-6`,
              )
    }
  }
}
