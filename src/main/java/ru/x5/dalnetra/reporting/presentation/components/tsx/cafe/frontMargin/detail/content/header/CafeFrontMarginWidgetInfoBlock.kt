/*
 * Renders the header info of the cafe front margin detail: a full-width period title, then a
 * metric card holding one metric item whose value is the primary text of the given data. The two
 * children are emitted as siblings with no container of their own, so the caller's layout decides
 * how they are stacked.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.frontMargin.detail.content.header

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.analytics.common.uppercaseFirst
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.cafe_front_margin_detail_name
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricCard
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricItem
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.frontMargin.widget.model.CafeFrontMarginUI

@Composable
internal fun CafeFrontMarginWidgetInfoBlock(
    data: CafeFrontMarginUI,
    widgetType: WidgetType,
    modifier: Modifier = Modifier,
) {
    // The period string has its first letter uppercased by uppercaseFirst, so a period value that
    // starts in lowercase is shown capitalized.
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = HaloTheme.spacings.m8,
                top = HaloTheme.spacings.m10,
                end = HaloTheme.spacings.m8
            ),
        text = data.period.uppercaseFirst(),
        color = HaloTheme.colors.onSurface,
        style = HaloTheme.typography.titleSmall
    )
    // Uses the same start and end spacing as the period title, so the card lines up with it
    // horizontally; only the top spacing differs.
    MetricCard(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = HaloTheme.spacings.m8,
                top = HaloTheme.spacings.m6,
                end = HaloTheme.spacings.m8
            ),
    ) {

        // The label comes from a string resource, and widgetType is passed on unchanged from the
        // caller.
        MetricItem(
            metricName = stringResource(Res.string.cafe_front_margin_detail_name),
            widgetType = widgetType
        ) {
            // Only primaryText from the data is shown in this item; this block reads no other
            // field of CafeFrontMarginUI besides period above.
            Text(
                text = data.primaryText,
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.bodyMedium
            )
        }
    }
}
