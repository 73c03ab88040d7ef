package ru.x5.mrm.acceptance.ui.searchPallet

import androidx.compose.runtime.Composable

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

/**
 * иконка крестика
 */
private val clearIcon: @Composable () -> Unit = {
    Icon(
        icon = AppTheme.icons.x24.cross,
        contentDescription = null,
        tint = AppTheme.colors.iconPrimary
    )
}

/**
 * иконка сканирования штрихкода
 */
private val scanIcon: @Composable () -> Unit = {
    Icon(
        icon = AppTheme.icons.x24.scanBarcodeRay,
        contentDescription = null,
        tint = AppTheme.colors.iconWhite
    )
}
