/*
 * Wraps a Material 3 top app bar state to report how collapsed the bar is and to move it between
 * its collapsed and expanded positions. The three flags are derived states, so readers recompose
 * only when a computed value changes. collapse and expand set the height offset at once, while the
 * animate variants run it from its current value to the same targets with snapAnimationSpec.
 */
package ru.x5.mrm.composeUiComponents.appBar

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.spring
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue

@OptIn(ExperimentalMaterial3Api::class)
class CollapsingAppTopBarState(
    val appTopBarState: AppTopBarState,
) {
    /**
     * True only once the fraction reaches 1, so a bar collapsed halfway reports false.
     */
    val isCollapsed: Boolean by derivedStateOf { collapsedFraction >= 1f }
    val collapsedFraction: Float by derivedStateOf { appTopBarState.topAppBarState.collapsedFraction }
    val isContentOverlaps: Boolean by derivedStateOf {
        // Needs full collapse, so content scrolled under a partly collapsed bar still gives false.
        isCollapsed && appTopBarState.topAppBarState.overlappedFraction > 0f
    }

    /**
     * Used by both animate functions, so changing it alters collapse and expand motion alike.
     */
    internal var snapAnimationSpec: AnimationSpec<Float> = spring()

    fun collapse() {
        // The limit is the largest offset the bar allows, so this hides its whole collapsible
        // height.
        appTopBarState.topAppBarState.heightOffset = appTopBarState.topAppBarState.heightOffsetLimit
    }

    fun expand() {
        appTopBarState.topAppBarState.heightOffset = 0f
    }

    suspend fun animateCollapse() {
        AnimationState(
            initialValue = appTopBarState.topAppBarState.heightOffset
        ).animateTo(
            targetValue = appTopBarState.topAppBarState.heightOffsetLimit,
            animationSpec = snapAnimationSpec
        ) {
            // Writes every animation frame back, so derived flags update while the bar moves.
            appTopBarState.topAppBarState.heightOffset = value
        }
    }

    suspend fun animateExpand() {
        AnimationState(
            initialValue = appTopBarState.topAppBarState.heightOffset
        ).animateTo(
            targetValue = 0f,
            animationSpec = snapAnimationSpec
        ) {
            appTopBarState.topAppBarState.heightOffset = value
        }
    }
}
