/*
 * Builds the seek bar's colour and size sets from defaults that callers can override one argument
 * at a time, and builds its test locator tag. colors must run inside composition because its
 * defaults read HaloTheme. sizes uses only fixed dp values. Both return plain immutable holders.
 */
package ru.x5.aura.support.features.aichat.presentation.ui.tts

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.x5.aura.support.features.aichat.presentation.ui.makeLocatorTag
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

object AuraSeekBarDefaults {
    /**
     * Alpha applied to the accent colour for the default halo, so the halo is a faint tint of the
     * default progress colour.
     */
    private const val HALO_ALPHA = 0.16f
    /**
     * Alpha applied to the theme shadow colour to give the default handle shadow.
     */
    private const val HANDLE_SHADOW_ALPHA = 0.14f

    @Composable
    fun colors(
        trackColor: Color = HaloTheme.colors.surfaceContainerHigh,
        progressColor: Color = HaloTheme.colors.ext.color5High,
        handleColor: Color = HaloTheme.colors.ext.color5High,
        handleBorderColor: Color = HaloTheme.colors.surface,
        handleShadowColor: Color = HaloTheme.colors.shadow.copy(alpha = HANDLE_SHADOW_ALPHA),
        haloColor: Color = HaloTheme.colors.ext.color5High.copy(alpha = HALO_ALPHA),
        disabledTrackColor: Color = HaloTheme.colors.surfaceContainerHigh,
        disabledProgressColor: Color = HaloTheme.colors.outlineVariant,
        disabledHandleColor: Color = HaloTheme.colors.outlineVariant,
        disabledHandleBorderColor: Color = HaloTheme.colors.surface,
    ): AuraSeekBarColors = AuraSeekBarColors(
        trackColor = trackColor,
        progressColor = progressColor,
        handleColor = handleColor,
        handleBorderColor = handleBorderColor,
        handleShadowColor = handleShadowColor,
        haloColor = haloColor,
        disabledTrackColor = disabledTrackColor,
        disabledProgressColor = disabledProgressColor,
        disabledHandleColor = disabledHandleColor,
        disabledHandleBorderColor = disabledHandleBorderColor,
    )

    /**
     * The defaults are fixed dp values with no theme reads. For example, the handle diameter goes
     * from 10.dp to 14.dp while seeking, and the 16.dp track height stays below the 48.dp minimum
     * touch target height.
     */
    @Stable
    fun sizes(
        trackThickness: Dp = 4.dp,
        handleDiameter: Dp = 10.dp,
        seekingHandleDiameter: Dp = 14.dp,
        handleBorderThickness: Dp = 2.dp,
        handleShadowOffset: Dp = 2.dp,
        handleShadowBlur: Dp = 2.dp,
        haloDiameter: Dp = 28.dp,
        trackHeight: Dp = 16.dp,
        minTouchTargetHeight: Dp = 48.dp,
    ): AuraSeekBarSizes = AuraSeekBarSizes(
        trackThickness = trackThickness,
        handleDiameter = handleDiameter,
        seekingHandleDiameter = seekingHandleDiameter,
        handleBorderThickness = handleBorderThickness,
        handleShadowOffset = handleShadowOffset,
        handleShadowBlur = handleShadowBlur,
        haloDiameter = haloDiameter,
        trackHeight = trackHeight,
        minTouchTargetHeight = minTouchTargetHeight,
    )

    /**
     * Fixes the parent name and content type passed to makeLocatorTag. Only the optional comment
     * varies, and null is passed through unchanged as comment1.
     */
    fun testTag(comment: String? = null): String =
        makeLocatorTag(
            parentContentName = "AuraSeekBar",
            currentContentType = "Track",
            comment1 = comment,
        )
}
