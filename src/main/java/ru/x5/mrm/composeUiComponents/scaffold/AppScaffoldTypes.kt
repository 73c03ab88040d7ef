@file:OptIn(ExperimentalMaterialApi::class)

package ru.x5.mrm.composeUiComponents.scaffold

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.saveable.Saver
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import ru.x5.mrm.composeUiComponents.message.UiMessageHostState
import ru.x5.mrm.composeUiComponents.swipeable.SwipeableState

/** Where the FAB of an [AppScaffold] lies, for a bottom bar that cuts out room for it. */
@Immutable
class FabPlacement(
    val isDocked: Boolean,
    val left: Int,
    val width: Int,
    val height: Int,
)

/** Slots of the [AppScaffold] layout. */
internal enum class AppScaffoldLayoutContent { TopBar, Content, Snackbar, Fab, BottomBar }

/** State of an [AppScaffold]: its bottom bar and its UI messages. */
@Stable
class AppScaffoldState(
    val bottomBarState: BottomBarState,
    val uiMessageHostState: UiMessageHostState,
)

/**
 * Swipe state of the scaffold's bottom bar. Scrolling content up pulls the bar towards Expanded
 * before the content scrolls; scrolling down gives the content its scroll first.
 */
@Stable
class BottomBarState(
    initialValue: BottomBarValue,
    animationSpec: AnimationSpec<Float>,
    confirmStateChange: (BottomBarValue) -> Boolean,
) : SwipeableState<BottomBarValue>(initialValue, animationSpec, confirmStateChange) {

    val nestedScrollConnection: NestedScrollConnection = object : NestedScrollConnection {
        override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
            val delta = available.y
            return if (delta < 0 && source == NestedScrollSource.UserInput) {
                Offset(0f, performDrag(delta))
            } else {
                Offset.Zero
            }
        }

        override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset =
            if (source == NestedScrollSource.UserInput) Offset(0f, performDrag(available.y)) else Offset.Zero

        override suspend fun onPreFling(available: Velocity): Velocity {
            val toFling = available.y
            return if (toFling < 0 && currentValue != BottomBarValue.Expanded) {
                performFling(velocity = toFling)
                available
            } else {
                Velocity.Zero
            }
        }

        override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
            performFling(velocity = available.y)
            return available
        }
    }

    companion object {
        /** Saves the current value; the spec and the check come from the caller again. */
        fun Saver(
            animationSpec: AnimationSpec<Float>,
            confirmStateChange: (BottomBarValue) -> Boolean,
        ): Saver<BottomBarState, BottomBarValue> = Saver(
            save = { it.currentValue },
            restore = { BottomBarState(it, animationSpec, confirmStateChange) },
        )
    }
}
