/*
 * Suspending component extension that only delegates to loadShipment, adding no logic.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position

internal suspend fun DefaultShipmentPositionOverviewComponent.createAlcoholSetScanLoad() { loadShipment() }
