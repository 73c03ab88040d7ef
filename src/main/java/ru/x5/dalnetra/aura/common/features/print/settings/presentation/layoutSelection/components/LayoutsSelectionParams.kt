/*
 * Holds the serializable input for the layout selection screen. Every field has a default, so an
 * empty instance targets Queue with no layouts and nothing selected.
 */
package ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.components

import kotlinx.serialization.Serializable
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.model.UiLayout
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.model.UiLayoutTarget

@Serializable
class LayoutsSelectionParams(
    val target: UiLayoutTarget = UiLayoutTarget.Queue,
    val layouts: List<UiLayout> = emptyList(),
    val selectedLayout: UiLayout? = null,
    val isPrintSettingsAvailable: Boolean = false,
)
