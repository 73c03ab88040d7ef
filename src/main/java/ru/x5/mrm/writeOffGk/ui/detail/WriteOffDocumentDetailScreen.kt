package ru.x5.mrm.writeOffGk.ui.detail

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

/**
 * Top-level vals, so every recomposition gets the same lambda instance instead of a new one.
 */
private val arrowBackIcon: @Composable () -> Unit = {
    Icon(
        icon = AppTheme.icons.x24.arrowBack,
        tint = AppTheme.colors.iconPrimary,
    )
}

private val trashIcon: @Composable () -> Unit = {
    Icon(
        icon = AppTheme.icons.x24.trash,
        tint = AppTheme.colors.iconPrimary,
    )
}

private val scanBarcodeIconWhite: @Composable () -> Unit = {
    Icon(
        icon = AppTheme.icons.x24.scanBarcodeRay,
        tint = AppTheme.colors.iconWhite,
    )
}

/**
 * The BoxScope receiver lets this slot content be placed inside a Box-based button.
 */
private val appTextButtonIconFirst: @Composable BoxScope.() -> Unit = {
    Icon(
        icon = AppTheme.icons.x24.scanBarcodeRay,
        tint = AppTheme.colors.accent,
    )
}

/**
 * Same icon and tint as appTextButtonIconFirst; kept as a separate instance.
 */
private val appTextButtonIconSecond: @Composable BoxScope.() -> Unit = {
    Icon(
        icon = AppTheme.icons.x24.scanBarcodeRay,
        tint = AppTheme.colors.accent,
    )
}
