/*
 * Builds a domain MarkingProduct from one API item and an optional photo. Most fields are copied
 * straight across, and a null photo leaves photoUrl null. The promo type comes from
 * PromoTypeMapper, and that result is then fed into MarkingActionMapper, so the two derived fields
 * stay consistent.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markingCheck.data.model.mapper

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductPhoto
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markingCheck.data.api.response.MarkingItemResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markingCheck.domain.model.MarkingProduct

object MarkingProductMapper {

    operator fun invoke(response: MarkingItemResponse, photo: ProductPhoto?): MarkingProduct {
        // The promo type is computed first because the marking action depends on it. For example,
        // the WRITE_OFF header is not listed in PromoTypeMapper, so the wire promo decides the
        // outcome. A promo of "overdue" gives OVERDUE and then the WRITE_OFF action, while an
        // unknown promo gives NO_INFO and then UNKNOWN.
        val promoType = PromoTypeMapper(response.notification.header, response.promo)
        return MarkingProduct(
            plu = response.article,
            ean = response.ean,
            name = response.itemName,
            promoType = promoType,
            shelfLifeDateTime = response.shelfLifeDateTime,
            manufactureDateTime = response.manufactureDateTime,
            discountAmount = response.discountAmount,
            priceAmount = response.priceAmount,
            recommendationForNextAction = response.text,
            typeNotification = response.notification.type,
            headerNotification = response.notification.header,
            notification = response.notification.text,
            photoUrl = photo?.url,
            markingAction = MarkingActionMapper(response.notification.header, promoType),
        )
    }
}
