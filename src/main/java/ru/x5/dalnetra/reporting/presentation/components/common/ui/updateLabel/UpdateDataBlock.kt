/*
 * Renders a short update-time label for a widget by handing its arguments to UpdateInfoShort,
 * filling in theme padding and a localized every-day frequency when the caller omits them.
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

/**
 * A caller-supplied modifier replaces the default m8 horizontal padding rather than adding to it,
 * so padding must be passed again if it is still wanted.
 */
@Composable
fun UpdateDataBlock(
    modifier: Modifier = Modifier.padding(horizontal = HaloTheme.spacings.m8),
    updatedAt: String,
    updateFrequency: String = stringResource(Res.string.update_frequency_every_day),
    widgetType: WidgetType,
) {
    UpdateInfoShort(updatedAt, widgetType, modifier, updateFrequency)
}
