/*
 * Renders a playback-speed chip for a text-to-speech player and builds its speed label. An outer
 * box enforces a minimum touch target, clips to the chip shape and handles clicks with a ripple.
 * An inner box draws the smaller pill, whose container and content colors depend on the enabled
 * and expanded flags. The label comes from a string resource filled with the value from
 * formatSpeedValue, which keeps at most one decimal digit.
 */
package ru.x5.aura.support.features.aichat.presentation.ui.tts

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

import talvonia.aichat.presentation.generated.resources.Res
import talvonia.aichat.presentation.generated.resources.tts_player_speed
import talvonia.aichat.presentation.generated.resources.tts_player_speed_value

import kotlin.math.roundToInt

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeLightBackgroundFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Multiplying the speed by this keeps one decimal digit when it is rounded to an integer.
 */
private const val SPEED_LABEL_SCALE = 10f
/**
 * Splits the scaled integer back into whole part and tenths, so it has to match SPEED_LABEL_SCALE.
 */
private const val SPEED_LABEL_DIVIDER = 10

/**
 * Chip showing the current playback speed; a click invokes [onClick].
 */
@Composable
internal fun AuraSpeedChip(
    speed: Float,
    expanded: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: AuraSpeedChipColors = AuraSpeedChipDefaults.colors(),
    sizes: AuraSpeedChipSizes = AuraSpeedChipDefaults.sizes(),
    textStyle: TextStyle = AuraSpeedChipDefaults.textStyle,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    // One shape serves both the clip, which bounds the ripple, and the pill background, so the two
    // outlines coincide.
    val shape = AuraSpeedChipDefaults.shape
    Box(
        modifier = modifier
            .defaultMinSize(minWidth = sizes.touchTargetWidth, minHeight = sizes.touchTargetHeight)
            .clip(shape)
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(),
                enabled = enabled,
                onClick = onClick,
                onClickLabel = stringResource(Res.string.tts_player_speed),
                role = Role.Button,
            ),
        contentAlignment = Alignment.Center,
    ) {
        // The pill has its own minimum height, so the visible chip can be smaller than the
        // clickable outer area around it.
        Box(
            modifier = Modifier
                .defaultMinSize(minHeight = sizes.pillMinHeight)
                .background(color = colors.containerColor(enabled, expanded), shape = shape)
                .padding(
                    horizontal = HaloTheme.spacings.m5,
                    vertical = HaloTheme.spacings.m1,
                ),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = stringResource(Res.string.tts_player_speed_value, formatSpeedValue(speed)),
                color = colors.contentColor(enabled, expanded),
                textAlign = TextAlign.Center,
                style = textStyle,
            )
        }
    }
}

/** Formats [speed] with one decimal digit after a comma, dropping a zero fraction. */
internal fun formatSpeedValue(speed: Float): String {
    // roundToInt rounds ties upward: 1.25f becomes 12.5 and then 13, giving "1,3", while 2f
    // becomes 20, giving "2".
    val scaled = (speed * SPEED_LABEL_SCALE).roundToInt()
    val whole = scaled / SPEED_LABEL_DIVIDER
    val frac = scaled % SPEED_LABEL_DIVIDER
    // The comma separator is written into the string and does not follow the locale.
    return if (frac == 0) whole.toString() else "$whole,$frac"
}

/**
 * Previews each combination of the enabled and expanded flags; the 1.25 speed shows as "1,3".
 */
@PreviewFoundationHaloTheme
@Composable
private fun AuraSpeedChipPreview() = HaloThemeLightBackgroundFlowColumnPreview {
    AuraSpeedChip(speed = 1f, expanded = false, onClick = {})
    AuraSpeedChip(speed = 1.25f, expanded = true, onClick = {})
    AuraSpeedChip(speed = 1.5f, expanded = false, onClick = {}, enabled = false)
    AuraSpeedChip(speed = 2f, expanded = true, onClick = {}, enabled = false)
}
