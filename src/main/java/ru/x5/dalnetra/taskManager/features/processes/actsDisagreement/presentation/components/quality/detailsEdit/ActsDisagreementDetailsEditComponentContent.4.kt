package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.detailsEdit

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.dropdown1
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

// Read-only field with a title and a value that opens a selection on click.
@Composable
private fun ReadOnlyClickableField(
    title: String,
    value: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Padding comes after background and clickable, so the tinted shape and the click target both
    // cover the whole field, padding included.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = HaloTheme.colors.surfaceContainerLow,
                shape = HaloTheme.shapes.large,
            )
            .clickable(onClick = onClick)
            .padding(horizontal = HaloTheme.spacings.m8, vertical = HaloTheme.spacings.m4),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weight lets the text take all width left over after the icon, keeping the icon at
        // the end edge.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        ) {
            // The title is cut to one line with an ellipsis, while the value below may wrap.
            Text(
                text = title,
                style = HaloTheme.typography.labelMedium,
                color = HaloTheme.colors.outlineVariant,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            Text(
                text = value,
                style = HaloTheme.typography.bodyLarge,
                color = HaloTheme.colors.onSurface,
            )
        }
        // With no content description, screen readers skip the icon.
        Icon(
            imageVector = HaloIcons.X24.dropdown1,
            contentDescription = null,
        )
    }
}
