/*
 * Holds one promotion record as nullable fields: prices, price type, promo and edlp flags, date
 * strings kept unparsed, and a nested DomainCpdPromo.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.domain.model

@Deprecated("")
data class DomainPromo(
        val stopperCode: String?,
        val verificationPrice: Float?,
        val sellingPriceType: String?,
        val promoPrice: Boolean?,
        val edlp: Boolean?,
        val sellingPriceExpirationDate: String?,
        val effectiveDate: String?,
        val expirationDate: String?,
        val cpdPromo: DomainCpdPromo?
)
