/*
 * Composes a full-width column of two caption blocks taken from string resources, start of period
 * first and end of period second. Each block is drawn by the private PeriodInfo. Within a block
 * the title and its explanation share the bodySmall style and differ only in colour.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.rtoDaily.detail.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.rto_daily_detail_end_period
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.rto_daily_detail_end_period_info
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.rto_daily_detail_start_period
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.rto_daily_detail_start_period_info
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * What the start and the end of the chosen period mean for the table below: a caption and its
 * explanation for each.
 */
@Composable
fun CommonInfo(modifier: Modifier = Modifier) {
    // The caller's modifier comes first, so the width fill and theme padding are added after
    // whatever it sets. The spacing separates the two blocks, not a title from its explanation.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = HaloTheme.spacings.m8, vertical = HaloTheme.spacings.m4),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
    ) {
        // The order of these two calls is the order on screen.
        PeriodInfo(
            title = stringResource(Res.string.rto_daily_detail_start_period),
            info = stringResource(Res.string.rto_daily_detail_start_period_info),
        )
        PeriodInfo(
            title = stringResource(Res.string.rto_daily_detail_end_period),
            info = stringResource(Res.string.rto_daily_detail_end_period_info),
        )
    }
}

/**
 * Stacks the title above its explanation with no gap between them, since this inner Column sets no
 * arrangement.
 */
@Composable
private fun PeriodInfo(title: String, info: String) {
    Column {
        // The onSurface colour marks the caption.
        Text(
            text = title,
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.bodySmall,
        )
        // Same bodySmall style as the title; only the outlineVariant colour sets the explanation
        // apart.
        Text(
            text = info,
            color = HaloTheme.colors.outlineVariant,
            style = HaloTheme.typography.bodySmall,
        )
    }
}
