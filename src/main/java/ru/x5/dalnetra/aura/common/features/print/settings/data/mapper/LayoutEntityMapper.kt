/*
 * Converts a stored layout row into a domain Layout. It returns null when LayoutTypeMapper does
 * not recognise the stored type, so callers can drop the row with mapNotNull.
 */
package ru.x5.dalnetra.aura.common.features.print.settings.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.LayoutEntity
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.Layout

internal object LayoutEntityMapper {

    operator fun invoke(entity: LayoutEntity): Layout? {
        val layoutType = LayoutTypeMapper.invoke(entity.layout) ?: return null
        return Layout(
            name = entity.name,
            type = layoutType,
            isDefault = false
        )
    }
}
