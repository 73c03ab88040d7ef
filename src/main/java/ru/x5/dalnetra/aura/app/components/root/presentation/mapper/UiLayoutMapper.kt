/*
 * Builds a UiLayout from a RootLayout by copying the name and default flag and translating the
 * layout type through UiLayoutTypeMapper.
 */
package ru.x5.dalnetra.aura.app.components.root.presentation.mapper

import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.model.UiLayout
import ru.x5.dalnetra.aura.common.navigation.platform.RootLayout

internal object UiLayoutMapper {

    operator fun invoke(rootLayout: RootLayout): UiLayout {
        return UiLayout(
            name = rootLayout.name,
            type = UiLayoutTypeMapper.invoke(rootLayout.type),
            isDefault = rootLayout.isDefault
        )
    }
}
