package ru.x5.una.features.processes.markingCheck.data.model.mapper

import ru.x5.mrm.gk.model.kitchenFactory.MarkingItemResponse
import ru.x5.mrm.photo.data.repository.GetPhotosItemData
import ru.x5.una.kmp.features.processes.markingCheck.domain.model.MarkingProduct

/**
 * Маппер объекта
 */
internal object MarkingProductMapper : (MarkingItemResponse, GetPhotosItemData?) -> MarkingProduct {
    /**
     * Without photo data the product gets a null photo URL.
     */
    override fun invoke(response: MarkingItemResponse, photo: GetPhotosItemData?): MarkingProduct {
        // Promo is mapped once and reused for both promoType and action, so the action always
        // agrees with the stored promo type.
        val promo = PromoTypeMapper(response.promo)
        return MarkingProduct(
            article = response.article,
            ean = response.ean,
            itemName = response.itemName,
            promoType = promo,
            createdDate = response.shelfLifeDateTime,
            manufactureDate = response.manufactureDateTime,
            discountLimit = response.discountAmount,
            price = response.priceAmount,
            promoText = response.text,
            notificationSeverity = response.notification.type,
            notificationHeader = response.notification.header,
            notificationText = response.notification.text,
            photo = photo?.url,
            action = MarkingActionMapper(response.notification.header, promo)
        )
    }
}
