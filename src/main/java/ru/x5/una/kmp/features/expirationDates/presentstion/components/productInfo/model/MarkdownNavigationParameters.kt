/*
 * Serializable bundle of product fields with an expiration timestamp and a nullable quantity;
 * kotlinx.serialization generates its serializer.
 */
package ru.x5.una.kmp.features.expirationDates.presentstion.components.productInfo.model

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable
import ru.x5.una.kmp.features.products.common.domain.model.ProductUnit

@Serializable
data class MarkdownNavigationParameters(
    val plu: String,
    val markFlag: Boolean,
    val expirationDate: LocalDateTime,
    val quantity: Float?,
    val productUnit: ProductUnit,
)
