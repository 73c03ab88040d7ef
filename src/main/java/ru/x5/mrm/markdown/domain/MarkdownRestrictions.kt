/*
 * Works out four separate reasons a product may not be marked down, and allows a markdown only
 * when none of them applies. Two internal overloads gather the inputs from a MarkdownProduct or a
 * GKProduct. Both pass them to the public overload, which holds the rules. The result is
 * Parcelable, so it can be put in a Bundle or Intent.
 */
package ru.x5.mrm.markdown.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MarkdownRestrictions(
    val notAllowedBySystem: Boolean = false,
    val notAllowedByZeroPrice: Boolean = false,
    val notAllowedByWithoutMinRetailPrice: Boolean = false,
    val notAllowedByNotFoundInGk: Boolean = false
) : Parcelable {
    companion object {
        internal fun defineMarkdownRestrictions(
            product: MarkdownProduct, markdownProductType: MarkdownProductType
        ) =
            defineMarkdownRestrictions(
                notFoundInGk = product.notFoundInGk,
                markdownProductType = markdownProductType,
                createMarkdownAllowed = product.markdownAllowed,
                sellingPrice = product.sellingPrice,
                minRetailPrice = product.minRetailPrice
            )

        /**
         * A GKProduct is never flagged as not found in GK. A missing markdownType is treated as
         * PIECE_PRODUCT, so the minimum retail price rule never applies to such a product.
         */
        internal fun defineMarkdownRestrictions(gkProduct: GKProduct) =
            defineMarkdownRestrictions(
                notFoundInGk = false,
                markdownProductType = gkProduct.markdownType ?: MarkdownProductType.PIECE_PRODUCT,
                createMarkdownAllowed = gkProduct.createMarkdownAllowed,
                sellingPrice = gkProduct.sellingPrice,
                minRetailPrice = gkProduct.minRetailPrice
            )

        fun defineMarkdownRestrictions(
            notFoundInGk: Boolean,
            markdownProductType: MarkdownProductType,
            createMarkdownAllowed: Boolean,
            sellingPrice: Float?,
            minRetailPrice: Float?
        ): MarkdownRestrictions {
            val notAllowedBySystem = !createMarkdownAllowed
            // A missing selling price counts the same as zero: both 0f and null set this flag.
            val notAllowedByZeroPrice = sellingPrice == 0f || sellingPrice == null
            val notAllowedByWithoutMinRetailPrice = run {
                // Only ALCOHOL and ALCOHOL_SET are checked for a minimum retail price. For
                // example, WEIGHT_PRODUCT with minRetailPrice null gives false, while ALCOHOL with
                // null or 0f gives true.
                if (markdownProductType != MarkdownProductType.ALCOHOL &&
                    markdownProductType != MarkdownProductType.ALCOHOL_SET
                ) return@run false
                minRetailPrice == 0f || minRetailPrice == null
            }
            val notAllowedByNotFoundInGk = notFoundInGk

            return MarkdownRestrictions(
                notAllowedBySystem = notAllowedBySystem,
                notAllowedByZeroPrice = notAllowedByZeroPrice,
                notAllowedByWithoutMinRetailPrice = notAllowedByWithoutMinRetailPrice,
                notAllowedByNotFoundInGk = notAllowedByNotFoundInGk
            )
        }
    }

    /**
     * True only when all four flags are false, so an instance built with the constructor defaults
     * allows markdown.
     */
    fun markdownAllowed(): Boolean =
        !notAllowedBySystem &&
                !notAllowedByZeroPrice &&
                !notAllowedByWithoutMinRetailPrice &&
                !notAllowedByNotFoundInGk
}
