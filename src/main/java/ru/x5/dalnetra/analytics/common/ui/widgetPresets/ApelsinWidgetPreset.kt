/*
 * Renders the Apelsin statistic card by mapping an app-level WidgetState onto a
 * HaloStatisticWidgetState and filling the Success body from ApelsinWidgetParams. Only Success
 * reads the period and the week, month and optional year figures; Empty, Loading and Error show no
 * metric text. The two callbacks are forwarded unchanged: refresh goes to the Error state and
 * navigation to the Success click spec.
 */
package ru.x5.dalnetra.analytics.common.ui.widgetPresets

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.analytics.common.ui.icons.ApelsinNewIcon
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidget
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidgetState
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.content.HaloStatisticHeadline
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Holds no state of its own, so every shown value comes from widgetState and params, and the card
 * changes only when it is recomposed with new arguments.
 */
@Composable
fun ApelsinWidgetPreset(
    widgetState: WidgetState,
    params: ApelsinWidgetParams,
    hasDetail: Boolean,
    navigateToDetails: () -> Unit,
    onRefreshClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    HaloStatisticWidget(
        title = params.title,
        modifier = modifier,
        state = when (widgetState) {
            // The when is used as an expression, so Kotlin requires it to cover every WidgetState
            // case, and a new case needs a branch here.
            WidgetState.Empty -> HaloStatisticWidgetState.Empty()
            // The one-big-and-two-small placeholder follows the Success layout of a headline row
            // over month and year rows.
            WidgetState.Loading -> HaloStatisticWidgetState.Loading(
                placeholderType = HaloStatisticWidgetState.Loading.Placeholder.ONE_BIG_AND_TWO_SMALL
            )
            // Error is the only state that receives onRefreshClick.
            WidgetState.Error -> HaloStatisticWidgetState.Error(
                onRefresh = onRefreshClick
            )
            WidgetState.Success -> HaloStatisticWidgetState.Success(
                subtitle = params.period,
                clickSpecs = if (hasDetail) {
                    // With hasDetail false, clickSpecs is null, so no ClickSpecs is passed and
                    // navigateToDetails is never referenced.
                    HaloStatisticWidgetState.Success.ClickSpecs(
                        onClick = navigateToDetails,
                        goToMetricsIconColor = HaloTheme.colors.ext.color4Highest
                    )
                } else null,
                gradientColor = HaloTheme.colors.ext.color4,
                content = {

                    val tipColor = HaloTheme.colors.ext.color4Highest

                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(4.dp)
                    ) {
                        // A null contentDescription marks the icon as decorative for accessibility
                        // services.
                        Image(
                            modifier = Modifier.size(24.dp, 24.dp),
                            imageVector = ApelsinNewIcon,
                            contentDescription = null
                        )
                        // tipColor is the same color4Highest value given to the detail icon, and
                        // it also colors the month and year percentages.
                        HaloStatisticHeadline(
                            mainText = params.weekPctText,
                            mainTextColor = tipColor,
                            additionalText = params.weekText
                        )
                    }

                    Row(
                        modifier = if (params.hideYtd) Modifier.padding(top = 14.dp) else Modifier,
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        // When hideYtd is true, the enclosing row gets a 14dp top padding and the
                        // year row below is skipped.
                        Row(
                            verticalAlignment = Alignment.Top,
                            horizontalArrangement = Arrangement.spacedBy(4.dp),
                        ) {
                            Text(
                                text = params.mtdText,
                                color = HaloTheme.colors.onSurface
                            )
                            // UI tests can look up the percentage and value texts by these testTag
                            // strings, so renaming one breaks those lookups.
                            Text(
                                text = params.monthPctText,
                                modifier = Modifier.testTag("APELSIN_MTD_TSX"),
                                color = tipColor
                            )
                        }
                        Text(
                            text = params.monthText,
                            modifier = Modifier.testTag("APELSIN_MONTH_TSX")
                        )
                    }
                    if (!params.hideYtd) {
                        // This row is emitted only when hideYtd is false, which is exactly when
                        // the month row above has no extra top padding.
                        Row(
                            verticalAlignment = Alignment.Top,
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                        ) {
                            // The year label and percentage are 6dp apart, while the month pair
                            // above uses 4dp.
                            Row(
                                verticalAlignment = Alignment.Top,
                                horizontalArrangement = Arrangement.spacedBy(6.dp),
                            ) {
                                Text(
                                    text = params.ytdText,
                                    color = HaloTheme.colors.onSurface
                                )
                                Text(
                                    text = params.yearPctText,
                                    modifier = Modifier.testTag("APELSIN_YTD_TSX"),
                                    color = tipColor
                                )
                            }
                            Text(
                                text = params.yearText,
                                modifier = Modifier.testTag("APELSIN_YEAR_TSX")
                            )
                        }
                    }
                }
            )
        }
    )
}

@Composable
@Preview
private fun WidgetPreview() {
    HaloTheme {
    }
}
