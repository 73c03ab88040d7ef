/*
 * Renders the header of the losses detail screen: a period title followed by three metric cards
 * covering total losses, write-offs and undefined losses. Every value arrives pre-formatted in
 * LossesTSHDHeaderUi, and the composable only chooses text styles and turns colour name strings
 * into theme colours. Each card has the same shape: a headline metric coloured through
 * getWidgetColorsByString, then a plan row and a fact row. Each of those rows pairs a rouble
 * amount with a percentage badge coloured through getBadgeColorsByString. Every text element is
 * tagged with metricItemLocator using widgetType plus a fixed key string.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.losses.detail.content.header

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import ru.x5.dalnetra.analytics.common.ui.getBadgeColorsByString
import ru.x5.dalnetra.analytics.common.ui.getWidgetColorsByString
import ru.x5.dalnetra.analytics.common.uppercaseFirst
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.losses_tshd_detail_common_losses
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.losses_tshd_detail_fact
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.losses_tshd_detail_plan
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.losses_tshd_detail_undefined
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.losses_tshd_detail_write_off
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.metricItemLocator
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricCard
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricItem
import ru.x5.dalnetra.reporting.presentation.components.ts4.losses.detail.model.LossesTSHDHeaderUi

/**
 * Emits the title Text and the three MetricCards directly, without a wrapping Column or Row, so
 * the caller's layout decides how they stack. widgetType defaults to LOSSES_TSHD and is used only
 * to label the plan and fact items and to build the locator tags. Passing another type changes
 * those tags, not the layout.
 */
