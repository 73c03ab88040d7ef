/*
 * Holds radio button dimensions and a 100 ms Dp tween for use within the module, and builds
 * Material 3 RadioButtonColors with HaloTheme defaults.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.control

import androidx.compose.animation.core.TweenSpec
import androidx.compose.material3.RadioButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

object HaloRadioButtonDefaults {
    /**
     * A 20dp circle in a 24dp box leaves 2dp on each side, and a 12dp dot centred in that circle
     * leaves 4dp to its edge.
     */
    internal val radioButtonSize = 24.dp
    internal val radioButtonCircleSize = 20.dp
    internal val radioButtonDotSize = 12.dp
    internal val radioStrokeWidth = 2.dp

    internal val animationSpec = TweenSpec<Dp>(durationMillis = 100)

    /**
     * Arguments are passed by position in the constructor's order: selected, unselected, disabled
     * selected, disabled unselected. Both disabled defaults use the same theme color.
     */
    @Composable
    fun colors(
        selectedColor: Color = HaloTheme.colors.primary,
        unselectedColor: Color = HaloTheme.colors.onSurfaceVariant,
        disabledSelectedColor: Color = HaloTheme.colors.surfaceContainerHigh,
        disabledUnselectedColor: Color = HaloTheme.colors.surfaceContainerHigh,
    ): RadioButtonColors =
        RadioButtonColors(
            selectedColor,
            unselectedColor,
            disabledSelectedColor,
            disabledUnselectedColor,
        )
}
