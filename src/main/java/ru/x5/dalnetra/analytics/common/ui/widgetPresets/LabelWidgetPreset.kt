/*
 * Builds a statistic widget whose body follows the given WidgetState. Success shows a headline, a
 * small colored label and a description. Loading shows a placeholder, Empty shows an empty state,
 * and Error shows an error state that calls back to refresh. Colors come from the params' primary
 * text color name unless colorless forces the "neutral" palette, and the label's background also
 * depends on whether that color is red.
 */
package ru.x5.dalnetra.analytics.common.ui.widgetPresets

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import ru.x5.dalnetra.analytics.common.ui.WidgetColors
import ru.x5.dalnetra.analytics.common.ui.getWidgetColorsByString
import ru.x5.dalnetra.aura.common.ui.ds.components.label.HaloSmallLabel
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidget
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidgetState
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.content.HaloStatisticHeadline
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
fun LabelWidgetPreset(
    widgetState: WidgetState,
    params: LabelWidgetParams,
    hasDetail: Boolean,
    navigateToDetails: () -> Unit,
    onRefreshClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // When colorless is set, the color name is replaced with "neutral" before lookup, so the
    // gradient, details icon and text colors all use one palette; e.g. primaryTextColor "green"
    // with colorless true resolves "neutral".
    val colors = getWidgetColorsByString((if (params.colorless) "neutral" else params.primaryTextColor))

    // The first argument is true for any color name except red, compared case-insensitively ("red"
    // and "Red" both give false); it reads primaryTextColor even when colorless, but the
    // background choice checks colorless first.
    val labelParams = LabelParams(
        params.primaryTextColor.uppercase() != "RED",
        params.labelText,
        (if (params.colorless) "neutral" else params.primaryTextColor)
    )


    HaloStatisticWidget(
        title = params.title,
        state = when (widgetState) {
            // Click specs are built only when hasDetail is true, so without detail the widget gets
            // no click target; the gradient is dropped when colorless.
            WidgetState.Success -> { HaloStatisticWidgetState.Success(
                subtitle = params.period,
                clickSpecs = if (hasDetail) HaloStatisticWidgetState.Success.ClickSpecs(
                    onClick = navigateToDetails,
                    goToMetricsIconColor = colors.detailsButton
                ) else null,
                gradientColor = if (params.colorless) null else colors.gradient,
                content = {
                    HaloStatisticHeadline(
                        mainText = params.primaryText,
                        mainTextColor = colors.main,
                        modifier = Modifier.testTag("${params.title}_PRIMARY_TEXT"),
                        additionalText = params.secondaryText
                    )
                    HaloSmallLabel(
                        backgroundColor = if (params.colorless) HaloTheme.colors.surfaceContainer else if (labelParams.labelState) HaloTheme.colors.ext.color2Lowest else HaloTheme.colors.ext.color3Lowest,
                        contentColor = colors.main,
                        modifier = Modifier.testTag("${params.title}_LABEL")
                    ) {
                        // The test tags are built from the title, so each part of this widget can
                        // be found by tests as long as titles differ between widgets on one
                        // screen.
                        Text(
                            text = labelParams.labelText,
                            modifier = Modifier.testTag("${params.title}_LABEL_TEXT")
                        )
                    }
                    Text(
                        text = params.descriptionText,
                        modifier = Modifier.testTag("${params.title}_DESCRIPTION"),
                        color = HaloTheme.colors.outlineVariant,
                        style = HaloTheme.typography.bodySmall
                    )
                }
            )}
            // Loading reads none of params and shows a fixed placeholder layout.
            WidgetState.Loading -> { HaloStatisticWidgetState.Loading(
                placeholderType = HaloStatisticWidgetState.Loading.Placeholder.ONE_BIG_AND_TWO_SMALL
            )}
            WidgetState.Empty -> { HaloStatisticWidgetState.Empty() }
            // Only the Error state uses onRefreshClick, which lets the user retry.
            WidgetState.Error -> { HaloStatisticWidgetState.Error(onRefreshClick) }
        },
        modifier = modifier
    )
}

@Composable
@Preview(showSystemUi = false, showBackground = false)
private fun Preview() {
    HaloTheme {
    }
}
