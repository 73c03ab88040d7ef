/*
 * Holds the visibility and vertical offset of a full-screen dialog for Compose. The public show
 * and hide only set the request flags actionShow and actionHide. The internal suspend functions
 * animate the offset between fullHeight and 0, then commit currentValue and clear the flags once
 * the target is reached. The offset stays 0 until fullHeight is assigned. The Saver keeps only
 * currentValue.
 */
package ru.x5.mrm.composeUiComponents.dialog

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.spring
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.setValue

open class FullScreenDialogState(
    val initialValue: FullScreenDialogStateValue,
    val animationSpec: AnimationSpec<Float> = spring()
) {
    /**
     * Видимость диалога
     */
    var currentValue: FullScreenDialogStateValue by mutableStateOf(initialValue)

    /**
     * Состояние изменения видимости
     */
    internal var actionShow: Boolean by mutableStateOf(initialValue == FullScreenDialogStateValue.Expanded)

    /**
     * Состояние изменения скрытия
     */
    internal var actionHide: Boolean by mutableStateOf(false)

    /**
     * Максимально возможная высота всплывающего окна
     */
    internal var fullHeight: Float = 0f
        set(value) {
            field = value
            // Snaps the offset to match the new height: when hidden, the dialog sits a full height
            // below, and when expanded it sits at 0.
            _offset.value = if (currentValue == FullScreenDialogStateValue.Hidden) value else 0f
        }

    /**
     * Смещение диалога
     */
    private val _offset: MutableState<Float> = mutableStateOf(0f)
    /**
     * Read-only view of the offset, so only the animation and the fullHeight setter change it.
     */
    val offset: State<Float>
        get() = _offset

    fun show() {
        // Clears any pending hide request before raising the show request.
        actionHide = false
        actionShow = true
    }

    fun hide() {
        // Only raises the request; actionShow stays true until internalHide finishes.
        actionHide = true
    }

    fun isExpanded(): Boolean = currentValue == FullScreenDialogStateValue.Expanded

    fun isHidden(): Boolean = currentValue == FullScreenDialogStateValue.Hidden

    /**
     * Показать диалог
     */
    internal suspend fun internalShow() {
        animateTo(FullScreenDialogStateValue.Expanded) {
            actionHide = false
            currentValue = FullScreenDialogStateValue.Expanded
        }
    }

    /**
     * Скрыть диалог
     */
    internal suspend fun internalHide() {
        animateTo(FullScreenDialogStateValue.Hidden) {
            actionShow = false
            actionHide = false
            currentValue = FullScreenDialogStateValue.Hidden
        }
    }

    /**
     * Анимировать показ и скрытие диалога
     */
    private suspend fun animateTo(value: FullScreenDialogStateValue, onFinish: () -> Unit) {
        // With fullHeight 800, hiding animates the offset from 0 to 800 and showing animates it
        // from 800 to 0.
        val start = if (value == FullScreenDialogStateValue.Hidden) 0f else fullHeight
        val final = if (value == FullScreenDialogStateValue.Hidden) fullHeight else 0f
        Animatable(start).animateTo(final, animationSpec) {
            _offset.value = this.value
            // onFinish runs only when the value equals final exactly, so an animation that is
            // cancelled early leaves the flags and currentValue unchanged.
            if (_offset.value == final) {
                onFinish()
            }
        }
    }


    companion object {
        fun Saver(animationSpec: AnimationSpec<Float>) = Saver<FullScreenDialogState, Any>(
            save = { it.currentValue },
            restore = { FullScreenDialogState(it as FullScreenDialogStateValue, animationSpec) }
        )
    }
}
