package ru.x5.una.features.home.presentation.checks

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.theme.icon.Icon
import ru.x5.una.ui.theme.icon.UnaIcon

@Composable
private fun Item(
    icon: UnaIcon,
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Clickable comes before padding, so the side insets also respond to taps. Height is fixed
    // rather than a minimum, so every item has the same height.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(UnaTheme.dimens.size.listCellMinHeight)
            .clickable(onClick = onClick)
            .padding(horizontal = UnaTheme.dimens.offset.side),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            image = icon,
            tint = UnaTheme.colors.contentSecondary
        )

        Spacer(modifier = Modifier.width(UnaTheme.dimens.offset.side))

        // Weight gives the text only the width left after the icon and spacer.
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            style = UnaTheme.typography.bodyLarge
        )
    }
}
