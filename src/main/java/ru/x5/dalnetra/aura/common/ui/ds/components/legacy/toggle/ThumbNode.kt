package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.toggle

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

/**
 * Sizes the thumb to [ThumbDiameter] and places it at the start of the track, or at its end while
 * [checked]; a change of [checked] after the first layout slides the thumb over with
 * [AnimationSpec].
 */
internal class ThumbNode(
    var interactionSource: InteractionSource,
    var checked: Boolean,
) : Modifier.Node(), LayoutModifierNode {

    // ThumbElement invalidates measurement itself, only when checked changes.
    override val shouldAutoInvalidate: Boolean
        get() = false

    private var offsetAnim: Animatable<Float, AnimationVector1D>? = null
    private var initialOffset: Float = Float.NaN

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints,
    ): MeasureResult {
        val size = ThumbDiameter.roundToPx()
        val placeable = measurable.measure(Constraints.fixed(size, size))
        val offset = if (checked) {
            (SwitchWidth - ThumbDiameter - ThumbPadding).toPx()
        } else {
            ThumbPadding.toPx()
        }
        val anim = offsetAnim
        if (anim != null && anim.targetValue != offset) {
            coroutineScope.launch { anim.animateTo(offset, AnimationSpec) }
        }
        if (initialOffset.isNaN()) initialOffset = offset
        return layout(size, size) {
            placeable.placeRelative((offsetAnim?.value ?: offset).roundToInt(), 0)
        }
    }

    /**
     * Called by ThumbElement after it has set the new values; from the second layout on, offset
     * changes are animated.
     */
    fun update() {
        if (offsetAnim == null && !initialOffset.isNaN()) offsetAnim = Animatable(initialOffset)
    }
}
