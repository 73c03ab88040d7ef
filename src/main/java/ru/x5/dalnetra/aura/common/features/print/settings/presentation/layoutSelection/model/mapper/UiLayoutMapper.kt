/*
 * Builds the UI model of a domain Layout for layout selection, copying name and default flag and
 * converting the type through UiLayoutTypeMapper.
 */
package ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.model.mapper

import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.Layout
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.model.UiLayout

object UiLayoutMapper {
    operator fun invoke(layout: Layout): UiLayout = UiLayout(
        name = layout.name,
        type = UiLayoutTypeMapper(layout.type),
        isDefault = layout.isDefault,
    )
}
