/*
 * Serializable shipment list holding an optional message, the shipments, and a nullable list of
 * permitted actions.
 */
package ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments

import kotlinx.serialization.Serializable
import ru.x5.aura.mgk.common.domain.model.Affordances

@Serializable
data class ShipmentList(
    val message: String?,
    val shipments: List<Shipment>,
    val affordances: List<ShipmentListAffordances>?,
) {

    @Serializable
    enum class ShipmentListAffordances(override val value: String) : Affordances {
        /**
         * Supplies "create" as the Affordances value; a null affordances list is distinct from an
         * empty one.
         */
        CREATE("create")
    }
}
