/*
 * Builds a domain receipt position from a position response and an optional photo record. The
 * article becomes plu and unit becomes unitOfMeasureCode. Two date strings are parsed in different
 * ways.
 */
package ru.x5.dalnetra.features.innerMarking.data.mapper

import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.toLocalDateTime
import ru.x5.dalnetra.features.innerMarking.data.model.InnerMarkReceiptPositionResponse
import ru.x5.dalnetra.features.innerMarking.domain.model.DataInnerMarkingReceiptPosition
import ru.x5.dalnetra.features.innerMarking.domain.model.GetPhotosItemData
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat

/**
 * Nothing here compares the photo record's plu with the position's article, so the caller has to
 * pass the record that belongs to this position.
 */
@Deprecated("")
internal object DataInnerMarkingReceiptPositionMapper {
    /**
     * When photosResponse is null, both photoThumbnail and photoFullSize are null.
     */
    operator fun invoke(
        response: InnerMarkReceiptPositionResponse,
        photosResponse: GetPhotosItemData?
    ): DataInnerMarkingReceiptPosition =
        DataInnerMarkingReceiptPosition(
            plu = response.article,
            name = response.name,
            photoThumbnail = photosResponse?.thumbnail,
            photoFullSize = photosResponse?.fullSize,
            requiredQuantity = response.requiredQuantity,
            markedQuantity = response.markedQuantity,
            unitOfMeasureCode = response.unit,
            expirationDate = response.expirationDate?.let {
                // Expiration text is parsed with the pattern that includes hours, minutes and
                // seconds. It keeps its own time of day instead of being moved to midnight.
                LocalDateTimeFormat.dd_MM_yyyy_hh_mm_ss
                    .parse(it)
            },
            productionDate = response.productionDate?.let {
                // Production text is date only, so it is moved to the start of that day in the
                // default zone. For example, a given day becomes that day at 00:00 local time.
                LocalDateTimeFormat.dd_MM_yyyy
                    .parse(it)
                    .atStartOfDayIn(TimeZone.currentSystemDefault())
                    .toLocalDateTime(TimeZone.currentSystemDefault())
            },
            shelfLife = response.shelfLife,
            barcode = response.barcode,
        )
}
