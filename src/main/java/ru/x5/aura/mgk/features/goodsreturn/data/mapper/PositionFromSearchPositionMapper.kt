/*
 * Creates a new return position with no id from a product search result. Only the article, name,
 * unit, vet risk and shelf-life rule come from the search result. Quantity, dates, defect and sum
 * start null, the scan count starts at zero and the add way is EMPTY. The creation time is read
 * from the clock when map runs.
 */
package ru.x5.aura.mgk.features.goodsreturn.data.mapper

import kotlinx.datetime.LocalDateTime

import ru.x5.aura.mgk.common.data.mapper.Mapper
import ru.x5.aura.mgk.features.goodsreturn.domain.model.GoodsReturnPosition
import ru.x5.aura.mgk.features.goodsreturn.domain.model.GoodsReturnSearchPosition
import ru.x5.dalnetra.platform.core.formatting.time.now

class PositionFromSearchPositionMapper : Mapper<GoodsReturnSearchPosition, GoodsReturnPosition> {

    override fun map(t: GoodsReturnSearchPosition): GoodsReturnPosition {
        return GoodsReturnPosition(
            article = t.article,
            goodsName = t.fullName,
            uomCode = t.uomCode,
            productionDateTime = null,
            expirationDateTime = null,
            quantity = null,
            defect = null,
            totalSum = null,
            creationDateTime = LocalDateTime.now(),
            vetRisk = t.vetRisk,
            shelfLifeNecessity = t.shelfLifeNecessity,
            requireScanCount = 0,
            addPositionWay = GoodsReturnPosition.AddPositionWay.EMPTY,
            affordances =  emptyList(),
            id = null,
        )
    }

}
