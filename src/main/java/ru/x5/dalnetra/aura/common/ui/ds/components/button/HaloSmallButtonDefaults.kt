/*
 * Supplies the corner shape shared by small buttons, resolved from the current HaloTheme during
 * composition.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.button

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.runtime.Composable

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

internal object HaloSmallButtonDefaults {
	val shape: CornerBasedShape
		@Composable
		get() = HaloTheme.shapes.medium
}
