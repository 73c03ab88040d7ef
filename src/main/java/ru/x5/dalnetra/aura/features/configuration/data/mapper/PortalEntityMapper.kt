/*
 * Converts a supermarket portal from the domain model into its database entity, copying the name
 * and url unchanged.
 */
package ru.x5.dalnetra.aura.features.configuration.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.PortalEntity
import ru.x5.dalnetra.aura.features.configuration.domain.model.Configuration

internal object PortalEntityMapper {
    operator fun invoke(info: Configuration.SupermarketInfo.Portal): PortalEntity {
        return with(info) {
            PortalEntity(
                name = name,
                url = url,
            )
        }
    }
}
