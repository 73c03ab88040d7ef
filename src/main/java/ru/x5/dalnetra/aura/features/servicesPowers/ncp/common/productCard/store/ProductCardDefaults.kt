/*
 * Shared default dimensions for the product card, here the 24dp zoom-in button size.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.productCard.store

import androidx.compose.ui.unit.dp

object ProductCardDefaults {
    val zoomInButtonSize = 24.dp
}