@Composable
fun LossesTSHDWidgetInfoBlock(
    data: LossesTSHDHeaderUi,
    widgetType: WidgetType = WidgetType.LOSSES_TSHD,
    modifier: Modifier = Modifier
) {
    // The period string passes through uppercaseFirst before display. Its start and end padding
    // match the cards below, so the title lines up with their edges, while its top padding is
    // larger than the cards' top padding.
    Text(
        text = data.period.uppercaseFirst(),
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = HaloTheme.spacings.m8,
                end = HaloTheme.spacings.m8,
                top = HaloTheme.spacings.m10,
            )
            .metricItemLocator(widgetType, "Month"),
        color = HaloTheme.colors.onSurface,
        style = HaloTheme.typography.titleSmall,
    )

    // Resolves all six badge colour sets once, before any card is built. Each set is then read
    // twice, for the badge's text colour and for its background, so the text and fill always come
    // from the same lookup. The pairs follow the card order: total, write-off and undefined, each
    // with a plan and a fact entry.
    val totalPlanBadgeColors = getBadgeColorsByString(data.planPctBadgeColor)
    val totalFactBadgeColors = getBadgeColorsByString(data.factPctBadgeColor)
    val woPlanBadgeColors = getBadgeColorsByString(data.woPlanPctBadgeColor)
    val woFactBadgeColors = getBadgeColorsByString(data.woFactPctBadgeColor)
    val lPlanBadgeColors = getBadgeColorsByString(data.lPlanPctBadgeColor)
    val lFactBadgeColors = getBadgeColorsByString(data.lFactPctBadgeColor)

    // 2) Блок потерь, план и проч.
    MetricCard(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = HaloTheme.spacings.m8,
                end = HaloTheme.spacings.m8,
                top = HaloTheme.spacings.m6,
            ),
    ) {
        // The headline item shows primaryText on its own, without a badge. Its colour comes from
        // the main colour of the widget palette named by primaryColor rather than from the badge
        // palettes resolved above.
        MetricItem(
            metricName = stringResource(Res.string.losses_tshd_detail_common_losses),
            widgetType = widgetType
        ) {
            Text(
                text = data.primaryText,
                color = getWidgetColorsByString(data.primaryColor).main,
                style = HaloTheme.typography.bodyMedium,
                modifier = Modifier.metricItemLocator(widgetType, "TotalLossesStoreFactPlanRatio")
            )
        }
        MetricItem(
            metricName = stringResource(Res.string.losses_tshd_detail_plan),
            widgetType = widgetType
        ) {
            // Both texts use alignByBaseline because they differ in style (bodyMedium against
            // labelMedium) and the badge carries vertical padding. Aligning tops instead would
            // make the amount and the percentage sit at visibly different heights.
            Row {
                Text(
                    text = data.planRubFmt,
                    color = HaloTheme.colors.onSurface,
                    style = HaloTheme.typography.bodyMedium,
                    modifier = Modifier
                        .alignByBaseline()
                        .metricItemLocator(widgetType, "PlanRubFmt"),
                )
                // A fixed 4.dp gap, rather than a theme spacing, separates the amount from its
                // badge. The same gap is used in all six plan and fact rows.
                Spacer(Modifier.width(4.dp))
                // Modifier order matters here. background comes before padding, so the rounded
                // xSmall fill covers the 8.dp by 4.dp inner padding and the badge looks like a
                // pill around the text. If padding were applied first, the fill would hug the
                // glyphs.
                Text(
                    text = data.planPctFmt,
                    color = totalPlanBadgeColors.text,
                    style = HaloTheme.typography.labelMedium,
                    modifier = Modifier
                        .alignByBaseline()
                        .background(
                            color = totalPlanBadgeColors.background,
                            shape = HaloTheme.shapes.xSmall
                        )
                        .padding(horizontal = 8.dp, vertical = 4.dp)
                        .metricItemLocator(widgetType, "PlanPctFmt")
                )
            }
        }
        // The fact row has the same structure as the plan row but reads the fact fields and
        // totalFactBadgeColors. Any change to one row's styling has to be repeated in the other
        // five rows to keep the cards consistent.
        MetricItem(
            metricName = stringResource(Res.string.losses_tshd_detail_fact),
            widgetType = widgetType
        ) {
            Row {
                Text(
                    text = data.factRubFmt,
                    color = HaloTheme.colors.onSurface,
                    style = HaloTheme.typography.bodyMedium,
                    modifier = Modifier
                        .alignByBaseline()
                        .metricItemLocator(widgetType, "FactRubFmt"),
                )
                Spacer(Modifier.width(4.dp))
                Text(
                    text = data.factPctFmt,
                    color = totalFactBadgeColors.text,
                    style = HaloTheme.typography.labelMedium,
                    modifier = Modifier
                        .alignByBaseline()
                        .background(
                            color = totalFactBadgeColors.background,
                            shape = HaloTheme.shapes.xSmall
                        )
                        .padding(horizontal = 8.dp, vertical = 4.dp)
                        .metricItemLocator(widgetType, "FactPctFmt")
                )
            }
        }
    }

    // The second and third cards use a smaller top padding (m4) than the first card (m6), so they
    // sit closer together beneath the total losses card.
    MetricCard(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = HaloTheme.spacings.m8,
                end = HaloTheme.spacings.m8,
                top = HaloTheme.spacings.m4,
            ),
    ) {
        // The write-off headline shows only a percentage, woPctFmt, coloured by the widget palette
        // named in woPctColor. Unlike the first card, it has no free-text headline.
        MetricItem(
            metricName = stringResource(Res.string.losses_tshd_detail_write_off),
            widgetType = widgetType
        ) {
            Text(
                text = data.woPctFmt,
                color = getWidgetColorsByString(data.woPctColor).main,
                style = HaloTheme.typography.bodyMedium,
                modifier = Modifier.metricItemLocator(widgetType, "WoPctFmt")
            )
        }
        // The plan and fact labels reuse the same string resources in every card. Only the card's
        // headline item tells the reader whether a row belongs to total losses, write-offs or
        // undefined losses.
        MetricItem(
            metricName = stringResource(Res.string.losses_tshd_detail_plan),
            widgetType = widgetType
        ) {
            Row {
                Text(
                    text = data.woPlanRubFmt,
                    color = HaloTheme.colors.onSurface,
                    style = HaloTheme.typography.bodyMedium,
                    modifier = Modifier
                        .alignByBaseline()
                        .metricItemLocator(widgetType, "WoPlanRubFmt"),
                )
                Spacer(Modifier.width(4.dp))
                Text(
                    text = data.woPlanPctFmt,
                    color = woPlanBadgeColors.text,
                    style = HaloTheme.typography.labelMedium,
                    modifier = Modifier
                        .alignByBaseline()
                        .background(
                            color = woPlanBadgeColors.background,
                            shape = HaloTheme.shapes.xSmall
                        )
                        .padding(horizontal = 8.dp, vertical = 4.dp)
                        .metricItemLocator(widgetType, "WoPlanPctFmt")
                )
            }
        }
        // The write-off fact row uses woFactBadgeColors. The locator key WoFactRubFmt follows the
        // same naming pattern as the field it displays.
        MetricItem(
            metricName = stringResource(Res.string.losses_tshd_detail_fact),
            widgetType = widgetType
        ) {
            Row {
                Text(
                    text = data.woFactRubFmt,
                    color = HaloTheme.colors.onSurface,
                    style = HaloTheme.typography.bodyMedium,
                    modifier = Modifier
                        .alignByBaseline()
                        .metricItemLocator(widgetType, "WoFactRubFmt")
                )
                Spacer(Modifier.width(4.dp))
                Text(
                    text = data.woFactPctFmt,
                    color = woFactBadgeColors.text,
                    style = HaloTheme.typography.labelMedium,
                    modifier = Modifier
                        .alignByBaseline()
                        .background(
                            color = woFactBadgeColors.background,
                            shape = HaloTheme.shapes.xSmall
                        )
                        .padding(horizontal = 8.dp, vertical = 4.dp)
                        .metricItemLocator(widgetType, "WoFactPctFmt")
                )
            }
        }
    }
    // The third card covers losses reported as undefined and mirrors the write-off card field for
    // field, using the l-prefixed properties of the header model.
    MetricCard(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = HaloTheme.spacings.m8,
                end = HaloTheme.spacings.m8,
                top = HaloTheme.spacings.m4,
            ),
    ) {
        // As in the write-off card, the headline is a coloured percentage. Here lPctColor selects
        // the widget palette whose main colour is used.
        MetricItem(
            metricName = stringResource(Res.string.losses_tshd_detail_undefined),
            widgetType = widgetType
        ) {
            Text(
                text = data.lPctFmt,
                color = getWidgetColorsByString(data.lPctColor).main,
                style = HaloTheme.typography.bodyMedium,
                modifier = Modifier.metricItemLocator(widgetType, "LPctFmt")
            )
        }
        // This plan row reads lPlanRubFmt and lPlanPctFmt, with its badge coloured from
        // lPlanBadgeColors, which was resolved at the top of the composable.
        MetricItem(
            metricName = stringResource(Res.string.losses_tshd_detail_plan),
            widgetType = widgetType
        ) {
            Row {
                Text(
                    text = data.lPlanRubFmt,
                    color = HaloTheme.colors.onSurface,
                    style = HaloTheme.typography.bodyMedium,
                    modifier = Modifier
                        .alignByBaseline()
                        .metricItemLocator(widgetType, "LPlanRubFmt")
                )
                Spacer(Modifier.width(4.dp))
                Text(
                    text = data.lPlanPctFmt,
                    color = lPlanBadgeColors.text,
                    style = HaloTheme.typography.labelMedium,
                    modifier = Modifier
                        .alignByBaseline()
                        .background(
                            color = lPlanBadgeColors.background,
                            shape = HaloTheme.shapes.xSmall
                        )
                        .padding(horizontal = 8.dp, vertical = 4.dp)
                        .metricItemLocator(widgetType, "LPlanPctFmt")
                )
            }
        }
        // This is the last fact row. Its badge uses lFactBadgeColors and the locator keys
        // LFactRubFmt and LFactPctFmt.
        MetricItem(
            metricName = stringResource(Res.string.losses_tshd_detail_fact),
            widgetType = widgetType
        ) {
            Row {
                Text(
                    text = data.lFactRubFmt,
                    color = HaloTheme.colors.onSurface,
                    style = HaloTheme.typography.bodyMedium,
                    modifier = Modifier
                        .alignByBaseline()
                        .metricItemLocator(widgetType, "LFactRubFmt")
                )
                Spacer(Modifier.width(4.dp))
                Text(
                    text = data.lFactPctFmt,
                    color = lFactBadgeColors.text,
                    style = HaloTheme.typography.labelMedium,
                    modifier = Modifier
                        .alignByBaseline()
                        .background(
                            color = lFactBadgeColors.background,
                            shape = HaloTheme.shapes.xSmall
                        )
                        .padding(horizontal = 8.dp, vertical = 4.dp)
                        .metricItemLocator(widgetType, "LFactPctFmt")
                )
            }
        }
    }
}

/**
 * The preview is private and takes no arguments, so the preview tooling can call it directly. It
 * renders inside HaloThemeFlowColumnPreview, with no content passed into that wrapper.
 */
@Preview
@Composable
private fun LossesTSHDWidgetInfoBlockPreview() {
    HaloThemeFlowColumnPreview {

    }
}
