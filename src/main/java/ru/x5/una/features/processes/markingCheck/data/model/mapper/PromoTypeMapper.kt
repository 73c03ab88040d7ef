/*
 * Maps a promo type string from the server to the PromoType enum, ignoring letter case and falling
 * back to NO_INFO for any unknown value.
 */
package ru.x5.una.features.processes.markingCheck.data.model.mapper

import ru.x5.una.kmp.features.processes.markingCheck.domain.model.PromoType

/**
 * Маппер типов промо
 */
internal object PromoTypeMapper : (String) -> PromoType {
    override fun invoke(promoType: String): PromoType {
        // Upper-casing first lets "overdue" map to OVERDUE as well.
        return when (promoType.uppercase()) {
            TYPE_OVERDUE -> PromoType.OVERDUE
            TYPE_FULL_PRICE -> PromoType.FULL_PRICE
            TYPE_DISCOUNT -> PromoType.DISCOUNT
            else -> PromoType.NO_INFO
        }
    }
}

private const val TYPE_OVERDUE = "OVERDUE"
private const val TYPE_FULL_PRICE = "FULL_PRICE"
private const val TYPE_DISCOUNT = "DISCOUNT"
