/*
 * Holds three fixed composable lambdas, each drawing one icon, kept as object properties so every
 * caller shares one instance rather than creating a new lambda.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholBoxAcceptance

import androidx.compose.runtime.Composable
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.info
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.scannerBarcodeRay
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

internal object ComposableSingletonsAlcoholBoxAcceptanceContent {
    val lambda668468007: @Composable () -> Unit = { Icon(HaloIcons.X24.arrowLeft, tint = HaloTheme.colors.onSurface) }
    /**
     * Tinted with onPrimary, unlike the arrow's onSurface tint.
     */
    val lambda2144239210: @Composable () -> Unit = { Icon(HaloIcons.X24.scannerBarcodeRay, tint = HaloTheme.colors.onPrimary) }

    /**
     * No tint is passed, so Icon's own default tint applies.
     */
    val lambda1340605250: @Composable () -> Unit = { Icon(HaloIcons.X24.info) }
}
