/*
 * Holds one price-tag verification position: a product line's price, stock, promo, layouts and
 * print settings, plus derived flags. The two flags are computed once when the object is built,
 * and `getByStatus` maps a raw status string to the enum. Default layout and size are each the
 * first entry marked with `defaultFlag`.
 */
package ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.domain.model

import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit

/**
 * Matched exactly and case-sensitively against the `affordances` entries.
 */
private const val AFFORDANCE_PRINT: String = "print"

data class VerifyPricePosition(
    val plu: String,
    val name: String,
    val posPrice: Double,
    val documentNumber: String,
    val positionId: Long,
    val verificationStatus: VerificationStatus,
    val stock: Double?,
    val promoInfo: PromoInfo?,
    val printed: Boolean,
    val retailSelling: ProductUnit?,
    val price: Double?,
    val affordances: List<String>?,
    val assortmentType: String?,
    val customerChoice: Boolean,
    val expectedVerificationMessage: String?,
    val layouts: List<HmLayout>,
    val createdAt: LocalDateTime,
    val printCopiesCount: Int,
    val photoUrl: String? = null,
) {
    /**
     * Case-insensitive suffix check, so "1234pl" and "1234PL" both count as assortment lines.
     */
    fun isAssortmentLine() = plu.endsWith(ASSORTMENT_LINE_QUALIFIER, ignoreCase = true)
    val isNotVerified: Boolean =
        verificationStatus == VerificationStatus.NOT_VERIFIED

    /**
     * A null `affordances` list gives false.
     */
    val isPrintable: Boolean =
        affordances?.contains(AFFORDANCE_PRINT) ?: false

    enum class VerificationStatus(val status: String) {
        PRICE_TAG_CORRECT("PRICE_TAG_CORRECT"),
        PRICE_TAG_INCORRECT("PRICE_TAG_INCORRECT"),
        ARTICLE_MISSING("ARTICLE_MISSING"),
        PRICE_TAG_MISSING("PRICE_TAG_MISSING"),
        NOT_VERIFIED("NOT_VERIFIED");

        companion object {
            /**
             * Exact, case-sensitive match; an unknown string returns null.
             */
            fun getByStatus(status: String): VerificationStatus? {
                return entries.firstOrNull { it.status == status }
            }
        }
    }

    companion object {
        private const val ASSORTMENT_LINE_QUALIFIER = "PL"

        /**
         * Null when `layouts` is empty or no layout has `defaultFlag` set.
         */
        val VerifyPricePosition.defaultLayout: HmLayout?
            get() = layouts.firstOrNull { it.defaultFlag }

        /**
         * Null if there is no default layout or none of its sizes is flagged default.
         */
        val VerifyPricePosition.defaultLayoutSize: HmLayout.HmLayoutSize?
            get() = defaultLayout?.sizes?.firstOrNull { it.defaultFlag }
    }
}
