/*
 * Converts a UI layout back into the domain Layout, copying name and default flag and translating
 * the type through LayoutTypeMapper.
 */
package ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.model.mapper

import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.Layout
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.model.UiLayout

object LayoutMapperFromUi {
    operator fun invoke(uiLayout: UiLayout): Layout = Layout(
        name = uiLayout.name,
        type = LayoutTypeMapper(uiLayout.type),
        isDefault = uiLayout.isDefault,
    )
}
