/*
 * Builds top bar color sets from theme defaults, letting callers override any single color.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.topBar

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

object HaloTopBarDefaults {

    /**
     * Marked composable so its default arguments can read HaloTheme.colors during composition.
     */
    @Composable
    fun colors(
        container: Color = HaloTheme.colors.surface,
        content: Color = HaloTheme.colors.onSurface,
        additionalContent: Color = HaloTheme.colors.outlineVariant,
    ): HaloTopBarColors = HaloTopBarColors(container, content, additionalContent)

}
