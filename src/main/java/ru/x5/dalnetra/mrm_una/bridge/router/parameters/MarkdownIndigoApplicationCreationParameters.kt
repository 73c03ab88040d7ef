/*
 * Carries the products for creating an application and a flag to open the application list
 * afterwards, which is false by default. Every product field is nullable, and each product holds
 * at most one promotion from a sealed hierarchy, so a when over Promotion can cover every case
 * without an else branch.
 */
package ru.x5.dalnetra.mrm_una.bridge.router.parameters

class MarkdownIndigoApplicationCreationParameters(
    val products: ArrayList<Product>,
    val openApplicationListAfterComplete: Boolean = false
) {
    class Product(
        val name: String?,
        val plu: String?,
        val categoryName: String?,
        val shelfLifeValue: Int?,
        val unit: String?,
        val stock: Float?,
        val currentPrice: Float?,
        val promo: Promotion?
    ) {
        /**
         * The subclasses have two shapes: BfPs, CARD and PROMO hold only a verification price,
         * while IR and MplusN hold counts, a string expiration date, a price and a card price, all
         * defaulting to null.
         */
        sealed class Promotion {
            class BfPs(
                val verificationPrice: Float? = null
            ) : Promotion()

            class IR(
                val n: Int? = null,
                val discountPercent: Int? = null,
                val expirationDate: String? = null,
                val price: Float? = null,
                val cardPrice: Float? = null
            ) : Promotion()

            class MplusN(
                val m: Int? = null,
                val n: Int? = null,
                val expirationDate: String? = null,
                val price: Float? = null,
                val cardPrice: Float? = null
            ) : Promotion()

            class CARD(
                val verificationPrice: Float? = null
            ) : Promotion()

            class PROMO(
                val verificationPrice: Float? = null
            ) : Promotion()
        }
    }
}
