/*
 * Models rows of a shipment position list: a row holds either one ShipmentPosition or a group of
 * them. A group reads its plu and name from its first member and recomputes its totals from all
 * members each time they are read.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position

import ru.x5.aura.mgk.common.utils.sumValues
import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.ShipmentPosition

sealed interface ShipmentPositionListItem {
    val plu: String
    val name: String?
    val quantity: Double?
    val targetQuantity: Double?

    data class Single(val position: ShipmentPosition) : ShipmentPositionListItem {
        override val plu: String get() = position.plu
        override val name: String? get() = position.itemName

        override val quantity: Double? get() = position.quantity
        override val targetQuantity: Double? get() = position.targetQuantity
    }

    /**
     * The list must not be empty, because first() throws on an empty list; the plu and name of any
     * later members are ignored.
     */
    data class Multiple(val positions: List<ShipmentPosition>) : ShipmentPositionListItem {
        override val plu: String get() = positions.first().plu
        override val name: String? get() = positions.first().itemName
        override val quantity get() = positions.sumValues { it.quantity }
        override val targetQuantity get() = positions.sumValues { it.targetQuantity }

        /**
         * Only groups expose vsdQuantity, so a caller must check that a row is Multiple before
         * reading it.
         */
        val vsdQuantity get() = positions.sumValues { it.vsdQuantity }
    }
}
