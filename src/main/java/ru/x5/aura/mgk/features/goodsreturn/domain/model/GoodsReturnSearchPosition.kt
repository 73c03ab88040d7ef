/*
 * Holds one goods-return search result as an immutable value that kotlinx can serialize, reusing
 * GoodsReturnPosition's nested VetRisk and ShelfLifeNecessity types, with nullable barcode info
 * and add message.
 */
package ru.x5.aura.mgk.features.goodsreturn.domain.model

import kotlinx.serialization.Serializable
import ru.x5.aura.mgk.common.domain.uomcode.model.UomCode
import ru.x5.aura.mgk.features.goods.domain.model.InfoFromBarcode
import ru.x5.aura.mgk.features.goods.domain.model.PriceTagBarcodeInfo

/**
 * The generated serializer needs every property type, including UomCode and the nested types, to
 * be serializable as well.
 */
@Serializable
data class GoodsReturnSearchPosition(
    val article: String,
    val fullName: String,
    val merchGroup: String,
    val uomCode: UomCode,
    val alcohol: Boolean,
    val vetRisk: GoodsReturnPosition.VetRisk,
    val shelfLifeNecessity: GoodsReturnPosition.ShelfLifeNecessity,
    val infoFromBarcode: InfoFromBarcode<PriceTagBarcodeInfo>?,
    val addAllowed: Boolean,
    val messageForAdd: String?,
    val shelfLifeDaysLimit: Int
)
