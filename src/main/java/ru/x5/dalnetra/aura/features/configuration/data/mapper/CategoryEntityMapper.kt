/*
 * Converts a domain category into its database entity, copying the id, name, code and
 * auto-adaptation flag unchanged.
 */
package ru.x5.dalnetra.aura.features.configuration.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.CategoryEntity
import ru.x5.dalnetra.aura.features.configuration.domain.model.Configuration

internal object CategoryEntityMapper {
    /**
     * Called as CategoryEntityMapper(category); `with` makes the category's fields readable
     * without a prefix.
     */
    operator fun invoke(category: Configuration.CategoryInfo): CategoryEntity {
        return with(category) {
            CategoryEntity(
                id = id,
                name = name,
                code = code,
                isAutoAdaptationAllowed = isAutoAdaptationAllowed,
            )
        }
    }
}
