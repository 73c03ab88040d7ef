/*
 * Renders the Apelsin referral detail header as a headline and two metric cards stacked in
 * sequence. The headline shows the period from the UI model. The first card pairs the
 * estimated-income label with the model's primary text. The second card shows only the
 * total-from-partners label.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.apelsinReferral.detail.content.header

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.analytics.common.uppercaseFirst
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.apelsin_ref_detail_estimated_income
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.apelsin_ref_detail_total_from_partners
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.Headline
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricCard
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricItem
import ru.x5.dalnetra.reporting.presentation.components.tsAll.apelsinReferral.widget.model.ApelsinReferralUI

/**
 * The caller's modifier reaches only the first card, so the headline and second card ignore any
 * modifier passed in.
 */
@Composable
fun ApelsinReferralWidgetInfoBlock(
    data: ApelsinReferralUI,
    widgetType: WidgetType,
    modifier: Modifier = Modifier
) {
    // The period text passes through uppercaseFirst before display, and widgetType is handed on to
    // shape the headline.
    Headline(
        widgetType = widgetType,
        text = data.period.uppercaseFirst()
    )
    // The card fills the width with horizontal padding m8 and top padding m6, which sets the gap
    // below the headline.
    MetricCard(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = HaloTheme.spacings.m8,
                top = HaloTheme.spacings.m6,
                end = HaloTheme.spacings.m8
            )
    ) {
        // The label is resolved from string resources at composition time. The value inside the
        // item is drawn in the onSurface colour with bodyMedium style.
        MetricItem(
            metricName = stringResource(Res.string.apelsin_ref_detail_estimated_income),
            widgetType = widgetType
        ) {
            Text(
                text = data.primaryText,
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.bodyMedium
            )
        }
    }
    // This card builds on a fresh Modifier with the smaller top padding m4, so it sits closer to
    // the card above.
    MetricCard(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = HaloTheme.spacings.m8,
                top = HaloTheme.spacings.m4,
                end = HaloTheme.spacings.m8
            )
    ) {
        // Only the resource label is shown here. The text takes no colour or style argument,
        // unlike the primary text above.
        Text(
            text = stringResource(Res.string.apelsin_ref_detail_total_from_partners)
        )
    }
}
