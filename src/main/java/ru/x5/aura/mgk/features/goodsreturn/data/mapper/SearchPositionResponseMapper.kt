/*
 * Converts a product search result into a search position for the goods return flow. The unit code
 * is resolved once and passed along with the barcode to the short barcode-info mapper. Missing
 * optional values fall back to defaults: an empty merch group, NOT_REQUIRED shelf life, no
 * permission to add and a shelf-life day limit of zero.
 */
package ru.x5.aura.mgk.features.goodsreturn.data.mapper

import ru.x5.aura.mgk.common.data.mapper.Mapper
import ru.x5.aura.mgk.common.domain.uomcode.model.UomCode
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.SearchPositionResponse
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.VeterinaryRiskCategoryResponse
import ru.x5.aura.mgk.features.goodsreturn.domain.model.GoodsReturnPosition
import ru.x5.aura.mgk.features.goodsreturn.domain.model.GoodsReturnSearchPosition

class SearchPositionResponseMapper(
    private val shortInfoFromBarcodeMapper: ShortInfoFromBarcodeMapper,
) : Mapper<SearchPositionResponse, GoodsReturnSearchPosition> {

    override fun map(t: SearchPositionResponse): GoodsReturnSearchPosition {
        // Resolved once because both the position's unit and the barcode info mapping use the same
        // value.
        val uomCode = UomCode.getValueByCode(t.unitOfMeasureCode)
        // addAllowed defaults to false, so a response without the flag does not allow adding.
        // messageForAdd is passed through and may stay null.
        return GoodsReturnSearchPosition(
            article = t.article,
            fullName = t.fullName,
            merchGroup = t.merchandiseGroupName.orEmpty(),
            uomCode = uomCode,
            alcohol = t.alcohol,
            vetRisk = t.veterinaryRiskCategory.toVetRisk(),
            shelfLifeNecessity = GoodsReturnPosition.ShelfLifeNecessity.getByCode(t.shelfLifeNecessity)
                ?: GoodsReturnPosition.ShelfLifeNecessity.NOT_REQUIRED,
            infoFromBarcode = shortInfoFromBarcodeMapper.map(Pair(t.barcode, uomCode)),
            addAllowed = t.addAllowed ?: false,
            messageForAdd = t.messageForAdd,
            shelfLifeDaysLimit = t.shelfLifeDaysLimit ?: 0,
        )
    }

    /**
     * Same conversion as in PositionResponseMapper: an absent category means NO_RISK, otherwise
     * the number is kept and the type code is resolved.
     */
    private fun VeterinaryRiskCategoryResponse?.toVetRisk(): GoodsReturnPosition.VetRisk {
        return if (this != null) {
            GoodsReturnPosition.VetRisk(
                categoryNumber = number,
                category = GoodsReturnPosition.VetRisk.Category.getByCode(type),
            )
        } else {
            GoodsReturnPosition.VetRisk.NO_RISK
        }
    }
}
