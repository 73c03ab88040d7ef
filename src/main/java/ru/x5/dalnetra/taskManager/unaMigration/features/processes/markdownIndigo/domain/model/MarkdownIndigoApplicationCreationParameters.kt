/*
 * Serializable input for creating an application from a list of products, each optionally carrying
 * one promotion variant from a sealed hierarchy.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.model

import kotlinx.serialization.Serializable

@Serializable
@Deprecated("")
data class MarkdownIndigoApplicationCreationParameters(
    val products: List<Product>,
    val openApplicationListAfterComplete: Boolean = false
) {

    @Serializable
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

        @Serializable
        sealed class Promotion {

            @Serializable
            class BfPs(val verificationPrice: Float? = null) : Promotion()

            @Serializable
            class CARD(val verificationPrice: Float? = null) : Promotion()

            @Serializable
            class IR(
                val n: Int? = null,
                val discountPercent: Int? = null,
                val expirationDate: String? = null,
                val price: Float? = null,
                val cardPrice: Float? = null
            ) : Promotion()

            @Serializable
            class MplusN(
                val m: Int? = null,
                val n: Int? = null,
                val expirationDate: String? = null,
                val price: Float? = null,
                val cardPrice: Float? = null
            ) : Promotion()

            @Serializable
            class PROMO(val verificationPrice: Float? = null) : Promotion()
        }
    }
}
