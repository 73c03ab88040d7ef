package ru.x5.dalnetra.taskManager.features.products.placement.presentation.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextOverflow
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

// Menu option row: an icon followed by a single-line, ellipsized label.
@Composable
private fun DropDownOption(
    icon: ImageVector,
    text: String,
) {
    // spacedBy puts the m8 gap only between the icon and the label, not before or after them.
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon is decorative, so screen readers announce only the label text, which already
        // names the option.
        Icon(
            imageVector = icon,
            tint = HaloTheme.colors.onSurfaceVariant,
            contentDescription = null,
        )
        Text(
            text = text,
            overflow = TextOverflow.Ellipsis,
            style = HaloTheme.typography.bodyLarge,
            maxLines = 1,
        )
    }
}
