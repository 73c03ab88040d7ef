/*
 * Serializable pallet position of a reclamation, holding the goods identity, unit, counted and
 * incoming quantities, and production and shelf-life dates. Two derived flags read the shelf-life
 * requirement, which defaults to NOT_REQUIRED.
 */
package ru.x5.aura.mgk.features.incomings.domain.model.reclamation

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable
import ru.x5.aura.mgk.common.domain.uomcode.model.UomCode

@Serializable
data class ReclamationQuantityPalletPosition(
    val id: String,
    val plu: String,
    val goodsName: String,
    val uomCode: UomCode,
    val countedQuantity: Double?,
    val incomingQuantity: Double?,
    val productionDateTime: LocalDateTime?,
    val shelfLifeDateTime: LocalDateTime?,
    val isManualCountAllowed: Boolean,
    val shelfLifeForOverDeliveredRequired: ReclamationGoodsItem.ShelfLifeForOverDeliveredRequired = ReclamationGoodsItem.ShelfLifeForOverDeliveredRequired.NOT_REQUIRED,
    val isShelfLifeLocked: Boolean = false,
    val prefillQuantity: Double? = null
) {
    /**
     * True only for REQUIRED_WITH_HOURS. Getter-only, so it has no backing field and is not
     * serialized.
     */
    val withHours: Boolean
        get() = shelfLifeForOverDeliveredRequired == ReclamationGoodsItem.ShelfLifeForOverDeliveredRequired.REQUIRED_WITH_HOURS

    /**
     * True for both REQUIRED variants, with or without hours; any other value gives false.
     */
    val shelfLifeNecessity: Boolean
        get() = shelfLifeForOverDeliveredRequired in listOf(
            ReclamationGoodsItem.ShelfLifeForOverDeliveredRequired.REQUIRED_WITHOUT_HOURS,
            ReclamationGoodsItem.ShelfLifeForOverDeliveredRequired.REQUIRED_WITH_HOURS,
        )
}
