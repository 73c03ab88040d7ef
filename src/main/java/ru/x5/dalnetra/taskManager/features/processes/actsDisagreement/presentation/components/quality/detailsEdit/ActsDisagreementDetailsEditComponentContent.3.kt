package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.detailsEdit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

// Read-only field: a single-line label above its value.
@Composable
private fun ReadOnlyField(
    title: String,
    value: String,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier sizes and places the whole label-and-value pair.
    Column(
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        horizontalAlignment = Alignment.Start,
        modifier = modifier,
    ) {
        // The label is clipped to one line with an ellipsis, so a long title never pushes the
        // value down.
        Text(
            text = title,
            color = HaloTheme.colors.outlineVariant,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = HaloTheme.typography.labelMedium,
        )

        // The value sets no maxLines or overflow, so long text wraps in full and is never cut off.
        Text(
            text = value,
            style = HaloTheme.typography.bodyLarge,
            color = HaloTheme.colors.onSurface,
        )
    }
}
