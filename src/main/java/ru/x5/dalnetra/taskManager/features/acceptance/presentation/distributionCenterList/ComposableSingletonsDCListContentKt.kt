package ru.x5.dalnetra.taskManager.features.acceptance.presentation.distributionCenterList

import androidx.compose.runtime.Composable

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.scannerBarcodeRay
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

// Scanner icon with default styling
internal val scanIconContent: @Composable () -> Unit = {
    HaloIcons.X24.scannerBarcodeRay.Icon()
}

// Back arrow icon tinted with the surface content colour
internal val backIconContent: @Composable () -> Unit = {
    HaloIcons.X24.arrowLeft.Icon(
        tint = HaloTheme.colors.onSurface
    )
}
