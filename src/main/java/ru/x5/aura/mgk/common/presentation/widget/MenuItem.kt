/*
 * Renders a full-width, tappable menu row with a text label followed by a right-pointing chevron,
 * styled from the design-system theme. The caller supplies the label and the click handler, and
 * taps anywhere on the row call that handler.
 */
package ru.x5.aura.mgk.common.presentation.widget

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.chevron1Right
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
fun MenuItem(
    text: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // Because clickable sits on the Surface modifier, the tap area covers the whole row, including
    // the padding the Row adds inside it.
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onClick() },
        shape = HaloTheme.shapes.medium,
        color = HaloTheme.colors.surfaceContainerLow
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = HaloTheme.spacings.m8,
                    vertical = HaloTheme.spacings.m8
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = text,
                modifier = Modifier.weight(1f),
                style = HaloTheme.typography.bodyMedium,
                color = HaloTheme.colors.onSurface
            )
            Spacer(modifier = Modifier.width(HaloTheme.spacings.m6))
            // A null contentDescription marks the chevron as decorative, so accessibility services
            // rely on the label text alone.
            HaloIcons.X24.chevron1Right.Icon(
                contentDescription = null,
                tint = HaloTheme.colors.onSurface
            )
        }
    }
}
