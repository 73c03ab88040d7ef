package ru.x5.dalnetra.features.fivePost.shipment.presentation.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.info
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

// Content of the header banner: an info icon followed by the message text.
@Composable
private fun HeaderBannerContent(
    message: String,
) {
    // spacedBy adds the m8 gap only between icon and text; the padding supplies the outer edges.
    // Centering keeps the icon level when the message wraps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(HaloTheme.spacings.m8),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Null content description makes screen readers skip the icon, leaving the message text to
        // carry the meaning.
        Icon(
            imageVector = HaloIcons.X24.info,
            contentDescription = null,
            tint = HaloTheme.colors.onPrimary,
        )
        // Uses the same onPrimary color as the icon tint.
        Text(
            text = message,
            color = HaloTheme.colors.onPrimary,
            style = HaloTheme.typography.bodyLarge,
        )
    }
}
