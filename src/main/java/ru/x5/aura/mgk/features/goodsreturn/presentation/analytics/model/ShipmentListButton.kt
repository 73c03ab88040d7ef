/*
 * Sealed set of three shipment-list analytics buttons; each object overrides name with a fixed
 * literal, so renaming an object leaves its reported string unchanged.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.Button

internal sealed class ShipmentListButton : Button() {

    data object Create : ShipmentListButton() {
        override val name: String = "CREATE_CLICKED"
    }

    data object Archive : ShipmentListButton() {
        override val name: String = "ARCHIVE_CLICKED"
    }

    data object Sort : ShipmentListButton() {
        override val name: String = "SORT_CLICKED"
    }
}
