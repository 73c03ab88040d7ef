/*
 * Provides composable lambdas for a loading skeleton of a process list cell. There is a title bar
 * and a circular icon spot, both covered by the placeholder modifier. There is also empty slot
 * content and a call of ProcessListCellV2Placeholder that fills the width.
 */
package ru.x5.una.features.processes.common.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import ru.x5.una.ui.components.placeholder.placeholder
import ru.x5.una.ui.theme.UnaTheme

internal object ComposableSingletonsProcessListCellV2Placeholder {
  val `lambda-1`: @Composable ColumnScope.() -> Unit = @Composable {
    // Converts the titleMedium line height to dp with the current density, so the bar is one title
    // line tall; for example, 24 sp at density font scale 1.0 gives 24 dp.
    val titleHeight = with(LocalDensity.current) {
          UnaTheme.typography.titleMedium.lineHeight.toDp()
        }
    Box(
            modifier = Modifier.Companion
                .height(titleHeight)
                .fillMaxWidth(0.75f)
                .placeholder(visible = true, shape = UnaTheme.shapes.small, padding = PaddingValues()),
        )
  }

  /**
   * Circle-shaped placeholder of size IconPlaceholderSize, standing where the process icon would
   * be.
   */
  val `lambda-2`: @Composable RowScope.() -> Unit = @Composable {
    Box(
            modifier = Modifier.Companion
                .size(IconPlaceholderSize)
                .placeholder(visible = true, shape = CircleShape, padding = PaddingValues()),
        )
  }

  val `lambda-3`: @Composable ColumnScope.() -> Unit = @Composable {
    Unit
  }

  val `lambda-4`: @Composable RowScope.() -> Unit = @Composable {
    Unit
  }

  val `lambda-5`: @Composable RowScope.() -> Unit = @Composable {
    Unit
  }

  val `lambda-6`: @Composable () -> Unit = @Composable {
    ProcessListCellV2Placeholder(modifier = Modifier.Companion.fillMaxWidth())
  }
}
