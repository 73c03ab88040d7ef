/*
 * Turns promo item responses into two lists for storage, all in one pass, and returns them as a
 * pair with products first. The product list holds at most one row per PLU. The promotion list
 * holds one row for each item that carries a promo. Items with no article are dropped from both
 * lists.
 */
package ru.x5.dalnetra.taskManager.features.processes.promoCalendar.data.mapper

import kotlinx.datetime.LocalDate
import ru.x5.dalnetra.aura.common.database.entities.PromoProductEntity
import ru.x5.dalnetra.aura.common.database.entities.PromotionEntity
import ru.x5.dalnetra.aura.common.database.entities.PROMOTION_TYPE_EMPTY
import ru.x5.dalnetra.aura.common.features.products.data.utils.promotion.PromotionHelper
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.taskManager.features.processes.promoCalendar.data.api.response.PromoItemResponse

private val promotionHelper = PromotionHelper()

internal object PromoItemResponseToEntityMapper {
    operator fun invoke(responses: List<PromoItemResponse>): Pair<List<PromoProductEntity>, List<PromotionEntity>> {

        val promoProductList = mutableListOf<PromoProductEntity>()
        val promotionEntityList = mutableListOf<PromotionEntity>()

        responses.forEach { responseItem ->
            val promo = responseItem.promo
            // Every row is keyed by PLU, so an item with a null article is skipped entirely.
            val plu = responseItem.article ?: return@forEach
            // Only the first item for a PLU creates a product row, and later items with that PLU
            // add only their promotion. The check scans the whole list, so the cost grows with the
            // square of the item count.
            if (!promoProductList.any { it.plu == plu }) {
                // Photo fields are not part of the response and stay empty
                promoProductList.add(
                    PromoProductEntity(
                        plu,
                        responseItem.fullName ?: "",
                        responseItem.merchandiseGroupUI2Id ?: "",
                        null,
                        null,
                        null,
                        responseItem.unitOfMeasureCode ?: "",
                        promo?.verificationPrice,
                        responseItem.regularPrice,
                        responseItem.childCardPrice,
                        responseItem.top,
                        responseItem.stock,
                        responseItem.nextIncoming?.quantity,
                        promotionHelper.getType(promo)?.id ?: PROMOTION_TYPE_EMPTY,
                        responseItem.merchandiseGroupUI2Id ?: "",
                    )
                )
            }
            // If the helper resolves no type, the promotion is stored with type -1. The name is
            // stored empty. A missing or unparsable date becomes epoch day 0 (1970-01-01).
            if (promo != null) {
                promotionEntityList.add(
                    PromotionEntity(
                        plu = plu,
                        type = promotionHelper.getType(promo)?.id ?: -1,
                        name = "",
                        startDate = promo.effectiveDate?.parseDateOrEpoch()
                            ?: LocalDate.fromEpochDays(0),
                        endDate = promo.expirationDate?.parseDateOrEpoch()
                            ?: LocalDate.fromEpochDays(0)
                    )
                )
            }
        }

        return promoProductList to promotionEntityList
    }

    // Parses an ISO date. On any thrown error it returns epoch day 0 instead of failing the whole
    // mapping.
    private fun String.parseDateOrEpoch(): LocalDate {
        return try {
            LocalDateTimeFormat.dateISO.parse(this)
        } catch (e: Throwable) {
            LocalDate.fromEpochDays(0)
        }
    }

}
