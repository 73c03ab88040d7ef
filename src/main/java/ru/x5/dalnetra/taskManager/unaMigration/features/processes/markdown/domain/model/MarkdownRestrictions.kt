/*
 * Records four separate reasons why a product cannot be marked down, and derives them from product
 * data; a markdown is allowed only when all four flags are false. Both companion adapters pass
 * their inputs to the five-argument builder. One takes a MarkdownProduct with an explicit type and
 * the other takes a GKProduct. The builder computes the system, zero-price and
 * minimum-retail-price flags and copies the not-found flag unchanged.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model

import kotlinx.serialization.Serializable

@Deprecated("")
@Serializable
data class MarkdownRestrictions(
    // Нельзя уценить по настройкам в АС
    val notAllowedBySystem: Boolean = false,
    // Нельзя уценить из-за нулевой продажной цены
    val notAllowedByZeroPrice: Boolean = false,
    // Нельзя уценить из-за отсутствия МРЦ
    val notAllowedByWithoutMinRetailPrice: Boolean = false,
    // Нельзя уценить из-за отсутствия в ГК
    val notAllowedByNotFoundInGk: Boolean = false
) {
    /**
     * A default-constructed instance has every flag false and so returns true.
     */
    fun markdownAllowed(): Boolean =
        !notAllowedBySystem && !notAllowedByZeroPrice && !notAllowedByWithoutMinRetailPrice && !notAllowedByNotFoundInGk

    companion object {

        //Определение ограничений
        fun defineMarkdownRestrictions(
            product: MarkdownProduct,
            markdownProductType: MarkdownProductType
        ): MarkdownRestrictions =
                defineMarkdownRestrictions(
                        product.notFoundInGk,
                        markdownProductType,
                        product.markdownAllowed,
                        product.sellingPrice,
                        product.minRetailPrice
                )

        /**
         * A GKProduct is always treated as found. A null markdownType falls back to PIECE_PRODUCT,
         * so for such products the minimum-retail-price check cannot fire.
         */
        fun defineMarkdownRestrictions(gkProduct: GKProduct): MarkdownRestrictions =
                defineMarkdownRestrictions(
                    false,
                    gkProduct.markdownType ?: MarkdownProductType.PIECE_PRODUCT,
                        gkProduct.createMarkdownAllowed,
                        gkProduct.sellingPrice,
                        gkProduct.minRetailPrice
                )

        fun defineMarkdownRestrictions(
            notFoundInGk: Boolean,
            markdownProductType: MarkdownProductType,
            createMarkdownAllowed: Boolean,
            sellingPrice: Float?,
            minRetailPrice: Float?
        ): MarkdownRestrictions {
            val notAllowedBySystem = createMarkdownAllowed.not()

            // Only null or exactly 0f blocks the markdown; a negative price does not.
            val notAllowedByZeroPrice = sellingPrice == null
                    || sellingPrice == 0f

            // Applies only to ALCOHOL and ALCOHOL_SET. For example, WEIGHT_PRODUCT with a null
            // minRetailPrice gives false, while ALCOHOL with 0f gives true.
            val notAllowedByWithoutMinRetailPrice =
                    (markdownProductType == MarkdownProductType.ALCOHOL
                            || markdownProductType == MarkdownProductType.ALCOHOL_SET)
                            && (minRetailPrice == null || minRetailPrice == 0f)
            // Arguments are positional and must follow the constructor's field order, with
            // notFoundInGk last.
            return MarkdownRestrictions(
                    notAllowedBySystem,
                    notAllowedByZeroPrice,
                    notAllowedByWithoutMinRetailPrice,
                    notFoundInGk,
            )
        }
    }
}
