/*
 * Renders one 48dp schedule day cell with the day number centred on either a solid, clickable
 * background or a non-clickable pattern of diagonal stripes. DayItem chooses between the two
 * modifier chains, and stripedBackground builds the stripe geometry from the cell size inside
 * drawWithCache, painting stripes before the content so the number stays on top.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.schedule

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

@Composable
fun DayItem(
  day: Int,
  modifier: Modifier = Modifier,
  isStriped: Boolean = false,
  backgroundColor: Color = HaloTheme.colors.surfaceContainerLow,
  textColor: Color = HaloTheme.colors.onSurface,
  onClick: () -> Unit = {},
) {
  Box(
    modifier = modifier
      .size(48.dp)
      .clip(HaloTheme.shapes.medium)
      .clickable(enabled = !isStriped, onClick = onClick)
      .then(
        if (isStriped) {
          Modifier.stripedBackground()
        } else {
          Modifier
            .background(color = backgroundColor)
            .testTag("DayItem_DayCard")
        }
      ),
    contentAlignment = Alignment.Center
  ) {
    Text(
      text = day.toString(),
      color = textColor,
      style = HaloTheme.typography.bodyMedium,
    )
  }
}

@Composable
private fun Modifier.stripedBackground(
  stripeColor: Color = HaloTheme.colors.surfaceContainerLow,
  stripeWidth: Dp = 6.dp,
  stripeAngleDeg: Float = 45f,
  stripeCount: Int = 18,
): Modifier {
  // Keyed on all four stripe parameters, so the same lambda is kept across recompositions until
  // one changes.
  val onBuildDrawCache: CacheDrawScope.() -> DrawResult =
    remember(stripeWidth, stripeCount, stripeAngleDeg, stripeColor) {
      {
        val stripeWidthPx = stripeWidth.toPx()
        val diag = size.minDimension
        // For a 48px cell and 18 stripes the gap is 2*48/18 ≈ 5.33px, so with a 6px stripe each
        // step advances d by about 11.33px.
        val spacing = (2f * diag) / stripeCount

        val angleRad = stripeAngleDeg * (PI / 180.0)
        val cosA = cos(angleRad)
        val sinA = sin(angleRad)

        onDrawWithContent {
          val path = Path()
          // d is the stripe's offset from the centre along the angle direction, running from -diag
          // to below 2*diag; the 48px example gives 13 stripes (d = -48, -36.67, …, 88).
          var d = -diag

          // Each step draws one slanted quad long enough to cover the whole cell.
          while (d < 2f * diag) {
            // Corners 1 and 4 sit diag pixels one way along the perpendicular (-sin, cos), corners
            // 2 and 3 the other way, at offsets d and d plus the width.
            val x1 = center.x + d * cosA - diag * sinA
            val y1 = center.y + d * sinA + diag * cosA
            val x2 = center.x + d * cosA + diag * sinA
            val y2 = center.y + d * sinA - diag * cosA
            val x3 = center.x + (d + stripeWidthPx) * cosA + diag * sinA
            val y3 = center.y + (d + stripeWidthPx) * sinA - diag * cosA
            val x4 = center.x + (d + stripeWidthPx) * cosA - diag * sinA
            val y4 = center.y + (d + stripeWidthPx) * sinA + diag * cosA

            path.moveTo(x1.toFloat(), y1.toFloat())
            path.lineTo(x2.toFloat(), y2.toFloat())
            path.lineTo(x3.toFloat(), y3.toFloat())
            path.lineTo(x4.toFloat(), y4.toFloat())
            path.close()

            drawPath(path, color = stripeColor)
            // Resetting lets one Path be reused per stripe instead of accumulating quads.
            path.reset()
            d += stripeWidthPx + spacing
          }

          drawContent()
        }
      }
    }
  return drawWithCache(onBuildDrawCache)
}

@Preview
@Composable
private fun DayItemPreview() {
  HaloTheme {

  }
}
