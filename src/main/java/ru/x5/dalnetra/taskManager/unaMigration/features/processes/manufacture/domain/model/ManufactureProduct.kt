/*
 * Serializable, deprecated product record whose identifying fields are all nullable, while
 * quantity and both timestamps are vars so holders can update them in place.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.manufacture.domain.model

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.serializers.LocalDateTimeIso8601Serializer
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit

/**
 * Both date-times serialize as ISO-8601 strings; isOwnProduction falls back to false when absent
 * from decoded input.
 */
@Deprecated("")
@Serializable
data class ManufactureProduct(
    val plu: String?,
    val name: String?,
    val unit: ProductUnit?,
    val measure: String?,
    val isOwnProduction: Boolean = false,
    var quantity: Float?,
    @Serializable(with = LocalDateTimeIso8601Serializer::class)
    var sentToStoreDateTime: LocalDateTime?,
    @Serializable(with = LocalDateTimeIso8601Serializer::class)
    var productionDateTime: LocalDateTime?,
)
