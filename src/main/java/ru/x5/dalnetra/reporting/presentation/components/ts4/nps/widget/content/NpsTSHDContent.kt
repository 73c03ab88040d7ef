/*
 * Shows the NPS TSHD statistic widget. The component extension reads the component's current UI
 * state and passes it to NpsTSHDContent, together with a refresh callback that posts an intent
 * back to the component. NpsTSHDContent maps each State variant to a HaloStatisticWidgetState and
 * renders it through HaloStatisticWidget under a localized title. For Content it builds a row with
 * the score and a trend label, and below it a gradient progress bar whose range depends on the
 * sign of the score.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.nps.widget.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.analytics.common.ui.getWidgetColorsByString
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.nps_tshd_widget_name
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidget
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidgetState
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.sortingDown
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.sortingUp
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.ui.TrendLabel
import ru.x5.dalnetra.reporting.presentation.components.ts4.nps.detail.content.header.toThemeColor
import ru.x5.dalnetra.reporting.presentation.components.ts4.nps.widget.component.NpsTSHDComponent
import ru.x5.dalnetra.reporting.presentation.components.ts5.nps.content.StatisticGradientProgressBar

@Composable
fun NpsTSHDComponent.Content(
    modifier: Modifier = Modifier,
    navigateToDetails: () -> Unit
) {
  BaseComponentContent(component = this) {
    // The refresh lambda is remembered with the component as its key, so recompositions reuse the
    // same callback until a different component is passed.
    NpsTSHDContent(
      state = uiState.value,
      modifier = modifier,
      navigateToDetails = navigateToDetails,
      onRefreshClick = remember(this@Content) { { this@Content.postIntent(NpsTSHDComponent.Intent.RefreshClicked) } }
    )
  }
}

@Composable
fun NpsTSHDContent(
    state: NpsTSHDComponent.State,
    modifier: Modifier = Modifier,
    navigateToDetails: () -> Unit,
    onRefreshClick: () -> Unit,
) {
  val name = stringResource(Res.string.nps_tshd_widget_name)
  val widgetState =
      when (state) {
        is NpsTSHDComponent.State.Content -> {
          // The score may be null; every use below handles null on its own.
          val npsValue = state.ui.metricAmt.value
          // A negative or missing score is shown on a scale that starts at -100
          val inactiveValue = npsValue?.let { if (it < 0) -100f else it.toFloat() } ?: -100f
          // The bar's lower bound is -100 only for a negative score and 0 otherwise, including
          // null. Tracing through: 45 gives a range of 0..100 and value 45; -20 gives -100..100
          // and value -100; null gives 0..100 and value -100.
          val minProgressBarValue = npsValue?.let { if (it < 0) -100f else 0f } ?: 0f
          // The direction is compared case-insensitively, so "down" and "Down" both match; any
          // other text, including empty, gets the up icon.
          val trendDirection =
            if (state.ui.arrowDirection.uppercase() == "DOWN") HaloIcons.X16.sortingDown
            else HaloIcons.X16.sortingUp
          // Colors are looked up from the secondaryColor string: trend becomes the label
          // background and highest its text color.
          val trendColors = getWidgetColorsByString(state.ui.secondaryColor)
          // The period is lowercased for the subtitle, and the third positional argument is passed
          // as null.
          HaloStatisticWidgetState.Success(
            subtitle = state.ui.period.lowercase(),
            clickSpecs =
              HaloStatisticWidgetState.Success.ClickSpecs(
                onClick = navigateToDetails,
                goToMetricsIconColor = HaloTheme.colors.outlineVariant,
              ),
            null
          ) {
            Row(
              modifier = Modifier.fillMaxWidth(),
              verticalAlignment = Alignment.CenterVertically,
              horizontalArrangement = Arrangement.SpaceBetween
            ) {
              // The score is passed through toInt, and a null score stays null. The neutral range
              // 60..69 and the moderate range 70..89 are given with withModerate enabled.
              StatisticHappinessWithModerateScore(
                amount = npsValue?.toInt(),
                iconColor = state.ui.primaryColor.toThemeColor(),
                true,
                modifier = Modifier.testTag("NPS_TSHD_SCORE"),
                withModerate = true,
                neutralRange = 60..69,
                moderateRange = 70..89
              )

              TrendLabel(
                value = state.ui.secondaryText,
                backgroundColor = trendColors.trend,
                textColor = trendColors.highest,
                icon = trendDirection
              )
            }
            // Adds a 4 dp gap between the score row and the progress bar.
            Spacer(Modifier.height(4.dp))
            StatisticGradientProgressBar(
              min = minProgressBarValue,
              max = 100f,
              inactiveValue,
              modifier = Modifier.testTag("NPS_TSHD_PROGRESS")
            )
          }
        }
        NpsTSHDComponent.State.Empty -> HaloStatisticWidgetState.Empty()
        // The Error state gets onRefreshClick, so its retry posts RefreshClicked when wired
        // through Content.
        NpsTSHDComponent.State.Error -> HaloStatisticWidgetState.Error(onRefreshClick)
        NpsTSHDComponent.State.Loading ->
          HaloStatisticWidgetState.Loading(HaloStatisticWidgetState.Loading.Placeholder.ONE_BIG_AND_TWO_SMALL)
      }
  // Every state shares the same localized title and the modifier supplied by the caller.
  HaloStatisticWidget(
    title = name,
    state = widgetState,
    modifier = modifier
  )
}

/**
 * Renders the Loading, Empty and Error states with no-op callbacks; the Content state is not
 * previewed.
 */
@Composable
@Preview
private fun NpsTSHDWidgetPreview() {
  HaloThemeFlowColumnPreview {
    NpsTSHDContent(
      state = NpsTSHDComponent.State.Loading,
      navigateToDetails = {},
      onRefreshClick = {}
    )
    NpsTSHDContent(
      state = NpsTSHDComponent.State.Empty,
      navigateToDetails = {},
      onRefreshClick = {}
    )
    NpsTSHDContent(
      state = NpsTSHDComponent.State.Error,
      navigateToDetails = {},
      onRefreshClick = {}
    )
  }
}
