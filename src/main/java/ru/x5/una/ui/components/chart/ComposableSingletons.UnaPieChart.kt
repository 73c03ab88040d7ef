/*
 * Defines composable lambdas that preview the pie chart component and supply the content drawn
 * inside its circle. pieChartPreviewContent lays out a fixed grid of UnaPieChart calls with
 * different section values, colors, rebound values and centre contents. checkedPriceTagsContent,
 * checkedPriceTagsBottomContent and checkedPluContent are BoxScope extension lambdas passed as
 * circleBox. Charts without a circleBox or rebound argument fall back to UnaPieChart's own
 * defaults. Every value and color comes from hard-coded literals and UnaTheme, not from any
 * outside data.
 */
package ru.x5.una.ui.components.chart

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.theme.color.infographicsCyan
import ru.x5.una.ui.theme.color.infographicsRed
import ru.x5.una.ui.theme.color.infographicsYellow

// Empty center content of a pie chart
internal val emptyCenterContent: @Composable BoxScope.() -> Unit = @Composable {
}

/**
 * Builds a surface-colored box padded by the theme's dp12 offset, holding one column of four rows.
 * Each row holds two 184.dp charts separated by an 8.dp spacer, and the rows are separated by 8.dp
 * spacers. The section lists are built with arrayListOf inside the lambda, so a new list is made
 * each time this content composes.
 */
internal val pieChartPreviewContent: @Composable () -> Unit = {
    Box(
        modifier = Modifier
            .background(UnaTheme.colors.surface)
            .padding(UnaTheme.dimens.offset.dp12),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Sections 1, 2 and 3 sum to 6, the smallest and most even data set here. No
                // rebound or circleBox is passed, so this chart shows UnaPieChart's defaults.
                UnaPieChart(
                    pieSections = arrayListOf(
                        UnaPieChartSection(1, UnaTheme.colors.infographicsYellow),
                        UnaPieChartSection(2, UnaTheme.colors.infographicsRed),
                        UnaPieChartSection(3, UnaTheme.colors.infographicsCyan)
                    ),
                    modifier = Modifier.size(184.dp)
                )
                Spacer(Modifier.width(8.dp))
                // Values 316, 18 and 69 sum to 403, so 18 is a small slice next to a dominant 316.
                // This is the only chart in the preview with Rebound.RIGHT.
                UnaPieChart(
                    pieSections = arrayListOf(
                        UnaPieChartSection(316, UnaTheme.colors.infographicsYellow),
                        UnaPieChartSection(18, UnaTheme.colors.infographicsRed),
                        UnaPieChartSection(69, UnaTheme.colors.infographicsCyan)
                    ),
                    rebound = Rebound.RIGHT,
                    modifier = Modifier.size(184.dp)
                )
            }
            Spacer(Modifier.height(8.dp))
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Uses the same 403-total data as the chart above but adds centre content instead
                // of a rebound. The checkedPriceTagsContent reference is declared further down the
                // file; it is read when this lambda body runs, not when pieChartPreviewContent is
                // created.
                UnaPieChart(
                    pieSections = arrayListOf(
                        UnaPieChartSection(316, UnaTheme.colors.infographicsYellow),
                        UnaPieChartSection(18, UnaTheme.colors.infographicsRed),
                        UnaPieChartSection(69, UnaTheme.colors.infographicsCyan)
                    ),
                    circleBox = checkedPriceTagsContent,
                    modifier = Modifier.size(184.dp)
                )
                Spacer(Modifier.width(8.dp))
                // Swaps the first section's color to attention and combines Rebound.BOTTOM with a
                // centre content, so the rebound and the circleBox show together.
                UnaPieChart(
                    pieSections = arrayListOf(
                        UnaPieChartSection(316, UnaTheme.colors.attention),
                        UnaPieChartSection(18, UnaTheme.colors.infographicsRed),
                        UnaPieChartSection(69, UnaTheme.colors.infographicsCyan)
                    ),
                    rebound = Rebound.BOTTOM,
                    circleBox = checkedPriceTagsBottomContent,
                    modifier = Modifier.size(184.dp)
                )
            }
            Spacer(Modifier.height(8.dp))
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Five sections sum to 541 (316 + 18 + 69 + 69 + 69). Three sections share the
                // value 69 but have distinct colors, so equal values can be compared side by side.
                UnaPieChart(
                    pieSections = arrayListOf(
                        UnaPieChartSection(316, UnaTheme.colors.contentWhiteSecondary),
                        UnaPieChartSection(18, UnaTheme.colors.infographicsRed),
                        UnaPieChartSection(69, UnaTheme.colors.infographicsCyan),
                        UnaPieChartSection(69, UnaTheme.colors.contentSecondary),
                        UnaPieChartSection(69, UnaTheme.colors.highlight)
                    ),
                    modifier = Modifier.size(184.dp)
                )
                Spacer(Modifier.width(8.dp))
                // Same five values as the chart to its left, with yellow in place of
                // contentWhiteSecondary for the first section and checkedPluContent in the centre.
                UnaPieChart(
                    pieSections = arrayListOf(
                        UnaPieChartSection(316, UnaTheme.colors.infographicsYellow),
                        UnaPieChartSection(18, UnaTheme.colors.infographicsRed),
                        UnaPieChartSection(69, UnaTheme.colors.infographicsCyan),
                        UnaPieChartSection(69, UnaTheme.colors.contentSecondary),
                        UnaPieChartSection(69, UnaTheme.colors.highlight)
                    ),
                    circleBox = checkedPluContent,
                    modifier = Modifier.size(184.dp)
                )
            }
            Spacer(Modifier.height(8.dp))
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Same data as the five-section chart above with Rebound.LEFT. Together with RIGHT
                // and BOTTOM, this makes three rebound values shown in the preview.
                UnaPieChart(
                    pieSections = arrayListOf(
                        UnaPieChartSection(316, UnaTheme.colors.contentWhiteSecondary),
                        UnaPieChartSection(18, UnaTheme.colors.infographicsRed),
                        UnaPieChartSection(69, UnaTheme.colors.infographicsCyan),
                        UnaPieChartSection(69, UnaTheme.colors.contentSecondary),
                        UnaPieChartSection(69, UnaTheme.colors.highlight)
                    ),
                    rebound = Rebound.LEFT,
                    modifier = Modifier.size(184.dp)
                )
                Spacer(Modifier.width(8.dp))
                // The last section drops to 6, so the total is 478, and the negative color marks
                // the 18 section. No rebound or circleBox is passed.
                UnaPieChart(
                    pieSections = arrayListOf(
                        UnaPieChartSection(316, UnaTheme.colors.attention),
                        UnaPieChartSection(18, UnaTheme.colors.negative),
                        UnaPieChartSection(69, UnaTheme.colors.infographicsCyan),
                        UnaPieChartSection(69, UnaTheme.colors.contentSecondary),
                        UnaPieChartSection(6, UnaTheme.colors.highlight)
                    ),
                    modifier = Modifier.size(184.dp)
                )
            }
        }
    }
}

