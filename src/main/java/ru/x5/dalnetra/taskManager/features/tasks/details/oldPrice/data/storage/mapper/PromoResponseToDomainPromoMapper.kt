/*
 * Converts an API PromoResponse into the DomainPromo kept with a price-check record. Enum values
 * are stored as their constant names, and GkProductDomainMapper later maps those names back. The
 * nested CPD promo, items-plus-items and IR blocks are converted only when present, so an absent
 * block stays null.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.data.storage.mapper

import ru.x5.dalnetra.aura.common.features.products.data.api.response.promo.CpdPromo
import ru.x5.dalnetra.aura.common.features.products.data.api.response.promo.Ir
import ru.x5.dalnetra.aura.common.features.products.data.api.response.promo.ItemsPlusItemsResponse
import ru.x5.dalnetra.aura.common.features.products.data.api.response.promo.PromoResponse
import ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.domain.model.DomainCpdPromo
import ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.domain.model.DomainIr
import ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.domain.model.DomainItemsPlusItems
import ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.domain.model.DomainPromo

object PromoResponseToDomainPromoMapper {
    /**
     * Returns null for a null promo; prices and dates are copied unchanged.
     */
    operator fun invoke(promo: PromoResponse?): DomainPromo? {
        if (promo == null) return null
        return DomainPromo(
            stopperCode = promo.stopperCode,
            verificationPrice = promo.verificationPrice,
            sellingPriceType = promo.sellingPriceType?.name, // Enum в строку
            promoPrice = promo.promoPrice,
            edlp = promo.edlp,
            sellingPriceExpirationDate = promo.sellingPriceExpirationDate,
            effectiveDate = promo.effectiveDate,
            expirationDate = promo.expirationDate,
            cpdPromo = promo.cpdPromo?.let { mapCpdPromo(it) },
        )
    }

    private fun mapCpdPromo(cpdPromo: CpdPromo): DomainCpdPromo {
        return DomainCpdPromo(
            type = cpdPromo.type?.name, // Enum в строку
            itemsPlusItems = cpdPromo.itemsPlusItems?.let { mapItemsPlusItems(it) },
            ir = cpdPromo.ir?.let { mapIr(it) },
        )
    }

    /**
     * First and second item counts are stored as m and n.
     */
    private fun mapItemsPlusItems(items: ItemsPlusItemsResponse): DomainItemsPlusItems {
        return DomainItemsPlusItems(
            m = items.firstItemsCount,
            n = items.secondItemsCount,
            price = items.price,
            cardPrice = items.cardPrice,
            expirationDate = items.expirationDate,
        )
    }

    /**
     * The discount percent is copied as is; when it is converted back in GkProductDomainMapper, a
     * null becomes 0.
     */
    private fun mapIr(ir: Ir): DomainIr {
        return DomainIr(
            n = ir.n,
            price = ir.price,
            cardPrice = ir.cardPrice,
            expirationDate = ir.expirationDate,
            discountPercent = ir.discountPercent,
        )
    }
}
