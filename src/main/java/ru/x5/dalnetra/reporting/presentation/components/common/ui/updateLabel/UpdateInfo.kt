/*
 * Shows a widget's update details as two label/value rows: when the data was last updated and how
 * often it updates. Each row goes through UpdateStatus, which gets a label, a Text for the value,
 * and a locator type. Both value Texts carry their own locator, built from the same widgetType, so
 * tests can find the label and value of each row for a given widget.
 */
package ru.x5.dalnetra.reporting.presentation.components.common.ui.updateLabel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.last_update
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.update_frequency
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.update_frequency_every_day
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.ReportingLocatorType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.WidgetLocatorInfo
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.detailsLocator

/**
 * The default updateFrequency is read from string resources during composition, so callers who
 * pass nothing get the every-day text. widgetType has no default because all four locators depend
 * on it.
 */
@Composable
fun UpdateInfo(
    lastUpdateDate: String,
    modifier: Modifier = Modifier,
    updateFrequency: String = stringResource(Res.string.update_frequency_every_day),
    widgetType: WidgetType,
) {
    // Stacks the two rows with the theme's m2 spacing between them, aligned to the start edge.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        horizontalAlignment = Alignment.Start,
    ) {
        // lastUpdateDate is shown exactly as given, with no formatting. The row gets
        // UpdateSectionDate and its value Text gets UpdateSectionDateValue.
        UpdateStatus(
            label = stringResource(Res.string.last_update),
            value = {
                Text(
                    modifier = Modifier.detailsLocator(
                        locatorInfo = WidgetLocatorInfo(
                            widgetType = widgetType,
                            locatorType = ReportingLocatorType.UpdateSectionDateValue
                        )
                    ),
                    text = lastUpdateDate
                )
            },
            widgetType = widgetType,
            locatorType = ReportingLocatorType.UpdateSectionDate
        )
        // Mirrors the first row, using the TimeLine locator pair for the frequency row.
        UpdateStatus(
            label = stringResource(Res.string.update_frequency),
            value = {
                Text(
                    modifier = Modifier.detailsLocator(
                        locatorInfo = WidgetLocatorInfo(
                            widgetType = widgetType,
                            locatorType = ReportingLocatorType.UpdateSectionTimeLineValue
                        )
                    ),
                    text = updateFrequency
                )
            },
            widgetType = widgetType,
            locatorType = ReportingLocatorType.UpdateSectionTimeLine
        )
    }
}

@Composable
private fun UpdateInfoPreview() {
    // Wrapping in HaloTheme gives a theme to read HaloTheme.spacings from. The sample uses the
    // first WidgetType entry and the default frequency.
    HaloTheme {
        UpdateInfo(
            lastUpdateDate = "01.01.2024 10:00",
            widgetType = WidgetType.entries.first()
        )
    }
}
