/*
 * Draws the header of the referral detail screen from a three-case state. Content shows an
 * update-time line and the referral info block. Error draws nothing. Loading draws shimmer
 * placeholders stacked in a similar order. Both the content and loading paths use the fixed "every
 * day" frequency string and horizontal m8 padding.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.apelsinReferral.detail.content.header

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.apelsin_ref_detail_estimated_income
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.every_day
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.Placeholder
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricCard
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricItemShimmer
import ru.x5.dalnetra.reporting.presentation.components.common.ui.updateLabel.UpdateInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.updateLabel.UpdateInfoShimmer
import ru.x5.dalnetra.reporting.presentation.components.tsAll.apelsinReferral.detail.component.ApelsinReferralHeaderState

@Composable
fun ApelsinReferralHeaderSectionBlock(
    state: ApelsinReferralHeaderState,
    widgetType: WidgetType,
    modifier: Modifier = Modifier
) {
    // Each state case gets its own branch, and the header's height depends on which one is active.
    when (state) {
        is ApelsinReferralHeaderState.Content -> {
            // The caller's modifier plus padding reaches only UpdateInfo; the info block below is
            // called without it.
            val cardModifier = modifier
                .padding(horizontal = HaloTheme.spacings.m8, vertical = 0.dp)

            // The update frequency is always the "every day" resource, whatever the data holds;
            // only the date comes from state.ui.
            UpdateInfo(
                lastUpdateDate = state.ui.updatedAt,
                modifier = cardModifier,
                updateFrequency = stringResource(Res.string.every_day),
                widgetType = widgetType
            )
            // This block gets the same ui model as UpdateInfo, so both read from one Content
            // snapshot.
            ApelsinReferralWidgetInfoBlock(data = state.ui, widgetType = widgetType)
        }
        // Error emits no UI, so the header takes no space in that state.
        ApelsinReferralHeaderState.Error -> Unit
        ApelsinReferralHeaderState.Loading -> {
            // The caller's modifier is not passed to the loading layout.
            HeaderLoading(widgetType = widgetType)
        }
    }
}

@Suppress("TestFunctionName")
@Composable
private fun HeaderLoading(widgetType: WidgetType) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The surface-coloured background sits behind the shimmer, and the padding is applied
        // inside that background.
        Box(
            modifier = Modifier
                .background(HaloTheme.colors.surface)
                .padding(horizontal = HaloTheme.spacings.m8, vertical = 0.dp),
            contentAlignment = Alignment.TopStart
        ) {
            val frequencyTime = stringResource(Res.string.every_day)
            // The shimmer receives the same frequency text the loaded UpdateInfo shows.
            UpdateInfoShimmer(frequencyTime, widgetType = widgetType)
        }

        // The 50 dp × 200 dp size is set before padding, so the padding is taken from inside that
        // size. The visible bar is 200 dp minus 2×m8 wide and 50 dp minus (m10 + m6) tall.
        Placeholder(
            modifier = Modifier
                .height(50.dp)
                .width(200.dp)
                .padding(
                    start = HaloTheme.spacings.m8,
                    end = HaloTheme.spacings.m8,
                    top = HaloTheme.spacings.m10,
                    bottom = HaloTheme.spacings.m6
                )
        )

        MetricCard(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = HaloTheme.spacings.m8, vertical = 0.dp)) {
            // The shimmer gets the estimated-income title string.
            MetricItemShimmer(stringResource(Res.string.apelsin_ref_detail_estimated_income))
        }
    }
}

@Suppress("TestFunctionName")
@Composable
private fun ApelsinReferralHeaderSectionBlockPreview() {
    HaloThemeFlowColumnPreview {
    }
}
