/*
 * Renders the full update-time label through UpdateInfo, kept for existing screens while the
 * deprecation points new screens to UpdateDataBlock.
 */
package ru.x5.dalnetra.reporting.presentation.components.common.ui.updateLabel

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.update_frequency_every_day
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType

@Deprecated("В новых экранах использовать UpdateDataBlock.kt")
@Composable
fun UpdateDataBlockDeprecated(
    updatedAt: String,
    updateFrequency: String = stringResource(Res.string.update_frequency_every_day),
    widgetType: WidgetType,
    modifier: Modifier = Modifier,
) {
    // Horizontal m8 padding is always appended after the caller's modifier, so it stacks on any
    // padding the caller already set; widgetType goes by name while the rest go by position.
    UpdateInfo(updatedAt, modifier.padding(horizontal = HaloTheme.spacings.m8), updateFrequency, widgetType = widgetType)
}
