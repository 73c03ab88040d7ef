/*
 * Serializable navigation payload that identifies a product by PLU, with optional date, quantity,
 * unit and data matrix details.
 */
package ru.x5.una.kmp.features.processes.markdown.domain.model

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.serializers.LocalDateTimeIso8601Serializer
import kotlinx.serialization.Serializable
import ru.x5.una.kmp.features.products.common.domain.model.ProductUnit

/**
 * The expiration date is serialized as ISO-8601 text, and each nullable field may be absent.
 */
@Serializable
data class KmpToUnaMarkdownNavigationData(
    val plu: String,
    val markFlag: Boolean,
    @Serializable(with = LocalDateTimeIso8601Serializer::class)
    val expirationDate: LocalDateTime?,
    val quantity: Float?,
    val productUnit: ProductUnit?,
    val dataMatrix: String?
)
