/*
 * Wraps an item's info together with a nullable list of action affordances, and answers for four
 * storage actions (scanning the source QR, scanning the target QR, offering a pending distribution
 * quantity, entering a quantity) whether each is allowed and what its description is, by
 * delegating to the has and description extensions on that list.
 */
package ru.x5.aura.mgk.features.shelfstocking.domain.model

import kotlinx.serialization.Serializable
import ru.x5.aura.mgk.common.domain.model.AffordanceWithDescription
import ru.x5.aura.mgk.common.domain.model.AffordanceWithDescription.Companion.description
import ru.x5.aura.mgk.common.domain.model.AffordanceWithDescription.Companion.has

@Serializable
data class ItemStorageInfo(
    val affordances: List<AffordanceWithDescription<ItemStorageAffordances.ItemStorageAction>>?,
    val itemInfo: ItemInfo,
) {

    /**
     * Each can check pairs with a description getter below that is keyed to the same enum value,
     * so they must change together.
     */
    fun canScanQrSource() = affordances.has(ItemStorageAffordances.ItemStorageAction.SCAN_QR_SOURCE)
    fun canScanQrTarget() = affordances.has(ItemStorageAffordances.ItemStorageAction.SCAN_QR_TARGET)
    fun canOfferPendingDistributionQuantity() =
        affordances.has(ItemStorageAffordances.ItemStorageAction.OFFER_PENDING_DISTRIBUTION_QUANTITY)

    fun canInputQuantity() =
        affordances.has(ItemStorageAffordances.ItemStorageAction.INPUT_QUANTITY)

    /**
     * The return type is inferred from the description extension.
     */
    fun scanQrSourceDescription() =
        affordances.description(ItemStorageAffordances.ItemStorageAction.SCAN_QR_SOURCE)

    fun scanQrTargetDescription() =
        affordances.description(ItemStorageAffordances.ItemStorageAction.SCAN_QR_TARGET)

    fun offerPendingDistributionQuantityDescription() =
        affordances.description(ItemStorageAffordances.ItemStorageAction.OFFER_PENDING_DISTRIBUTION_QUANTITY)

    fun inputQuantityDescription() =
        affordances.description(ItemStorageAffordances.ItemStorageAction.INPUT_QUANTITY)

}
