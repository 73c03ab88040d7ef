/*
 * Default colours for the tertiary large button, all read from HaloTheme at composition time. Each
 * colour argument can be overridden on its own. Border colours are exposed separately for the
 * enabled and disabled states.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.button

import androidx.compose.material3.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

object HaloTertiaryLargeButtonDefaults {
	@Composable
	fun colors(
		containerColor: Color = HaloTheme.colors.primaryContainer,
		contentColor: Color = HaloTheme.colors.onPrimaryContainer,
		disabledContainerColor: Color = HaloTheme.colors.surfaceContainerHigh,
		disabledContentColor: Color = HaloTheme.colors.onSurfaceVariant,
	) = ButtonColors(
		containerColor = containerColor,
		contentColor = contentColor,
		disabledContainerColor = disabledContainerColor,
		disabledContentColor = disabledContentColor,
	)

	/**
	 * Read through a composable getter, so it is only accessible inside composition and follows
	 * theme changes.
	 */
	@get:Composable
	val enabledBorderColor: Color
		get() = HaloTheme.colors.fixed.primaryFixedDim

	@get:Composable
	val disabledBorderColor: Color
		get() = HaloTheme.colors.surfaceContainerHighest
}
