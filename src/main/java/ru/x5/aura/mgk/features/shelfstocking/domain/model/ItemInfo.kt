/*
 * Serializable data for one item: its identifiers and names, unit of measure, merchandise group,
 * optional quantity and distribution figures, and the storage places where it is kept.
 */
package ru.x5.aura.mgk.features.shelfstocking.domain.model

import kotlinx.serialization.Serializable
import ru.x5.aura.mgk.common.domain.uomcode.model.UomCode

@Serializable
data class ItemInfo(
    val itemId: String,
    val itemName: String,
    val uomCode: UomCode,
    val uomName: String,
    val merchGroupId: String,
    val merchGroupName: String,
    val quant: Double?,
    val lastReceiptQuantity: Double?,
    val stock: Double?,
    val distributionInfo: DistributionInfo?,
    val itemPlaces: List<ItemStoragePlace>
)
