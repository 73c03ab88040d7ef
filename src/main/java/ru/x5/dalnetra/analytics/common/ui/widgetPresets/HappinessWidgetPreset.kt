/*
 * Renders a satisfaction-score statistic widget from HappinessWidgetParams by mapping each
 * WidgetState onto a HaloStatisticWidgetState. Colors come from getWidgetColorsByString, and the
 * colorless flag switches them to the neutral set and removes the gradient. Only Success uses the
 * period, text and progress values: it draws a percent score above a gradient bar. A preview shows
 * a sample inside HaloTheme.
 */
package ru.x5.dalnetra.analytics.common.ui.widgetPresets

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.analytics.common.ui.StatisticHappinessScore
import ru.x5.dalnetra.analytics.common.ui.getWidgetColorsByString
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidget
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidgetState
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.content.HaloStatisticGradientProgressBar
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * The score text and the bar read the same progress value in different ways. The score truncates
 * with toInt, so 88.7 shows as 88. The bar keeps 88.7 as a Float between min and max. The score
 * counts as null only when primaryText exactly equals the compared literal.
 */
@Composable
fun HappinessWidgetPreset(
    widgetState: WidgetState,
    params: HappinessWidgetParams,
    hasDetail: Boolean,
    navigateToDetails: (() -> Unit),
    onRefreshClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // This lookup runs on every composition, and its result feeds both the details icon color and
    // the gradient. With colorless=true the key is always "neutral", so a primaryTextColor of
    // "red" is ignored.
    val colors = getWidgetColorsByString(if (params.colorless) "neutral" else params.primaryTextColor)

    HaloStatisticWidget(
        title = params.title,
        state = when (widgetState) {
            // Empty, Error and Loading use only the title from params. Of the callbacks, only
            // Error receives onRefreshClick.
            WidgetState.Empty -> HaloStatisticWidgetState.Empty()
            WidgetState.Error -> HaloStatisticWidgetState.Error(onRefreshClick)
            // While loading, the widget shows a placeholder layout named for one big block and two
            // small ones, not the score content.
            WidgetState.Loading -> HaloStatisticWidgetState.Loading(
                placeholderType = HaloStatisticWidgetState.Loading.Placeholder.ONE_BIG_AND_TWO_SMALL
            )

            // Without hasDetail no click specs are passed and navigateToDetails goes unused.
            WidgetState.Success -> HaloStatisticWidgetState.Success(
                subtitle = params.period,
                clickSpecs = if (!hasDetail) null else HaloStatisticWidgetState.Success.ClickSpecs(
                    onClick = navigateToDetails,
                    goToMetricsIconColor = colors.detailsButton,
                ),
                gradientColor = if (params.colorless) null else colors.gradient,
                content = {
                    StatisticHappinessScore(
                        amount = params.progressBarParams.value.toInt(),
                        withPercent = true,
                        isNull = params.primaryText == "н/д",
                    )
                    Spacer(Modifier.height(4.dp))
                    HaloStatisticGradientProgressBar(
                        min = params.progressBarParams.min.toFloat(),
                        max = params.progressBarParams.max.toFloat(),
                        value = params.progressBarParams.value.toFloat(),
                    )
                }
            )
        },
        modifier = modifier,
    )
}

/**
 * At 480 dpi the density factor is 3, so 960x840 px previews as 320x280 dp.
 */
@Preview(
    showBackground = true,
    device = "spec:width=960px,height=840px,dpi=480",
)
@Composable
private fun WidgetPreview() {
    HaloTheme {
        // The sample sets hasDetail to true, so the details click spec appears. Because colorless
        // is left at its default of false, "red" picks the colors and the gradient. The value 88
        // on a 0–100 range shows as 88 percent.
        HappinessWidgetPreset(
            widgetState = WidgetState.Success,
            params = HappinessWidgetParams(
                title = "Весь пресет Индекс удовлетворенности",
                period = "Данные за июнь 2025",
                primaryText = "88",
                primaryTextColor = "red",
                progressBarParams = ProgressBarParams(
                    progressbarType = "Colorful",
                    min = 0.0,
                    max = 100.0,
                    value = 88.0,
                )
            ),
            hasDetail = true,
            onRefreshClick = {},
            navigateToDetails = {},
            modifier = Modifier.padding(16.dp)
        )
    }
}
