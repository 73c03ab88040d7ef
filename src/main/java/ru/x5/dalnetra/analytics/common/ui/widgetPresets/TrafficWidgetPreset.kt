/*
 * Renders a traffic statistic widget by turning the local WidgetState into a
 * HaloStatisticWidgetState and, on success, filling its content from TrafficWidgetParams. One
 * colour set is resolved up front and shared by the headline, the second description, the details
 * icon and the gradient. Apart from the title, only the Success branch reads the params: Error
 * passes the refresh callback, Loading uses a fixed placeholder, and Empty carries nothing.
 */
package ru.x5.dalnetra.analytics.common.ui.widgetPresets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import ru.x5.dalnetra.analytics.common.ui.getWidgetColorsByString
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidget
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidgetState
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.content.HaloStatisticHeadline
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
fun TrafficWidgetPreset(
    widgetState: WidgetState,
    params: TrafficWidgetParams,
    hasDetail: Boolean,
    navigateToDetails: () -> Unit,
    onRefreshClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // When colorless is set, the "neutral" key replaces primaryTextColor, so colorless = true with
    // primaryTextColor "green" still looks up "neutral"; the same flag also drops the gradient.
    val colors =
        getWidgetColorsByString(if (params.colorless) "neutral" else params.primaryTextColor)

    HaloStatisticWidget(
        title = params.title,
        state = when (widgetState) {
            WidgetState.Empty -> {
                HaloStatisticWidgetState.Empty()
            }

            WidgetState.Error -> {
                // The error state gets onRefreshClick so that its retry goes back to the caller.
                HaloStatisticWidgetState.Error(onRefreshClick)
            }

            WidgetState.Loading -> {
                // The placeholder layout is fixed and does not depend on params.
                HaloStatisticWidgetState.Loading(
                    placeholderType = HaloStatisticWidgetState.Loading.Placeholder.ONE_BIG_AND_TWO_SMALL
                )
            }

            // Each child's test tag is the title plus a fixed suffix, so the title "Traffic" gives
            // "Traffic_PRIMARY_TEXT"; tests can only tell widgets apart if their titles differ.
            WidgetState.Success -> {
                // ClickSpecs is built only when hasDetail is true; otherwise null is passed and
                // navigateToDetails goes unused.
                HaloStatisticWidgetState.Success(
                    subtitle = params.period,
                    clickSpecs = if (hasDetail) HaloStatisticWidgetState.Success.ClickSpecs(
                        onClick = navigateToDetails,
                        goToMetricsIconColor = colors.detailsButton,
                    ) else null,
                    gradientColor = if (params.colorless) null else colors.gradient,
                    content = {
                        HaloStatisticHeadline(
                            mainText = params.primaryText,
                            mainTextColor = colors.main,
                            modifier = Modifier.testTag(params.title + "_PRIMARY_TEXT")
                        )
                        Text(
                            text = params.descriptionHeadlineText,
                            color = HaloTheme.colors.outlineVariant,
                            style = HaloTheme.typography.bodySmall,
                            modifier = Modifier.testTag(params.title + "_DESCRIPTION_HEADLINE")
                        )
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
                            verticalAlignment = Alignment.Top,
                        ) {
                            // The two descriptions sit side by side, top-aligned with m2 spacing,
                            // and only the second takes the resolved main colour.
                            Text(
                                text = params.descriptionText,
                                color = HaloTheme.colors.onSurface,
                                style = HaloTheme.typography.bodySmall,
                                modifier = Modifier.testTag(params.title + "_DESCRIPTION")
                            )
                            Text(
                                text = params.descriptionText2,
                                color = colors.main,
                                style = HaloTheme.typography.bodySmall,
                                modifier = Modifier.testTag(params.title + "_DESCRIPTION_2")
                            )
                        }
                    }
                )
            }
        },
        modifier = modifier
    )
}

@Composable
private fun Preview() {
    HaloTheme {
    }
}
