/*
 * Renders a one-row short update label for a widget, with the last-update text at the left and a
 * frequency text pushed to the right. Each text carries a test locator built from the widget type
 * plus its own locator kind. The frequency defaults to a localized every-day string and follows a
 * localized short prefix.
 */
package ru.x5.dalnetra.reporting.presentation.components.common.ui.updateLabel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.update_frequency_every_day
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.update_frequency_short
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.ReportingLocatorType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.WidgetLocatorInfo
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.detailsLocator

/**
 * lastUpdateDate is shown exactly as passed, with no formatting; the default frequency is read
 * from resources during composition.
 */
@Composable
fun UpdateInfoShort(
    lastUpdateDate: String,
    widgetType: WidgetType,
    modifier: Modifier = Modifier,
    updateFrequency: String = stringResource(Res.string.update_frequency_every_day),
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The date and frequency texts use different locator kinds, so tests can find each one on
        // its own for the same widget.
        Text(
            text = lastUpdateDate,
            modifier = Modifier.detailsLocator(
                WidgetLocatorInfo(
                    widgetType,
                    ReportingLocatorType.UpdateSectionShortDate,
                )
            ),
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.titleSmall,
        )
        // The weighted spacer takes all leftover width and pushes the frequency text to the right
        // edge; without it both texts would sit together at the start.
        Spacer(modifier = Modifier.weight(1f))
        // The prefix and frequency are joined with no separator, so any spacing must come from the
        // strings. Bottom alignment overrides the row's Top, so the two texts line up at their
        // bottom edges.
        Text(
            text = stringResource(Res.string.update_frequency_short) + updateFrequency,
            modifier = Modifier
                .align(Alignment.Bottom)
                .detailsLocator(
                    WidgetLocatorInfo(
                        widgetType,
                        ReportingLocatorType.UpdateSectionShortTimeLine,
                    )
                ),
            color = HaloTheme.colors.outlineVariant,
            style = HaloTheme.typography.bodySmall,
        )
    }
}

@Composable
@Preview
private fun UpdateInfoShortPreview() {
    HaloTheme {
        // Only the required arguments are passed, so the preview shows the default every-day
        // frequency.
        UpdateInfoShort(
            lastUpdateDate = "Актуальность данных на: 4 января",
            widgetType = WidgetType.RTO_DAILY_TSX,
        )
    }
}
