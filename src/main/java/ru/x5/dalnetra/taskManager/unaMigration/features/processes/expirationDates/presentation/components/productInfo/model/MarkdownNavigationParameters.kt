/*
 * Holds the product code, mark flag, expiration date, optional quantity and unit as one
 * serializable object for markdown navigation.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.productInfo.model

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.serializers.LocalDateTimeIso8601Serializer
import kotlinx.serialization.Serializable

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit

@Serializable
internal data class MarkdownNavigationParameters(
    val plu: String,
    val markFlag: Boolean,
    @Serializable(with = LocalDateTimeIso8601Serializer::class)
    val expirationDate: LocalDateTime,
    val quantity: Float?,
    val productUnit: ProductUnit,
)
