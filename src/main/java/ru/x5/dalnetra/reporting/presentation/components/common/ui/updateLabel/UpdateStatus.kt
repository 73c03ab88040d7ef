/*
 * Shows a full-width row with a text label at the start and a caller-supplied value composable at
 * the end, both in the theme's small body style and outline-variant color. The label gets a
 * details locator built from the given widget and locator types, while the value slot gets the
 * same style and color through composition locals.
 */
package ru.x5.dalnetra.reporting.presentation.components.common.ui.updateLabel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.detailsLocator
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.ReportingLocatorType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.WidgetLocatorInfo

/**
 * The value slot is a composable rather than a string, so callers can pass any content; only
 * children that read the local text style and content color inherit the label's look.
 */
@Composable
fun UpdateStatus(
    label: String,
    value: @Composable () -> Unit,
    widgetType: WidgetType,
    locatorType: ReportingLocatorType,
    modifier: Modifier = Modifier
) {
    // SpaceBetween pushes the label and value to opposite edges, and centering keeps them level
    // when their heights differ.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only the label is tagged with the locator; this function adds none to the value content.
        Text(
            modifier = Modifier.detailsLocator(
                WidgetLocatorInfo(
                    widgetType = widgetType,
                    locatorType = locatorType
                )
            ),
            text = label,
            style = HaloTheme.typography.bodySmall,
            color = HaloTheme.colors.outlineVariant,
        )

        // The value slot inherits the label's text style and color
        CompositionLocalProvider(
            LocalTextStyle provides HaloTheme.typography.bodySmall,
            LocalContentColor provides HaloTheme.colors.outlineVariant,
            content = value
        )
    }
}

@Preview
@Composable
private fun UpdateStatusPreview() {
    HaloTheme {
    }
}
