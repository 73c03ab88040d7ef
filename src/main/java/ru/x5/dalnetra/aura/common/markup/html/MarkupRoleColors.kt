package ru.x5.dalnetra.aura.common.markup.html

import androidx.compose.runtime.Composable
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.common.ui.ds.theme.color.HaloColorScheme

/**
 * Colors per [MarkupColorRole].
 *
 * The palette is taken from the active [HaloTheme] via [from].
 */
data class MarkupRoleColors(
    val default: MarkupRoleColor = MarkupRoleColor(),
    val error: MarkupRoleColor = MarkupRoleColor(),
    val warning: MarkupRoleColor = MarkupRoleColor(),
    val success: MarkupRoleColor = MarkupRoleColor(),
    val info: MarkupRoleColor = MarkupRoleColor(),
    val accent: MarkupRoleColor = MarkupRoleColor(),
) {

    /** Returns the colors for [role]. */
    operator fun get(role: MarkupColorRole): MarkupRoleColor = when (role) {
        // There is no else branch, so a new MarkupColorRole fails to compile until it is mapped
        // here. DEFAULT keeps the constructor's MarkupRoleColor(), because from never sets it.
        MarkupColorRole.DEFAULT -> default
        MarkupColorRole.ERROR -> error
        MarkupColorRole.WARNING -> warning
        MarkupColorRole.SUCCESS -> success
        MarkupColorRole.INFO -> info
        MarkupColorRole.ACCENT -> accent
    }

    /**
     * default() reads HaloTheme.colors, so it must be called from a composable. from takes the
     * scheme as an argument and needs no composition.
     */
    companion object {

        /** Colors from the active theme. */
        @Composable
        fun default(): MarkupRoleColors = from(HaloTheme.colors)

        /** Maps colors of the theme scheme onto the markup roles; the default role keeps its default colors. */
        internal fun from(colors: HaloColorScheme): MarkupRoleColors = MarkupRoleColors(
            error = MarkupRoleColor(colors.error, colors.ext.color3Lowest),
            warning = MarkupRoleColor(colors.ext.color4High, colors.ext.color4Lowest),
            success = MarkupRoleColor(colors.primary, colors.ext.color2Lowest),
            info = MarkupRoleColor(colors.ext.color1High, colors.ext.color1Low),
            accent = MarkupRoleColor(colors.ext.color5High, colors.ext.color5Lowest),
        )
    }
}
