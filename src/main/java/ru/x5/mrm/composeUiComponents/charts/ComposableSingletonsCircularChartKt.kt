/*
 * Holds fixed composable lambdas: an empty center slot, three center-label blocks styled with
 * AppTheme typography and colors, and one composable that lays out eight CircularChart instances
 * in a two-column grid. The grid lambda passes the label lambdas declared above it as
 * centerLabelContent. Kotlin initializes object properties in declaration order, so those labels
 * must stay declared before the grid. Every chart gets the same 184.dp size. Each one changes some
 * of sections, showTotal, gap, gapRebound, animated or its center label, so each cell shows a
 * different combination of options.
 */
package ru.x5.mrm.composeUiComponents.charts

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.x5.mrm.composeResources.AppTheme

// Shared composable lambdas used by the circular chart and its previews.
internal object `ComposableSingletons$CircularChartKt` {
  // Empty center content.
  internal val `lambda$1996840066`: @Composable BoxScope.() -> Unit = {}

  /**
   * A three-line label stacked in a Column. The Column is centered in the chart's BoxScope through
   * align(Alignment.Center), and its children are centered horizontally.
   */
  internal val `lambda$2044712582`: @Composable BoxScope.() -> Unit = {
    Column(
      Modifier.align(Alignment.Center),
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      // The headline number uses h6 with the primary text color, so it stands out over the smaller
      // caption below.
      Text(
        modifier = Modifier,
        text = "300",
        style = AppTheme.typography.h6,
        color = AppTheme.colors.textPrimary,
      )

      // The caption can wrap inside the narrow chart center. TextAlign.Center keeps wrapped lines
      // centered, which the Column's horizontalAlignment alone does not do, because that only
      // positions the Text as a whole.
      Text(
        modifier = Modifier,
        text = "Ценников проверено",
        style = AppTheme.typography.caption,
        color = AppTheme.colors.textPrimary,
        textAlign = TextAlign.Center,
      )

      // This secondary line sits below the caption with the theme's dp4 top padding and is dimmed
      // with textSecondary.
      Text(
        modifier = Modifier.padding(top = AppTheme.dimens.offset.dp4),
        text = "296 PLU",
        style = AppTheme.typography.body2,
        color = AppTheme.colors.textSecondary,
      )
    }
  }

  /**
   * Same content as lambda$2044712582, kept as a separate value. The grid passes this one to the
   * chart that also sets gapRebound to Rebound.BOTTOM.
   */
  internal val `lambda$1062688125`: @Composable BoxScope.() -> Unit = {
    Column(
      Modifier.align(Alignment.Center),
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      Text(
        modifier = Modifier,
        text = "300",
        style = AppTheme.typography.h6,
        color = AppTheme.colors.textPrimary,
      )

      Text(
        modifier = Modifier,
        text = "Ценников проверено",
        style = AppTheme.typography.caption,
        color = AppTheme.colors.textPrimary,
        textAlign = TextAlign.Center,
      )

      Text(
        modifier = Modifier.padding(top = AppTheme.dimens.offset.dp4),
        text = "296 PLU",
        style = AppTheme.typography.body2,
        color = AppTheme.colors.textSecondary,
      )
    }
  }

  /**
   * A two-line variant: the same headline number over a shorter caption, with no third line.
   */
  internal val `lambda$504704062`: @Composable BoxScope.() -> Unit = {
    Column(
      Modifier.align(Alignment.Center),
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      Text(
        modifier = Modifier,
        text = "300",
        style = AppTheme.typography.h6,
        color = AppTheme.colors.textPrimary,
      )

      // Unlike the longer caption, this one has no textAlign, so if it wraps, its lines take the
      // default alignment.
      Text(
        text = "PLU проверено",
        style = AppTheme.typography.caption,
        color = AppTheme.colors.textPrimary,
      )
    }
  }

