/*
 * Maps a goods search result for a reclamation into a domain goods item. The unit of measure is
 * resolved once and reused both for the item itself and, paired with the barcode, as input to
 * ShortInfoFromBarcodeMapper, which produces the barcode info.
 */
package ru.x5.aura.mgk.features.incomings.data.mapper.reclamation

import ru.x5.aura.mgk.common.data.mapper.Mapper
import ru.x5.aura.mgk.common.domain.uomcode.model.UomCode
import ru.x5.aura.mgk.features.incomings.data.api.model.reclamation.ReclamationSearchGoodsResponse
import ru.x5.aura.mgk.features.incomings.data.mapper.ShortInfoFromBarcodeMapper
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationGoodsItem

class ReclamationGoodsItemResponseMapper(
    private val shortInfoFromBarcodeMapper: ShortInfoFromBarcodeMapper
) : Mapper<ReclamationSearchGoodsResponse, ReclamationGoodsItem> {

    override fun map(t: ReclamationSearchGoodsResponse): ReclamationGoodsItem {

        // Resolved before the item is built so the same UomCode feeds both the uomCode field and
        // the barcode mapper, keeping the two consistent.
        val uomCode = UomCode.getValueByCode(code = t.unitOfMeasureCode)

        // ShelfLifeForOverDeliveredRequired.valueOf receives the raw response string, so that
        // string must match one of its constant names for mapping to succeed.
        return ReclamationGoodsItem(
            article = t.article,
            name = t.fullName,
            manualCountAllowed = t.manualCountAllowed,
            shelfLifeForOverDeliveredRequired = ReclamationGoodsItem.ShelfLifeForOverDeliveredRequired.valueOf(t.shelfLifeForOverdeliveredRequired),
            incomingQuantity = t.incomingQuantity,
            merchandiseGroupId = t.merchandiseGroupId,
            merchandiseGroupName = t.merchandiseGroupName,
            uomCode = uomCode,
            infoFromBarcode = shortInfoFromBarcodeMapper.map(t.barcode to uomCode),
            ttnEgaisExists = t.ttnEgaisExists
        )

    }
}
