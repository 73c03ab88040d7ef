/*
 * Holds one parameterless composable lambda that stacks two HealthChip calls in a Column, with no
 * state of its own. Both chips use the same widget type and no-op click handlers, and the first
 * has no anomaly.
 */
package ru.x5.dalnetra.analytics.health.presentation.common

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import ru.x5.dalnetra.analytics.common.HealthWidgetType
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

internal object ComposableSingletonsHealthChip {
    val lambda: @Composable () -> Unit = {
        Column {
            HealthChip(
                label = "н/д",
                type = HealthWidgetType.STORE_METRICS__HEALTH_TS5,
                hasAnomaly = false,
                containerColor = HaloTheme.colors.outlineVariant,
                delimiterColor = HaloTheme.colors.surface,
                contentColor = HaloTheme.colors.outlineVariant,
                onClick = {},
            )
            // This chip sets hasAnomaly to true and omits contentColor, so the default declared by
            // HealthChip applies.
            HealthChip(
                label = "СМ-аналог",
                type = HealthWidgetType.STORE_METRICS__HEALTH_TS5,
                hasAnomaly = true,
                containerColor = HaloTheme.colors.surface,
                delimiterColor = HaloTheme.colors.ext.color5,
                onClick = {}
            )
        }
    }
}
