/*
 * Draws a circular icon button centered in a square slot the height of the toolbar, so it can
 * stand alone over content without a full app bar. The light and dark previews both render one
 * shared illustration inside AppTheme, changing only isDarkMode, so each theme's colors can be
 * checked on the same layout.
 */
package ru.x5.mrm.composeUiComponents.appBar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.AppIcon
import ru.x5.mrm.composeResources.icon.Icon

/**
 * By default the button shows the arrowBack icon. With a null onClick the button is still drawn
 * and clickable, but a tap does nothing.
 */
@Composable
fun TopBarStandaloneButton(
    modifier: Modifier = Modifier,
    icon: AppIcon = AppTheme.icons.x24.arrowBack,
    onClick: (() -> Unit)? = null,
    contentColor: Color = AppTheme.colors.iconWhite,
    backgroundColor: Color = AppTheme.colors.overlay64
) {
    Box(modifier) {
        // The outer Box takes the caller's modifier. This inner square, toolbarHeight on each
        // side, centers the fixed 48 dp button inside it.
        Box(
            modifier = Modifier.size(AppTheme.dimens.size.toolbarHeight),
            contentAlignment = Alignment.Center
        ) {
            IconButton(
                onClick = { onClick?.invoke() },
                modifier = Modifier
                    .size(48.dp)
                    .clip(CircleShape)
                    .background(backgroundColor)
            ) {
                Icon(icon = icon, tint = contentColor)
            }
        }
    }
}

/** Превью. */
@Composable
private fun TopBarButtonLightPreview() {
    AppTheme(isDarkMode = false) {
        TopBarButtonPreview()
    }
}

/** Превью. */
@Composable
private fun TopBarButtonDarkPreview() {
    AppTheme(isDarkMode = true) {
        TopBarButtonPreview()
    }
}

/** Иллюстрация элемента. */
@Composable
internal fun TopBarButtonPreview() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.background5)
            .padding(AppTheme.dimens.offset.side),
        contentAlignment = Alignment.Center
    ) {
        Row(
            modifier = Modifier.wrapContentWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The end padding puts a gap between the two buttons in the row. Neither button gets
            // an onClick, so the preview shows only looks.
            TopBarStandaloneButton(
                modifier = Modifier.padding(end = AppTheme.dimens.offset.side),
                icon = AppTheme.icons.x24.arrowBack
            )

            TopBarStandaloneButton(icon = AppTheme.icons.x24.cross)
        }
    }
}
