/*
 * Holds two composable icon slots, each drawing a 24-size Halo icon with no content description.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.searchPallet

import androidx.compose.runtime.Composable
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.scannerBarcodeRay
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * A null contentDescription keeps accessibility services from announcing the icon, so any label
 * must come from the surrounding control.
 */
val arrowLeftIcon: @Composable () -> Unit = {
    Icon(
        imageVector = HaloIcons.X24.arrowLeft,
        contentDescription = null,
        tint = HaloTheme.colors.onSurface
    )
}

/**
 * Unlike the arrow, this is tinted onPrimary, the theme colour for content drawn over the primary
 * colour.
 */
val scannerBarcodeIcon: @Composable () -> Unit = {
    Icon(
        imageVector = HaloIcons.X24.scannerBarcodeRay,
        contentDescription = null,
        tint = HaloTheme.colors.onPrimary
    )
}
