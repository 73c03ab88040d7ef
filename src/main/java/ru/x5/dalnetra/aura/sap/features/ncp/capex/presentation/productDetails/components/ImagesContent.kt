package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.productDetails.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Camera

// Camera icon shown inside a product photo when no image is available
internal val photoPlaceholderSecondary: @Composable BoxScope.() -> Unit = {
    Icon(
        HaloIcons.X24.Camera,
        Modifier.size(96.dp)
    )
}

/**
 * Draws the same X24 Camera icon at the same 96dp size as photoPlaceholderSecondary, so either
 * lambda shows an identical placeholder.
 */
internal val photoPlaceholder: @Composable BoxScope.() -> Unit = {
    Icon(
        HaloIcons.X24.Camera,
        Modifier.size(96.dp)
    )
}
