package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.dialog

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.spring
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.setValue

/**
 * A state object that can be hoisted to control and observe
 * full screen dialog state, hidden, or expanded.
 *
 * @property currentValue current value of full screen dialog
 * @property initialValue initial value of full screen dialog
 * @property animationSpec animation spec of the offset animation
 *
 */
@Deprecated(message = "Import of Una component AS-IS for KMP migration. Use a new Halo component instead.")
class LegacyFullScreenDialogState(
    val initialValue: LegacyFullScreenDialogStateValue,
    val animationSpec: AnimationSpec<Float> = spring(),
) {

    var currentValue by mutableStateOf(initialValue)

    internal var actionShow by mutableStateOf(initialValue == LegacyFullScreenDialogStateValue.Expanded)
    internal var actionHide by mutableStateOf(false)

    internal var fullHeight: Float = 0f
        set(value) {
            field = value
            // Hidden parks the offset at the full height, fully off-screen, and Expanded at 0, so
            // the first frame matches currentValue.
            offsetState.floatValue = if (currentValue == LegacyFullScreenDialogStateValue.Hidden) value else 0F
        }

    private val offsetState = mutableFloatStateOf(0f)
    val offset: State<Float> get() = offsetState

    /**
     * A state indicating expanded.
     */
    val isExpanded: Boolean get() = currentValue == LegacyFullScreenDialogStateValue.Expanded

    /**
     * A state indicating hidden.
     */
    val isHidden: Boolean get() = currentValue == LegacyFullScreenDialogStateValue.Hidden

    /**
     * Show full screen dialog.
     */
    fun show() {
        // Only sets a request flag; movement happens in internalShow.
        actionHide = false
        actionShow = true
    }

    /**
     * Hide full screen dialog.
     */
    fun hide() {
        actionHide = true
    }


    internal suspend fun internalShow() {
        animateTo(LegacyFullScreenDialogStateValue.Expanded) {
            actionHide = false
            currentValue = LegacyFullScreenDialogStateValue.Expanded
        }
    }

    internal suspend fun internalHide() {
        animateTo(LegacyFullScreenDialogStateValue.Hidden) {
            actionShow = false
            actionHide = false
            currentValue = LegacyFullScreenDialogStateValue.Hidden
        }
    }

    private suspend fun animateTo(value: LegacyFullScreenDialogStateValue, onFinish: () -> Unit) {
        // The offset runs from fullHeight to 0 when showing and from 0 to fullHeight when hiding;
        // with fullHeight 800, showing goes 800 to 0.
        val from = if (value == LegacyFullScreenDialogStateValue.Hidden) 0f else +fullHeight
        val to = if (value == LegacyFullScreenDialogStateValue.Hidden) fullHeight else 0f
        // Each call starts from a fixed end, not the current offset, so reversing mid-animation
        // jumps.
        Animatable(from).animateTo(to, animationSpec) {
            offsetState.floatValue = this.value
            // The finish block runs only when the offset exactly equals the target; otherwise
            // currentValue and the flags keep their old values.
            if (offsetState.floatValue == to) {
                onFinish()
            }
        }
    }


    companion object {
        /**
         * The default [Saver] implementation for [LegacyFullScreenDialogState].
         */
        fun Saver(animationSpec: AnimationSpec<Float>): Saver<LegacyFullScreenDialogState, *> = Saver(
            save = { it.currentValue },
            restore = {
                LegacyFullScreenDialogState(it, animationSpec)
            }
        )
    }

}
