package ru.x5.aura.mgk.features.goodsreturn.presentation.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.Screen

/**
 * Sealed, so these are the only screens. getName returns fixed literals, so renaming an object
 * leaves its string unchanged.
 */
internal sealed class GoodsReturnScreen : Screen() {

    data object ShipmentList : GoodsReturnScreen() {
        override fun getName(): String = "SHIPMENT_LIST"
    }

    data object ShipmentListSort : GoodsReturnScreen() {
        override fun getName(): String = "SHIPMENT_LIST_SORT"
    }

    data object ShipmentReclamationInfo : GoodsReturnScreen() {
        override fun getName(): String = "SHIPMENT_RECLAMATION_INFO"
    }
}
