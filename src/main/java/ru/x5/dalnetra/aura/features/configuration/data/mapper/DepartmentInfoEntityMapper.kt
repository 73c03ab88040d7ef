/*
 * Converts a domain department into its database entity. The model's segment is written to the
 * entity's segmentId field, and the id and name are copied as they are.
 */
package ru.x5.dalnetra.aura.features.configuration.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.DepartmentEntity
import ru.x5.dalnetra.aura.features.configuration.domain.model.Configuration

internal object DepartmentInfoEntityMapper {
    operator fun invoke(info: Configuration.DepartmentInfo): DepartmentEntity {
        return with(info) {
            DepartmentEntity(
                id = id,
                name = name,
                segmentId = segment,
            )
        }
    }
}
