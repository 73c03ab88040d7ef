/*
 * Renders a row of two equal-width, read-only lookalike text fields for an incident's date and
 * time. Tapping either one only calls a callback from the caller, so picking and storing the value
 * happen elsewhere. IncidentDateTime turns null values into empty text and passes each one to the
 * private FakeTextField. FakeTextField draws a themed surface and shows either the text or a
 * dimmed placeholder, plus optional trailing content.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.incidentInfo.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldDefaults
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.utils.clickableNoIndication
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.calendar

/**
 * A null date or time is shown as an empty string, which makes FakeTextField fall back to its
 * placeholder.
 */
@Composable
internal fun IncidentDateTime(
    date: String?,
    time: String?,
    onDatePickClick: () -> Unit,
    onTimePickClick: () -> Unit,
    modifier: Modifier = Modifier,
) {

    // Both children use weight 1f, so they split the width left after the m2 gap equally.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        verticalAlignment = Alignment.Top,
    ) {
        // The date field alone gets a calendar icon as trailing content, and its test tag lets UI
        // tests find it.
        FakeTextField(
            text = date ?: "",
            modifier = Modifier
                .weight(1f)
                .testTag(tag = "Reports_ReportDate"),
            onClick = onDatePickClick,
            trailingContent = {
                Icon(
                    imageVector = HaloIcons.X24.calendar,
                    contentDescription = null,
                )
            },
            placeholder = { Text("Date of Incident") },
        )

        // With no trailing content, the time field's text box fills the whole padded row.
        FakeTextField(
            text = time ?: "",
            modifier = Modifier
                .weight(1f)
                .testTag(tag = "Reports_ReportTime"),
            onClick = onTimePickClick,
            trailingContent = null,
            placeholder = { Text("Time of Incident") },
        )
    }
}

@Composable
private fun FakeTextField(
    text: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    trailingContent: @Composable (() -> Unit)? = null,
    placeholder: @Composable (() -> Unit)? = null,
) {
    // Colors come from the design system's text field defaults, so this lookalike matches real
    // editable fields.
    val colors = HaloTextFieldDefaults.colors()

    Surface(
        modifier = modifier,
        shape = HaloTheme.shapes.large,
        color = colors.container,
        contentColor = colors.input,
    ) {
        // The clickable modifier comes before the padding, so the padded edge also responds to
        // taps, with no visual indication.
        Row(
            modifier = Modifier
                .clickableNoIndication(onClick = onClick)
                .padding(HaloTheme.spacings.m8),
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The weighted box takes the free space and pushes any trailing content to the end of
            // the row.
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.TopStart,
            ) {
                ProvideTextStyle(HaloTheme.typography.bodyLarge) {
                    // Only an empty string shows the placeholder; in the preview, time "" displays
                    // "Time of Incident".
                    if (text.isNotEmpty()) {
                        Text(text = text)
                    } else {
                        // Copies the current bodyLarge style and overrides only its color with the
                        // theme's outline color.
                        ProvideTextStyle(
                            LocalTextStyle.current.copy(
                                color = HaloTheme.colors.outline,
                            )
                        ) {
                            placeholder?.invoke()
                        }
                    }
                }
            }

            trailingContent?.invoke()
        }
    }
}

@Preview
@Composable
private fun Preview() {
    // The preview pairs a filled date with an empty time, showing both display states.
    HaloTheme {
        IncidentDateTime(
            date = "12-21-2003",
            time = "",
            onDatePickClick = {},
            onTimePickClick = {},
        )
    }
}
