/*
 * Wraps an AnchoredDraggableState over the Hidden and Expanded anchors to drive a draggable bottom
 * sheet. Callers supply anchors through updateAnchors and set sheetHeight once the sheet is
 * measured. Until sheetHeight is set, progress stays at zero, and offset can only be read once
 * anchors are in place. show and hide animate between the two values, and each change passes
 * through confirmValueChange.
 */
package ru.x5.mrm.navigation.slot.bottomsheet

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import ru.x5.mrm.navigation.slot.bottomsheet.BottomSheetValue.Expanded
import ru.x5.mrm.navigation.slot.bottomsheet.BottomSheetValue.Hidden

class BottomSheetState(
    initialValue: BottomSheetValue,
    snapAnimationSpec: AnimationSpec<Float>,
    decayAnimationSpec: DecayAnimationSpec<Float>,
    internal val confirmValueChange: (BottomSheetValue) -> Boolean = { true },
) {
    // A release settles on the next anchor once it has moved past half the distance to it, or when
    // the fling velocity is above 100; for example, a 600 px gap needs 300 px of drag.
    internal val anchoredDraggableState = AnchoredDraggableState(
        initialValue = initialValue,
        positionalThreshold = { distance: Float -> distance * 0.5f },
        velocityThreshold = { 100f },
        snapAnimationSpec = snapAnimationSpec,
        decayAnimationSpec = decayAnimationSpec,
        confirmValueChange = confirmValueChange,
    )

    internal val nestedScrollConnection = anchoredDraggableState.PreUpPostDownNestedScrollConnection

    internal val currentValue: BottomSheetValue
        get() = anchoredDraggableState.currentValue

    // Counts the sheet as visible while it rests at Expanded or is heading toward it.
    internal val isVisible: Boolean by derivedStateOf {
        anchoredDraggableState.currentValue == Expanded ||
                anchoredDraggableState.targetValue == Expanded
    }

    // Stays 0 until the sheet has been measured
    internal val progress: Float by derivedStateOf {
        if (sheetHeight == null) {
            0F
        } else {
            anchoredDraggableState.progress
        }
    }

    // requireOffset throws if no anchors have been set yet.
    internal val offset: Float
        get() {
            return anchoredDraggableState.requireOffset()
        }

    // Keeps the current target, so a change of anchors, such as a new sheet height, does not
    // redirect an animation that is already running.
    internal fun updateAnchors(anchors: DraggableAnchors<BottomSheetValue>) {
        anchoredDraggableState.updateAnchors(
            newAnchors = anchors,
            newTarget = anchoredDraggableState.targetValue
        )
    }

    suspend fun show() = anchoredDraggableState.animateTo(Expanded)
    suspend fun hide() {
        anchoredDraggableState.animateTo(Hidden)
    }

    internal var sheetHeight: Float? by mutableStateOf(null)

}