  /**
   * The preview grid is a surface-colored Box padded by dp12, holding four rows of two charts.
   * Each row is 184 + 8 + 184 = 376.dp wide before the outer padding.
   */
  internal val `lambda$-167795112`: @Composable () -> Unit = {
    Box(
      Modifier.background(AppTheme.colors.surface).padding(AppTheme.dimens.offset.dp12),
      contentAlignment = Alignment.TopStart,
    ) {
      Column(
        horizontalAlignment = Alignment.Start,
      ) {
        Row(
          verticalAlignment = Alignment.Top,
        ) {
          // The baseline case has three small values 1, 2 and 3 (sum 6) with showTotal on and all
          // other parameters left at their defaults.
          CircularChart(
            sections = listOf(
              CircularSection(1, AppTheme.colors.attention),
              CircularSection(2, AppTheme.colors.negative),
              CircularSection(3, AppTheme.colors.accent),
            ),
            showTotal = true,
            modifier = Modifier.size(184.dp),
          )

          Spacer(modifier = Modifier.width(8.dp))

          // Same three colors with larger values 316, 18 and 69 (sum 403). It uses the imageXL
          // size token as the gap and sets gapRebound to RIGHT.
          CircularChart(
            sections = listOf(
              CircularSection(316, AppTheme.colors.attention),
              CircularSection(18, AppTheme.colors.negative),
              CircularSection(69, AppTheme.colors.accent),
            ),
            showTotal = true,
            gap = AppTheme.dimens.size.imageXL,
            gapRebound = Rebound.RIGHT,
            modifier = Modifier.size(184.dp),
          )
        }

        // 8.dp vertical spacers separate the rows, matching the 8.dp horizontal spacer between the
        // two charts in each row.
        Spacer(modifier = Modifier.height(8.dp))

        Row(
          verticalAlignment = Alignment.Top,
        ) {
          // Uses highlight instead of accent for the third section and replaces the total with the
          // three-line label.
          CircularChart(
            sections = listOf(
              CircularSection(316, AppTheme.colors.attention),
              CircularSection(18, AppTheme.colors.negative),
              CircularSection(69, AppTheme.colors.highlight),
            ),
            centerLabelContent = `lambda$2044712582`,
            modifier = Modifier.size(184.dp),
          )

          Spacer(modifier = Modifier.width(8.dp))

          // Same sections as the chart to its left, with a different label instance and the gap
          // rebound set to BOTTOM.
          CircularChart(
            sections = listOf(
              CircularSection(316, AppTheme.colors.attention),
              CircularSection(18, AppTheme.colors.negative),
              CircularSection(69, AppTheme.colors.highlight),
            ),
            centerLabelContent = `lambda$1062688125`,
            gapRebound = Rebound.BOTTOM,
            modifier = Modifier.size(184.dp),
          )
        }

        Spacer(modifier = Modifier.height(8.dp))

        Row(
          verticalAlignment = Alignment.Top,
        ) {
          // Five sections, the last three equal at 69 (sum 541), with the first colored
          // textWhiteSecondary. The gap is the dp12 offset token.
          CircularChart(
            sections = listOf(
              CircularSection(316, AppTheme.colors.textWhiteSecondary),
              CircularSection(18, AppTheme.colors.negative),
              CircularSection(69, AppTheme.colors.accent),
              CircularSection(69, AppTheme.colors.textSecondary),
              CircularSection(69, AppTheme.colors.highlight),
            ),
            showTotal = true,
            gap = AppTheme.dimens.offset.dp12,
            modifier = Modifier.size(184.dp),
          )

          Spacer(modifier = Modifier.width(8.dp))

          // This is the only chart with animated set to false, and it is paired with the two-line
          // label.
          CircularChart(
            sections = listOf(
              CircularSection(316, AppTheme.colors.attention),
              CircularSection(18, AppTheme.colors.negative),
              CircularSection(69, AppTheme.colors.accent),
              CircularSection(69, AppTheme.colors.textSecondary),
              CircularSection(69, AppTheme.colors.highlight),
            ),
            animated = false,
            centerLabelContent = `lambda$504704062`,
            modifier = Modifier.size(184.dp),
          )
        }

        Spacer(modifier = Modifier.height(8.dp))

        Row(
          verticalAlignment = Alignment.Top,
        ) {
          // Same five sections as the first chart in the row above. It uses the fabSpace offset
          // token as the gap and sets gapRebound to LEFT.
          CircularChart(
            sections = listOf(
              CircularSection(316, AppTheme.colors.textWhiteSecondary),
              CircularSection(18, AppTheme.colors.negative),
              CircularSection(69, AppTheme.colors.accent),
              CircularSection(69, AppTheme.colors.textSecondary),
              CircularSection(69, AppTheme.colors.highlight),
            ),
            showTotal = true,
            gap = AppTheme.dimens.offset.fabSpace,
            gapRebound = Rebound.LEFT,
            modifier = Modifier.size(184.dp),
          )

          Spacer(modifier = Modifier.width(8.dp))

          // showTotal is false, and a small last section of 6 sits against 316, so the five values
          // sum to 478.
          CircularChart(
            sections = listOf(
              CircularSection(316, AppTheme.colors.attention),
              CircularSection(18, AppTheme.colors.negative),
              CircularSection(69, AppTheme.colors.accent),
              CircularSection(69, AppTheme.colors.textSecondary),
              CircularSection(6, AppTheme.colors.highlight),
            ),
            showTotal = false,
            modifier = Modifier.size(184.dp),
          )
        }
      }
    }
  }
}
