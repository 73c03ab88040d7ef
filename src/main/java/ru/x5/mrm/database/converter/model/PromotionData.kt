package ru.x5.mrm.database.converter.model

import kotlinx.serialization.Serializable

/**
 * Класс PromotionData используется для хранения данных об акции:
 * цена/эффективная дата/дата окончания/m/n/discountPercent
 *
 * @property type тип акции
 * @property price цена
 * @property effectiveDate эффективная дата
 * @property expirationDate дата окончания
 * @property m m
 * @property n n
 * @property discountPercent процент скидки
 */
@Serializable
class PromotionData(
    val type: Int,
    val price: Float? = null,
    val effectiveDate: String? = null,
    val expirationDate: String? = null,
    val m: Int? = null,
    val n: Int? = null,
    val discountPercent: Int? = null
) {
    /**
     * The type property holds one of these raw codes, and serialized data keeps the number, so
     * existing codes must not change.
     */
    companion object {
        const val PROMO_ID: Int = 0
        const val CARD_ID: Int = 1
        const val BFPS_ID: Int = 2
        const val MN_ID: Int = 3
        const val IR_ID: Int = 4
    }
    /**
     * Codes come from the constants above, so the enum and raw type values stay in step.
     */
    enum class Type(val code: Int) {
        PROMO(PROMO_ID),
        CARD(CARD_ID),
        BFPS(BFPS_ID),
        MN(MN_ID),
        IR(IR_ID)
    }
}
