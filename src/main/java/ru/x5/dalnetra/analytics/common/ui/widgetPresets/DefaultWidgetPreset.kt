/*
 * Renders one statistic widget by choosing a design-system widget state from a WidgetState value
 * and filling it from DefaultWidgetParams. Colors are looked up once from a color key, and the
 * colorless flag overrides both the key and the gradient. Only the Success branch reads the texts
 * and the period. Error and Success are the only branches that take the caller's callbacks. A
 * private preview shows the Success, Loading and Error states one above another.
 */
package ru.x5.dalnetra.analytics.common.ui.widgetPresets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.analytics.common.ui.getWidgetColorsByString
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidget
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidgetState
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.content.HaloStatisticHeadline
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Display and callbacks stay separate: hasDetail decides whether the widget is clickable, and
 * navigateToDetails is used only when it is true.
 */
@Composable
fun DefaultWidgetPreset(
    widgetState: WidgetState,
    params: DefaultWidgetParams,
    hasDetail: Boolean,
    navigateToDetails: () -> Unit,
    onRefreshClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The color set is resolved before the state is built, so the details icon, headline and
    // gradient share it; colorless forces the "neutral" key whatever primaryTextColor holds.
    val colors =
        getWidgetColorsByString(if (params.colorless) "neutral" else params.primaryTextColor)
    // The when below is used as a value, so the compiler requires it to cover every WidgetState;
    // adding a new WidgetState value means adding a branch here.
    HaloStatisticWidget(
        title = params.title,
        state = when (widgetState) {
            // Empty shows no text from params and wires no callback.
            WidgetState.Empty -> HaloStatisticWidgetState.Empty()
            // Only the error state gets the refresh callback, so onRefreshClick cannot fire from
            // the other states.
            WidgetState.Error -> HaloStatisticWidgetState.Error(
                onRefresh = onRefreshClick
            )

            // The placeholder shape is fixed to one big and two small blocks, matching the
            // headline and two description lines shown on success.
            WidgetState.Loading -> HaloStatisticWidgetState.Loading(
                placeholderType = HaloStatisticWidgetState.Loading.Placeholder.ONE_BIG_AND_TWO_SMALL
            )

            // The period string becomes the widget subtitle, shown only once data has loaded.
            WidgetState.Success -> HaloStatisticWidgetState.Success(
                subtitle = params.period,
                clickSpecs = if (hasDetail) {
                    // The details icon takes its tint from the resolved color set, so a colorless
                    // widget gets the neutral icon color.
                    HaloStatisticWidgetState.Success.ClickSpecs(
                        onClick = navigateToDetails,
                        goToMetricsIconColor = colors.detailsButton
                    )
                } else {
                    // Without click specs the success widget has no click target, so
                    // navigateToDetails is never called.
                    null
                },
                gradientColor = if (!params.colorless) colors.gradient else null,
                content = {
                    HaloStatisticHeadline(
                        mainText = params.primaryText,
                        mainTextColor = colors.main,
                        modifier = Modifier.testTag(params.title + "_PRIMARY_TEXT"),
                        additionalText = params.secondaryText
                    )

                    Text(
                        text = params.descriptionText1,
                        color = HaloTheme.colors.outlineVariant,
                        style = HaloTheme.typography.bodySmall,
                        modifier = Modifier.testTag(params.title + "_DESCRIPTION_1")
                    )

                    Text(
                        text = params.descriptionText2,
                        color = HaloTheme.colors.outlineVariant,
                        style = HaloTheme.typography.bodySmall,
                        modifier = Modifier.testTag(params.title + "_DESCRIPTION_2")
                    )
                }
            )
        },
        modifier = modifier
    )
}

/**
 * The same sample params go into all three calls, so only the state differs between the rendered
 * widgets.
 */
@Composable
private fun WidgetPreview() {
    HaloTheme {
        // The centered column stacks the three widgets, with spacers between them.
        Column(
            Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Success with hasDetail true renders the texts and the clickable details icon.
            DefaultWidgetPreset(
                modifier = Modifier.padding(10.dp),
                widgetState = WidgetState.Success,
                hasDetail = true,
                onRefreshClick = {},
                navigateToDetails = {},
                params = DefaultWidgetParams(
                    "BUDZET_MOPER",
                    "на 16 сентября",
                    "120 780 000 ₽",
                    "green",
                    "450 000 ₽",
                    "Ежедневные расходы по категории Бюджет на операционую работу отдела",
                    "Ежедневные расходы по категории Бюджет на операционую работу отдела"
                )
            )

            // A Spacer with only padding and no size takes up just the padding, here ten dp on
            // each side.
            Spacer(Modifier.padding(10.dp))

            // Loading ignores the params and shows only the placeholder.
            DefaultWidgetPreset(
                widgetState = WidgetState.Loading,
                params = DefaultWidgetParams(
                    "BUDZET_MOPER",
                    "на 16 сентября",
                    "120 780 000 ₽",
                    "green",
                    "450 000 ₽",
                    "Ежедневные расходы по категории Бюджет на операционую работу отдела",
                    "Ежедневные расходы по категории Бюджет на операционую работу отдела"
                ),
                hasDetail = true,
                onRefreshClick = {},
                navigateToDetails = {},
                modifier = Modifier.padding(10.dp)
            )

            Spacer(Modifier.padding(10.dp))

            // Error ignores the params except the title and shows the refresh action.
            DefaultWidgetPreset(
                widgetState = WidgetState.Error,
                params = DefaultWidgetParams(
                    "BUDZET_MOPER",
                    "на 16 сентября",
                    "120 780 000 ₽",
                    "green",
                    "450 000 ₽",
                    "Ежедневные расходы по категории Бюджет на операционую работу отдела",
                    "Ежедневные расходы по категории Бюджет на операционую работу отдела"
                ),
                hasDetail = true,
                onRefreshClick = {},
                navigateToDetails = {},
                modifier = Modifier.padding(10.dp)
            )
        }
    }
}
