/*
 * Shows a title and its description stacked in a left-aligned column on a surface-colored
 * container, both strings taken from the given data. The caller's modifier applies only to the
 * outer Surface, while the inner width and padding stay fixed.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
fun ElectronicNumber(
    modifier: Modifier = Modifier,
    data: ElectronicNumberData,
) {
    Surface(
        modifier = modifier,
        color = HaloTheme.colors.surface
    ) {
        // Because fillMaxWidth comes before padding, the column spans the whole Surface width and
        // the m8 inset is applied inside it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(HaloTheme.spacings.m8),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The title comes first, in the variant color and a smaller body style, so it sits
            // above the description and reads as less prominent.
            Text(
                text = data.title,
                color = HaloTheme.colors.onSurfaceVariant,
                style = HaloTheme.typography.bodyMedium
            )
            Text(
                text = data.description,
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.bodyLarge
            )
        }
    }
}