/**
 * The BoxScope receiver is what makes Modifier.align available, and it centres the column inside
 * the chart's box. The texts are fixed literals and are not computed from any chart's sections:
 * "300" matches none of the totals 6, 403, 541 or 478.
 */
internal val checkedPriceTagsContent: @Composable BoxScope.() -> Unit = @Composable {
    Column(
        modifier = Modifier.align(Alignment.Center),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = "300",
            style = UnaTheme.typography.titleMedium,
            color = UnaTheme.colors.contentPrimary
        )
        Text(
            text = "Ценников проверено",
            style = UnaTheme.typography.labelMedium,
            color = UnaTheme.colors.contentPrimary,
            textAlign = TextAlign.Center,
        )
        // The theme's dp4 top padding separates the PLU count from the label above it. The
        // secondary color sets it apart from the two primary-colored lines.
        Text(
            text = "296 PLU",
            style = UnaTheme.typography.bodyMedium,
            color = UnaTheme.colors.contentSecondary,
            modifier = Modifier.padding(top = UnaTheme.dimens.offset.dp4)
        )
    }
}

/**
 * Has the same three texts, styles and colors as checkedPriceTagsContent. In the preview it is
 * passed only to the chart using Rebound.BOTTOM.
 */
internal val checkedPriceTagsBottomContent: @Composable BoxScope.() -> Unit = @Composable {
    Column(
        modifier = Modifier.align(Alignment.Center),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = "300",
            style = UnaTheme.typography.titleMedium,
            color = UnaTheme.colors.contentPrimary
        )
        Text(
            text = "Ценников проверено",
            style = UnaTheme.typography.labelMedium,
            color = UnaTheme.colors.contentPrimary,
            textAlign = TextAlign.Center,
        )
        Text(
            text = "296 PLU",
            style = UnaTheme.typography.bodyMedium,
            color = UnaTheme.colors.contentSecondary,
            modifier = Modifier.padding(top = UnaTheme.dimens.offset.dp4)
        )
    }
}

/**
 * Shows two lines instead of three and uses titleSmall for the label rather than labelMedium. It
 * is passed to the five-section chart in the third row.
 */
internal val checkedPluContent: @Composable BoxScope.() -> Unit = @Composable {
    Column(
        modifier = Modifier.align(Alignment.Center),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = "300",
            style = UnaTheme.typography.titleMedium,
            color = UnaTheme.colors.contentPrimary
        )
        // Unlike the label in the other two contents, this Text sets no TextAlign.Center. The
        // column centres the Text as a whole, but if the label wraps, its lines use the default
        // text alignment.
        Text(
            text = "PLU проверено",
            style = UnaTheme.typography.titleSmall,
            color = UnaTheme.colors.contentPrimary,
        )
    }
}
