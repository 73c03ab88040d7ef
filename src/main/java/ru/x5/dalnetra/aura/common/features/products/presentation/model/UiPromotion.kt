package ru.x5.dalnetra.aura.common.features.products.presentation.model

import kotlinx.datetime.LocalDate

/**
 * Only type is required. The mapper sets m only for MN, n for MN and IR, and discountPercent only
 * for IR; other fields stay null.
 */
@Deprecated("")
data class UiPromotion(
    val type: Type,
    val price: Float? = null,
    val startDate: LocalDate? = null,
    val endDate: LocalDate? = null,
    val m: Int? = null,
    val n: Int? = null,
    val discountPercent: Int? = null,
) {
    enum class Type {
        /** Промоцена */
        PROMO,

        /** По карте */
        CARD,

        /** Программа скидок */
        BFPS,

        /**
         * При покупке m-го товара из n по промоцене стоимость m-го товара
         * либо х рублей, либо х процентов от его стоимости. При покупке любых
         * других товаров с данным промотоваром стоимость этих товаров
         * составляет 100% цены.
         */
        MN,

        /**
         * При покупке n-го товара из m
         * стоимость каждого из товаров по промоцене составляет х процентов от цены
         */
        IR,
    }
}
