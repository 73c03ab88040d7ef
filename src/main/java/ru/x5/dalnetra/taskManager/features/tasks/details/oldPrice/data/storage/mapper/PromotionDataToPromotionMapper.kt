/*
 * Converts a stored PromotionData record back into the domain Promotion variant chosen by its
 * integer type code, parsing the stored start and end strings with the dd_MM_yyyy pattern. Codes 0
 * to 4 give Promo, Card, BfPs, MplusN and Ir in that order. Any other code, or a null record,
 * gives null. These codes must stay in step with PromotionToPromotionDataMapper, which writes
 * them.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.data.storage.mapper

import ru.x5.dalnetra.aura.common.database.entities.model.PromotionData
import ru.x5.dalnetra.aura.common.features.products.domain.model.Promotion
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat

internal object PromotionDataToPromotionMapper {
    /**
     * Called as PromotionDataToPromotionMapper(data). A null data makes data?.type null, so it
     * lands in the else branch. Null date strings stay null rather than being parsed.
     */
    operator fun invoke(data: PromotionData?): Promotion? =
        when (data?.type) {
            0 -> Promotion.Promo(
                price = data?.price,
                startDate = data?.effectiveDate?.let { LocalDateTimeFormat.dd_MM_yyyy.parse(it) },
                endDate = data?.expirationDate?.let { LocalDateTimeFormat.dd_MM_yyyy.parse(it) }
            )
            1 -> Promotion.Card(
                price = data?.price,
                startDate = data?.effectiveDate?.let { LocalDateTimeFormat.dd_MM_yyyy.parse(it) },
                endDate = data?.expirationDate?.let { LocalDateTimeFormat.dd_MM_yyyy.parse(it) }
            )
            2 -> Promotion.BfPs(
                price = data?.price,
                startDate = data?.effectiveDate?.let { LocalDateTimeFormat.dd_MM_yyyy.parse(it) },
                endDate = data?.expirationDate?.let { LocalDateTimeFormat.dd_MM_yyyy.parse(it) }
            )
            // Only the last two variants copy extra fields. MplusN takes m and n, while Ir below
            // takes n and discountPercent. Any m stored on an Ir record is not read.
            3 -> Promotion.MplusN(
                price = data?.price,
                startDate = data?.effectiveDate?.let { LocalDateTimeFormat.dd_MM_yyyy.parse(it) },
                endDate = data?.expirationDate?.let { LocalDateTimeFormat.dd_MM_yyyy.parse(it) },
                m = data?.m,
                n = data?.n
            )
            4 -> Promotion.Ir(
                price = data?.price,
                startDate = data?.effectiveDate?.let { LocalDateTimeFormat.dd_MM_yyyy.parse(it) },
                endDate = data?.expirationDate?.let { LocalDateTimeFormat.dd_MM_yyyy.parse(it) },
                n = data?.n,
                discountPercent = data?.discountPercent
            )
            else -> null
        }
}
