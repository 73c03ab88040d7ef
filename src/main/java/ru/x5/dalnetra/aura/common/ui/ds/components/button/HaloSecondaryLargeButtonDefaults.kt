/*
 * Builds Material3 ButtonColors for a secondary large button, with each default read from
 * HaloTheme during composition.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.button

import androidx.compose.material3.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

object HaloSecondaryLargeButtonDefaults {
	/**
	 * Composable so the theme defaults can be read; any of the four colors can be overridden on
	 * its own.
	 */
	@Composable
	fun colors(
		containerColor: Color = HaloTheme.colors.primaryContainer,
		contentColor: Color = HaloTheme.colors.onPrimaryContainer,
		disabledContainerColor: Color = HaloTheme.colors.surfaceContainerHigh,
		disabledContentColor: Color = HaloTheme.colors.onSurfaceVariant,
	): ButtonColors = ButtonColors(
		containerColor = containerColor,
		contentColor = contentColor,
		disabledContainerColor = disabledContainerColor,
		disabledContentColor = disabledContentColor,
	)
}
