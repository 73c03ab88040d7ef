/*
 * Builds a domain MarkingProduct from a marking item response and an optional photo. It copies the
 * response fields as they are and derives the promo type and the user action from them.
 */
package ru.x5.una.features.processes.markingCheck.data.model.mapper

import ru.x5.mrm.gk.model.kitchenFactory.MarkingItemResponse
import ru.x5.mrm.photo.data.repository.GetPhotosItemData
import ru.x5.una.kmp.features.processes.markingCheck.domain.model.MarkingProduct

/**
 * Маппер объекта
 */
internal object MarkingProductMapper : (MarkingItemResponse, GetPhotosItemData?) -> MarkingProduct {
    override fun invoke(response: MarkingItemResponse, photo: GetPhotosItemData?): MarkingProduct {
        // The promo type is mapped once, then used both as a field and as input to the action
        // mapper.
        val promo = PromoTypeMapper(response.promo)
        // A null photo leaves photoUrl null. The action comes from the notification header: for
        // example, the header "Товар с уценкой." gives DISCOUNT.
        return MarkingProduct(
            plu = response.article,
            ean = response.ean,
            name = response.itemName,
            promoType = promo,
            shelfLifeDateTime = response.shelfLifeDateTime,
            manufactureDateTime = response.manufactureDateTime,
            discountAmount = response.discountAmount,
            priceAmount = response.priceAmount,
            recommendationForNextAction = response.text,
            typeNotification = response.notification.type,
            headerNotification = response.notification.header,
            notification = response.notification.text,
            photoUrl = photo?.url,
            markingAction = MarkingActionMapper(response.notification.header, promo)
        )
    }
}
