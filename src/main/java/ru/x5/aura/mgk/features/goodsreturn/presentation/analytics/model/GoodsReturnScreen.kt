package ru.x5.aura.mgk.features.goodsreturn.presentation.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.Screen

/**
 * Sealed, so these are the only screens. name holds fixed literals, so renaming an object
 * leaves its string unchanged.
 */
internal sealed class GoodsReturnScreen : Screen() {

    data object ShipmentList : GoodsReturnScreen() {
        override val name: String = "SHIPMENT_LIST"
    }

    data object ShipmentListSort : GoodsReturnScreen() {
        override val name: String = "SHIPMENT_LIST_SORT"
    }

    data object ShipmentReclamationInfo : GoodsReturnScreen() {
        override val name: String = "SHIPMENT_RECLAMATION_INFO"
    }
}
