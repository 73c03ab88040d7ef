/*
 * Draws one settings row with a title and description on the left and a checkbox on the right. The
 * row keeps no state: the caller supplies `isChecked`, receives the requested value through
 * `onCheckedChange`, and must pass it back in for the checkbox to change. The `isReadOnly` flag
 * disables the checkbox.
 */
package ru.x5.dalnetra.features.settings.presentation.main.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight

import ru.x5.dalnetra.aura.common.ui.ds.components.control.HaloCheckbox
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
fun ResetSettingsItem(
    title: String,
    description: String,
    isReadOnly: Boolean = false,
    isChecked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = HaloTheme.spacings.m8,
                top = HaloTheme.spacings.m12,
                end = HaloTheme.spacings.m8,
                bottom = HaloTheme.spacings.m12
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Weight 1f gives the text all the width the checkbox doesn't use, and the end padding
        // keeps wrapped text clear of it. The title and description are spaced 4 apart.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(end = HaloTheme.spacings.m8),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
            horizontalAlignment = Alignment.Start
        ) {
            // The title uses the body style at medium weight rather than a title style, so it
            // differs from the description only by weight and color.
            Text(
                text = title,
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Medium)
            )
            Text(
                text = description,
                color = HaloTheme.colors.onSurfaceVariant,
                style = HaloTheme.typography.bodyMedium
            )
        }

        // The checkbox keeps its own size at the row's end and is disabled in read-only mode, so
        // it then reports no changes.
        HaloCheckbox(
            checked = isChecked,
            enabled = !isReadOnly,
            onCheckedChange = onCheckedChange
        )
    }
}
