/*
 * Supplies the default ValueDescriptionColors taken from the current HaloTheme.
 */
package ru.x5.aura.mgk.common.presentation.widget

import androidx.compose.runtime.Composable

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

object ValueDescriptionTextValuesDefaults {

    /**
     * The composable getter builds a new instance on every read, so the colours follow the active
     * theme; both disabled colours use outline.
     */
    val valueDescriptionTextColorsDefault @Composable get() =
        ValueDescriptionColors(
            titleColors = HaloTheme.colors.outlineVariant,
            descriptionColor = HaloTheme.colors.onSurface,
            titleDisabledColors = HaloTheme.colors.outline,
            descriptionDisabledColor = HaloTheme.colors.outline
        )
}
