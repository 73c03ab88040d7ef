/*
 * Draws a two-state switch: the public composable turns the checked flag and optional callback
 * into a toggleable modifier of fixed size, and the private one paints the track and a thumb with
 * an unbounded ripple. The thumb's horizontal place comes from a layout node that reads the
 * checked flag and the press state collected from the shared interaction source. Press changes
 * trigger remeasurement, and each measured offset becomes the target of the thumb's animation once
 * update has created it.
 */
package ru.x5.una.kmp.ui.components.toggle

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.SnapSpec
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.background
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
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
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.node.invalidateMeasurement
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

/**
 * The thumb's end positions in ThumbNode are derived from these sizes, so changing one moves both
 * ends.
 */
private val SwitchWidth: Dp = 36.dp
private val SwitchHeight: Dp = 22.dp
private val ThumbDiameter: Dp = 20.dp
private val TrackOutlineWidth: Dp = 1.dp
private val StateLayerSize: Dp = 40.dp

/**
 * (22 - 20) / 2 = 1dp. This is the vertical gap and also the inset at each end of the track.
 */
private val ThumbPadding: Dp = (SwitchHeight - ThumbDiameter) / 2

/**
 * Una toggle.
 *
 * Toggles can let users switch a value between two states on or off.
 */
@Composable
fun UnaToggle(
    checked: Boolean,
    enabled: Boolean = true,
    modifier: Modifier = Modifier,
    thumbContent: (@Composable () -> Unit)? = null,
    colors: UnaToggleColors = UnaToggleDefaults.unaToggleColors(),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    onCheckedChange: ((Boolean) -> Unit)? = null,
) {
    // With no callback the switch is display-only and gets no click handling or Switch role.
    // Indication is null because the ripple is drawn on the thumb, fed by the same interaction
    // source.
    val toggleableModifier =
        if (onCheckedChange != null) {
            Modifier.toggleable(
                value = checked,
                interactionSource = interactionSource,
                indication = null,
                enabled = enabled,
                role = Role.Switch,
                onValueChange = onCheckedChange
            )
        } else {
            Modifier
        }

    // The caller's modifier and the toggle area come before the forced 36 by 22dp size, which is
    // centred in whatever space the parent gives.
    UnaToggleImpl(
        checked = checked,
        enabled = enabled,
        colors = colors,
        interactionSource = interactionSource,
        modifier = modifier.then(toggleableModifier)
            .wrapContentSize(Alignment.Center)
            .requiredSize(SwitchWidth, SwitchHeight),
        thumbContent = thumbContent,
        trackShape = CircleShape,
        thumbShape = CircleShape,
    )
}

@Composable
private fun UnaToggleImpl(
    checked: Boolean,
    enabled: Boolean,
    colors: UnaToggleColors,
    interactionSource: MutableInteractionSource,
    modifier: Modifier = Modifier,
    thumbContent: (@Composable () -> Unit)? = null,
    trackShape: Shape = CircleShape,
    thumbShape: Shape = CircleShape,
) {
    val trackColor = colors.trackColor(enabled, checked)
    val resolvedThumbColor = colors.thumbColor(enabled, checked)

    Box(
        modifier = modifier.background(color = trackColor, shape = trackShape),
        contentAlignment = Alignment.TopStart
    ) {
        // ThumbElement receives the interaction source that toggleable writes presses to. The
        // ripple is unbounded, so its 20dp radius can spread past the 20dp thumb.
        Box(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .then(ThumbElement(interactionSource, checked))
                .indication(
                    interactionSource = interactionSource,
                    indication = ripple(
                        bounded = false,
                        radius = StateLayerSize / 2,
                    )
                )
                .background(color = resolvedThumbColor, shape = thumbShape),
            contentAlignment = Alignment.Center
        ) {
            if (thumbContent != null) {
                // Thumb content gets its icon colour through LocalContentColor rather than a
                // parameter.
                CompositionLocalProvider(
                    LocalContentColor provides colors.iconColor(
                        enabled,
                        checked
                    )
                ) {
                    thumbContent()
                }
            }
        }
    }
}

/**
 * Snap is used while pressed so the press nudge is immediate. The 100ms tween covers moves between
 * ends.
 */
private val SnapSpec = SnapSpec<Float>()
private val AnimationSpec = TweenSpec<Float>(durationMillis = 100)

/**
 * Places the thumb at the start of the track when unchecked and at the end when checked, and
 * animates between the two; while pressed the thumb moves one outline width toward the centre
 * without animation.
 */
internal class ThumbNode(
    var interactionSource: InteractionSource,
    var checked: Boolean,
) : Modifier.Node(), LayoutModifierNode {

    // The node is not invalidated automatically when updated. Remeasurement is requested
    // explicitly, as the press collector does.
    override val shouldAutoInvalidate: Boolean get() = false

    private var isPressed = false
    // This is null until update runs after a first measure. Until then the thumb is placed at the
    // computed offset without animation.
    private var offsetAnim: Animatable<Float, AnimationVector1D>? = null
    // NaN means measure has not run yet. The first offset is kept so the animatable starts where
    // the thumb already sits.
    private var initialOffset: Float = Float.NaN

    override fun onAttach() {
        coroutineScope.launch {
            var pressCount = 0
            // Overlapping presses are counted. Two presses and one release leave the count at 1,
            // so the thumb stays pressed until every press is released or cancelled.
            interactionSource.interactions.collect { interaction ->
                when (interaction) {
                    is PressInteraction.Press -> pressCount++
                    is PressInteraction.Release -> pressCount--
                    is PressInteraction.Cancel -> pressCount--
                }
                // Measurement is invalidated only when the pressed state flips, not on every
                // interaction.
                val pressed = pressCount > 0
                if (isPressed != pressed) {
                    isPressed = pressed
                    invalidateMeasurement()
                }
            }
        }
    }

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        val size = ThumbDiameter.roundToPx()
        val placeable = measurable.measure(Constraints.fixed(size, size))
        // With the sizes above, minBound is 1dp and maxBound is 36 - 20 - 1 = 15dp.
        val minBound = ThumbPadding.toPx()
        val maxBound = (SwitchWidth - ThumbDiameter - ThumbPadding).toPx()
        // A press moves the thumb 1dp inward, to 14dp when checked and 2dp when unchecked.
        val offset = when {
            isPressed && checked -> maxBound - TrackOutlineWidth.toPx()
            isPressed -> minBound + TrackOutlineWidth.toPx()
            checked -> maxBound
            else -> minBound
        }
        // An animation starts only when the target changes, so repeated measures at the same
        // offset do not restart it.
        if (offsetAnim?.targetValue != offset) {
            coroutineScope.launch { offsetAnim?.animateTo(offset, if (isPressed) SnapSpec else AnimationSpec) }
        }
        if (initialOffset.isNaN()) {
            initialOffset = offset
        }
        return layout(size, size) {
            // The animated value is read during placement, so animation frames move the thumb. The
            // Float is truncated to whole pixels.
            placeable.placeRelative(offsetAnim?.value?.toInt() ?: offset.toInt(), 0)
        }
    }

    // The animatable is created once, and only after measure has recorded an initial offset.
    // Calling this earlier, or again, does nothing.
    fun update() {
        if (offsetAnim == null && !initialOffset.isNaN()) {
            offsetAnim = Animatable(initialOffset)
        }
    }
}
