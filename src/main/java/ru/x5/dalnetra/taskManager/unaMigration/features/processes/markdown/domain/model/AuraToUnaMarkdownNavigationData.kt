/*
 * Deprecated serializable data class carrying one product's markdown values: a PLU string and mark
 * flag, plus optional expiration date, quantity, product unit and data-matrix string.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.serializers.LocalDateTimeIso8601Serializer
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit

/**
 * The expiration date is encoded as an ISO-8601 string by the kotlinx LocalDateTime serializer,
 * and it may be null.
 */
@Deprecated("")
@Serializable
data class AuraToUnaMarkdownNavigationData(
    val plu: String,
    val markFlag: Boolean,
    @Serializable(with = LocalDateTimeIso8601Serializer::class)
    val expirationDate: LocalDateTime?,
    val quantity: Float?,
    val productUnit: ProductUnit?,
    val dataMatrix: String?,
)
