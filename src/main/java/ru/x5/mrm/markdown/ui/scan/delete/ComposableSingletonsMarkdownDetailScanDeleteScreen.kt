package ru.x5.mrm.markdown.ui.scan.delete

import androidx.compose.runtime.Composable

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

/**
 * Cross icon content used by the delete screen.
 */
internal val crossIconContent: @Composable () -> Unit = {
    Icon(AppTheme.icons.x24.cross)
}
