/*
 * Builds a stored roll-cage item from a pallet item response, adding optional price-check data for
 * the given roll cage.
 */
package ru.x5.mrm.rollcages.palletSort.data.repository.rollcage.mapper

import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.parse
import ru.x5.mrm.database.entities.RollCageItemEntity
import ru.x5.mrm.gk.model.priceCheck.PriceCheckResponse
import ru.x5.mrm.rollcages.palletSort.data.api.response.PalletItemResponse

/**
 * Price-check data is optional; when it is null, name, stock and unit stay null.
 */
object PalletItemResponseToRollCageItemMapper : (PalletItemResponse, String, PriceCheckResponse?) -> RollCageItemEntity {
    /**
     * The id joins the roll cage id and the PLU with no separator, so roll cage "A1" with PLU "25"
     * gives "A125". Photo fields stay null when photos are absent. Both dates are parsed only when
     * present, using the same timestamp pattern.
     */
    override fun invoke(
        response: PalletItemResponse,
        rollCageId: String,
        priceChecksResponse: PriceCheckResponse?,
    ) = RollCageItemEntity(
        id = rollCageId + response.plu,
        rollCageId = rollCageId,
        name = priceChecksResponse?.shortName,
        plu = response.plu,
        category = response.category,
        quantity = response.quantity,
        stock = priceChecksResponse?.stock,
        unit = priceChecksResponse?.unitOfMeasureCode,
        photoThumbnail = response.photos?.thumbnail,
        photoFullSize = response.photos?.fullSize,
        status = response.status,
        expirationDate = response.expiration?.parse(DateTimePattern.YYYY_MM_DD_T_HH_MM_SS_SSSSSS_Z),
        releaseDate = response.releaseDate?.parse(DateTimePattern.YYYY_MM_DD_T_HH_MM_SS_SSSSSS_Z),
    )
}
