/*
 * Converts a position returned by the server into the domain return position. Missing fields get
 * defaults: an empty name, NO_RISK vet risk and NOT_REQUIRED shelf-life necessity. Missing or
 * malformed dates and an absent defect stay null. Unit, affordances and add way are resolved
 * through the domain lookup helpers.
 */
package ru.x5.aura.mgk.features.goodsreturn.data.mapper

import kotlinx.datetime.LocalDateTime

import ru.x5.aura.mgk.common.data.mapper.Mapper
import ru.x5.aura.mgk.common.domain.uomcode.model.UomCode
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.DefectResponse
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.PositionResponse
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.VeterinaryRiskCategoryResponse
import ru.x5.aura.mgk.features.goodsreturn.domain.model.GoodsReturnPosition
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat

class PositionResponseMapper : Mapper<PositionResponse, GoodsReturnPosition> {

    override fun map(t: PositionResponse): GoodsReturnPosition {
        return GoodsReturnPosition(
            id = t.positionId,
            article = t.article,
            goodsName = t.itemName.orEmpty(),
            uomCode = UomCode.getValueByCode(t.unitOfMeasureCode),
            quantity = t.quantity,
            totalSum = t.totalSum,
            productionDateTime = t.productionDateTime.parseDateTimeOrNull(),
            expirationDateTime = t.expirationDateTime.parseDateTimeOrNull(),
            creationDateTime = t.creationDateTime.parseDateTimeOrNull(),
            vetRisk = t.veterinaryRiskCategory.toVetRisk(),
            shelfLifeNecessity = GoodsReturnPosition.ShelfLifeNecessity.getByCode(t.shelfLifeNecessity)
                ?: GoodsReturnPosition.ShelfLifeNecessity.NOT_REQUIRED,
            affordances = GoodsReturnPosition.Affordance.valuesOf(t.affordances),
            defect = t.defect.toDefect(),
            requireScanCount = t.requireScan,
            addPositionWay = GoodsReturnPosition.AddPositionWay.getByName(t.addPositionWay),
        )
    }

    /**
     * A present category keeps its number and resolves its type code through the category lookup.
     * Only an absent category maps to NO_RISK.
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

    /**
     * An absent defect gives no defect at all. A present one with a missing code or description
     * gets empty strings for those fields, so callers can tell no defect apart from an incomplete
     * one.
     */
    private fun DefectResponse?.toDefect(): GoodsReturnPosition.Defect? {
        if (this == null) return null

        return GoodsReturnPosition.Defect(
            code = code.orEmpty(),
            description = description.orEmpty(),
        )
    }

    /**
     * Parses the same way as in the claim mapper: null or non-matching input gives null instead of
     * throwing, so one bad date does not fail the whole position.
     */
    private fun String?.parseDateTimeOrNull(): LocalDateTime? {
        return runCatching {
            LocalDateTime.parse(requireNotNull(this), LocalDateTimeFormat.dd_MM_yyyy_hh_mm_ss)
        }.getOrNull()
    }
}
