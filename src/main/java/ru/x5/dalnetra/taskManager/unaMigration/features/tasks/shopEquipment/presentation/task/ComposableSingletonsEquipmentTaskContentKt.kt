/*
 * Defines three composable slot lambdas, and each draws a 24-size design-system icon tinted with
 * the theme's primary colour and with no content description. Keeping them as top-level values
 * lets callers pass the same lambda instance instead of building a new one on every recomposition.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.presentation.task

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.PriceTag
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Printer
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ScannerBarcodeRay
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Draws the barcode-scanner icon. Unlike the badge lambda, it has no BoxScope receiver, so it fits
 * a plain composable slot.
 */
internal val lambda635784730: @Composable () -> Unit = {
    Icon(
        icon = HaloIcons.X24.ScannerBarcodeRay,
        contentDescription = null,
        tint = HaloTheme.colors.primary
    )
}

/**
 * Draws the price-tag icon, with the same plain, receiver-less slot signature as the scanner
 * lambda.
 */
internal val lambda1786617373: @Composable () -> Unit = {
    Icon(
        icon = HaloIcons.X24.PriceTag,
        contentDescription = null,
        tint = HaloTheme.colors.primary
    )
}

// Badge content shown inside LegacyIconBadge
internal val lambda1782478233: @Composable BoxScope.() -> Unit = {
    Icon(
        icon = HaloIcons.X24.Printer,
        contentDescription = null,
        tint = HaloTheme.colors.primary
    )
}
