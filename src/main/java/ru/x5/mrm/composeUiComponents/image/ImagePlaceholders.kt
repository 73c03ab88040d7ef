package ru.x5.mrm.composeUiComponents.image

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.loader.CloverProgress

/** Shown while an image loads: the app's spinning clover. */
@Composable
fun AppLoadingProgress(modifier: Modifier = Modifier) {
    CloverProgress(modifier = modifier)
}

/** A small circular progress indicator, for thumbnails while their image loads. */
@Composable
fun CirclePlaceholder(modifier: Modifier = Modifier) {
    CircularProgressIndicator(
        modifier = modifier.size(AppTheme.dimens.size.icon),
        color = AppTheme.colors.accent,
    )
}

/** Shown when an image failed to load. */
@Composable
fun ErrorPlaceholder(modifier: Modifier = Modifier) {
    Icon(
        icon = AppTheme.icons.x24.imageBroken,
        modifier = modifier,
        tint = AppTheme.colors.iconAdditional,
    )
}

/** Shown when there is no image to load. */
@Composable
fun NoImagePlaceholder(modifier: Modifier = Modifier) {
    Icon(
        icon = AppTheme.icons.x24.imageNotFound,
        modifier = modifier,
        tint = AppTheme.colors.iconAdditional,
    )
}
