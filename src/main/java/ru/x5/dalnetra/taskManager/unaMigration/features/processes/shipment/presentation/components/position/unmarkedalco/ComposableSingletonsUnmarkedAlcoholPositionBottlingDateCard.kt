/*
 * Holds fixed composable lambdas for the unmarked-alcohol bottling date card as shared values: two
 * localized titles, a menu icon and a sample card built with the current date and time. Each
 * lambda reads its string or theme colour only when it is composed, so locale and theme changes
 * show up without rebuilding the object.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.components.position.unmarkedalco

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__produced
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__quantity

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.MenuMeatballs
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.time.now
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.components.position.model.UiShipmentPosition

import kotlinx.datetime.LocalDateTime

/**
 * As an object, each property is created once and every caller reuses the same lambda instance.
 */
internal object ComposableSingletonsUnmarkedAlcoholPositionBottlingDateCardKt {
    /**
     * Label for the production date, resolved through stringResource at composition so it follows
     * the current locale.
     */
    val producedTitle: @Composable () -> Unit = {
        Text(stringResource(Res.string.features_shipment__produced))
    }

    /**
     * Label for the quantity, resolved the same way as the produced title.
     */
    val quantityTitle: @Composable () -> Unit = {
        Text(stringResource(Res.string.features_shipment__quantity))
    }

    /**
     * Tint comes from HaloTheme.colors at composition, so the icon follows theme switches.
     */
    val menuIcon: @Composable () -> Unit = {
        Icon(HaloIcons.X24.MenuMeatballs, null, HaloTheme.colors.onSurfaceVariant)
    }

    // Sample card with the current date/time and a no-op click handler
    val bottlingDateCardPreview: @Composable () -> Unit = {
        val bottlingDate = UiShipmentPosition.UiUnmarkedAlcoholPosition.UiBottlingDate(0L, LocalDateTime.now(), 2.0f)
        val unit = ProductUnit.ST
        UnmarkedAlcoholPositionBottlingDateCard(bottlingDate, unit) {}
    }
}
