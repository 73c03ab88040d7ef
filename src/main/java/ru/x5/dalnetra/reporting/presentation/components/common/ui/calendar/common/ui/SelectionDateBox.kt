/*
 * Draws a full-width rounded card that shows a labeled start date, a labeled end date and a
 * calendar icon in one row, and sends a tap anywhere on the card to a single onClick. Dates come
 * in as ready-made strings, so nothing here parses or checks them. A private helper draws each
 * label and value pair and gives both texts test tags built from one base tag. A sample renders
 * the card with fixed dates inside HaloTheme.
 */
package ru.x5.dalnetra.reporting.presentation.components.common.ui.calendar.common.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.end_period
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.start_period
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import androidx.compose.material3.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.calendar
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
fun SelectionDateBox(
    dateStart: String,
    dateEnd: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Modifier order matters: clip comes before background and clickable, so both the fill and the
    // ripple follow the large shape, and padding comes last, so the padded area stays tappable.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(HaloTheme.shapes.large)
            .background(HaloTheme.colors.surfaceContainerLow)
            .clickable(onClick = onClick)
            .padding(start = 16.dp, end = 16.dp, top = 16.dp, bottom = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The base tag "DateStartRow" becomes "DateStartRow_Label" and "DateStartRow_Value" in the
        // helper.
        LabeledDateRow(
            label = stringResource(Res.string.start_period),
            dateText = dateStart,
            testTag = "DateStartRow"
        )

        // weight(1f) gives this box all the width the start row and icon leave free, which pushes
        // the icon to the far end.
        Box(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = HaloTheme.spacings.m5, vertical = 0.dp),
            contentAlignment = Alignment.TopStart
        ) {
            LabeledDateRow(
                label = stringResource(Res.string.end_period),
                dateText = dateEnd,
                testTag = "DateEndRow"
            )
        }

        // A null contentDescription marks the icon as decorative, so accessibility services skip
        // it.
        Icon(
            imageVector = HaloIcons.X16.calendar, contentDescription = null)
    }
}

@Composable
private fun LabeledDateRow(
    label: String,
    dateText: String,
    testTag: String
) {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = label,
            style = HaloTheme.typography.bodyLarge,
            color = HaloTheme.colors.outlineVariant,
            modifier = Modifier.testTag("${testTag}_Label")
        )
        Spacer(modifier = Modifier.width(4.dp))
        Text(
            text = dateText,
            style = HaloTheme.typography.bodyLarge,
            color = HaloTheme.colors.onSurface,
            modifier = Modifier.testTag("${testTag}_Value")
        )
    }
}

/**
 * HaloTheme wraps the card because its shapes, colors, spacings and typography are all read from
 * the theme.
 */
@Composable
private fun SelectionDateBoxPreview() {
    HaloTheme {
        SelectionDateBox(
            dateStart = "01.01.2025",
            dateEnd = "31.01.2025",
            onClick = {}
        )
    }
}
