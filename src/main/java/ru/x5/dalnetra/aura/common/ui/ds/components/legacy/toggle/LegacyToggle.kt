package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.toggle

import androidx.compose.animation.core.SnapSpec
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.background
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal val SwitchWidth: Dp = 36.dp
internal val SwitchHeight: Dp = 22.dp
internal val ThumbDiameter: Dp = 20.dp
internal val TrackOutlineWidth: Dp = 1.dp
private val StateLayerSize: Dp = 40.dp
/**
 * (22dp - 20dp) / 2 = 1dp, the gap that centres the 20dp thumb vertically inside the 22dp track.
 */
internal val ThumbPadding: Dp = (SwitchHeight - ThumbDiameter) / 2

internal val SnapSpec = SnapSpec<Float>()

internal val AnimationSpec = TweenSpec<Float>(durationMillis = 100)

/**
 * Switch that toggles the state of a single item on or off.
 *
 * The thumb is positioned by [ThumbElement] according to [checked]. When [onCheckedChange] is
 * `null`, no [Modifier.toggleable] is applied and the switch does not react to user input.
 *
 * @param checked whether or not this component is checked
 * @param enabled controls the enabled state of this switch
 * @param modifier Modifier to be applied to the switch layout
 * @param thumbContent optional content that will be drawn inside the thumb
 * @param colors [LegacyToggleColors] that will be used to resolve the colors used for this switch
 *   in different states. See [LegacyToggleDefaults.legacyToggleColors].
 * @param interactionSource the [MutableInteractionSource] used for the toggle and the thumb ripple
 * @param onCheckedChange called when the switch is clicked, or `null` to make it non-interactive
 */
@Deprecated("Import of Una component AS-IS for KMP migration. Use a new Halo component instead.")
@Composable
fun LegacyToggle(
    checked: Boolean,
    enabled: Boolean = true,
    modifier: Modifier = Modifier,
    thumbContent: (@Composable () -> Unit)? = null,
    colors: LegacyToggleColors = LegacyToggleDefaults.legacyToggleColors(),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    onCheckedChange: ((Boolean) -> Unit)? = null,
) {
    val toggleableModifier =
        if (onCheckedChange != null) {
            // Indication is null here because the ripple is drawn on the thumb, which listens to
            // the same interactionSource, not on the whole track.
            Modifier.toggleable(
                value = checked,
                interactionSource = interactionSource,
                indication = null,
                enabled = enabled,
                role = Role.Switch,
                onValueChange = onCheckedChange,
            )
        } else {
            // Without toggleable, this component emits no press interactions, so the thumb ripple
            // only appears if the caller feeds interactionSource itself.
            Modifier
        }
    // Toggleable comes before wrapContentSize and requiredSize, so the touch target takes the
    // caller's measured size. The visible switch is then forced to 36x22dp and centred within it,
    // even if constraints are smaller.
    LegacyToggleImpl(
        checked = checked,
        enabled = enabled,
        colors = colors,
        interactionSource = interactionSource,
        modifier =
            modifier
                .then(toggleableModifier)
                .wrapContentSize(Alignment.Center)
                .requiredSize(SwitchWidth, SwitchHeight),
        thumbContent = thumbContent,
        thumbShape = CircleShape,
    )
}

@Deprecated("Import of Una component AS-IS for KMP migration. Use a new Halo component instead.")
@Composable
private fun LegacyToggleImpl(
    checked: Boolean,
    enabled: Boolean,
    colors: LegacyToggleColors,
    interactionSource: MutableInteractionSource,
    modifier: Modifier = Modifier,
    thumbContent: (@Composable () -> Unit)? = null,
    trackShape: Shape = CircleShape,
    thumbShape: Shape = CircleShape,
) {
    val trackColor = colors.trackColor(enabled, checked)
    val thumbColor = colors.thumbColor(enabled, checked)
    Box(
        modifier =
            modifier.background(
                color = trackColor,
                shape = trackShape,
            )
    ) {
        // Starts at the left edge. ThumbElement, given checked, supplies the thumb's placement
        // from there.
        Box(
            modifier =
                Modifier
                    .align(Alignment.CenterStart)
                    .then(ThumbElement(interactionSource, checked))
                    .indication(
                        interactionSource = interactionSource,
                        indication =
                            ripple(
                                bounded = false,
                                radius = StateLayerSize / 2,
                            ),
                    ).background(
                        color = thumbColor,
                        shape = thumbShape,
                    ),
            contentAlignment = Alignment.Center,
        ) {
            // Icon colour is resolved only when there is thumb content. LocalContentColor is
            // scoped to that content alone.
            if (thumbContent != null) {
                val iconColor = colors.iconColor(enabled, checked)
                CompositionLocalProvider(LocalContentColor provides iconColor, thumbContent)
            }
        }
    }
}
