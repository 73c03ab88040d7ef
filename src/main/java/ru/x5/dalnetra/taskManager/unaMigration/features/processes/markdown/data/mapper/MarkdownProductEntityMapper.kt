/*
 * Builds a markdown product entity from one product response, filling only what the response
 * carries: id, plu, name, category, creation time, photo URLs, unit and recommended quantity.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.data.mapper

import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.aura.common.database.entities.MarkdownProductEntity
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.data.api.model.MarkdownProductResponse

object MarkdownProductEntityMapper {
    fun invoke(productMarkdownResponse: MarkdownProductResponse): MarkdownProductEntity {
        // Arguments are positional, so their order must follow the entity constructor. The
        // remaining fields start as null or false, and a missing recommended quantity becomes 0.
        // The creation time is parsed as ISO with time zone and cast to LocalDateTime. The cast
        // throws if the parse returns another type.
        return MarkdownProductEntity(
            productMarkdownResponse.id,
            productMarkdownResponse.plu,
            productMarkdownResponse.name,
            productMarkdownResponse.category,
            LocalDateTimeFormat.dateTimeIsoWithTimezone.parse(productMarkdownResponse.createdAt) as LocalDateTime,
            null,
            null,
            productMarkdownResponse.photos?.thumbnail,
            productMarkdownResponse.photos?.fullSize,
            null,
            false,
            null,
            false,
            productMarkdownResponse.unit,
            productMarkdownResponse.quantityRecommended ?: 0F,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            false,
        )
    }
}
