package ru.x5.mrm.composeUiComponents.appBar

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animateDecay
import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.tween
import androidx.compose.animation.scaleIn
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Surface
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.TopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.roundToInt
import ru.x5.mrm.composeResources.AppTheme

private const val CONTENT_LAYOUT_ID = "content"
private const val TOP_APP_BAR_LAYOUT_ID = "topAppBar"

/**
 * A top app bar with collapsing content placed below it. The content collapses while it is dragged
 * vertically, if a non-pinned [scrollBehavior] is provided.
 *
 * @param modifier The modifier to be applied to the container of the TopAppBar.
 * @param state Instance of [CollapsingAppTopBarState] to control the state of the bar
 * @param title The main title of the TopAppBar.
 * @param titleTransitionSpec The transition for the main title content [state] change.
 * @param collapsedTitle An optional title that is displayed when the TopAppBar is in its collapsed state.
 * @param navigationIcon The navigation icon displayed at the start slot of the top app bar. This
 * should typically be an [IconButton] or [IconToggleButton].
 * @param actions The actions displayed at the end of the top app bar. This should typically be
 * [IconButton]s. The default layout here is a [Row], so icons inside will be placed horizontally.
 * @param scrollBehavior which is used to retrieve the current [TopAppBarState].
 * @param backgroundColor The background color that will be applied to the container of the bar.
 * @param contentIconColor The color of icons, if any on the AppBar.
 * @param elevation The expanded elevation for this app bar.
 * @param collapsedElevation The collapsed elevation for this app bar.
 * @param searchPlaceholder A callback that is used to display a search placeholder in the app bar
 * when it's in the search mode.
 * @param updateStatusBarColor Enable (`true`) to update status bar color when `AppTopBar`displays
 * the search input field.
 * @param collapsingContent The content to be displayed when the TopAppBar is in its expanded state.
 *
 * @see AppTopBar
 * @see CollapsingAppTopBarState
 * @see TopAppBar
 */
@Composable
public fun CollapsingAppTopBar(
    modifier: Modifier = Modifier,
    state: CollapsingAppTopBarState = rememberCollapsingAppTopBarState(),
    title: @Composable () -> Unit = {},
    titleTransitionSpec: AnimatedContentTransitionScope<Boolean>.() -> ContentTransform = {
        (fadeIn(animationSpec = tween(durationMillis = 220, delayMillis = 90)) +
                scaleIn(
                    animationSpec = tween(durationMillis = 220, delayMillis = 90),
                    initialScale = 0.92f
                )
                ).togetherWith(fadeOut(animationSpec = tween(durationMillis = 90)))
    },
    collapsedTitle: @Composable (() -> Unit)? = null,
    navigationIcon: @Composable () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {},
    backgroundColor: Color = AppTheme.colors.appbar,
    contentIconColor: Color = AppTheme.colors.iconPrimary,
    elevation: Dp = AppTheme.elevations.small,
    collapsedElevation: Dp = AppTheme.elevations.small,
    scrollBehavior: TopAppBarScrollBehavior? = null,
    searchPlaceholder: (@Composable () -> Unit)? = null,
    updateStatusBarColor: Boolean = true,
    collapsingContent: @Composable BoxScope.() -> Unit,
) {

    // The elevation follows the collapsed flag of the state, not the drag offset.
    val shadowElevation = if (state.isCollapsed) collapsedElevation else elevation

    LaunchedEffect(
        state,
        scrollBehavior,
    ) {
        if (scrollBehavior != null) {
            // The behavior's snap spec replaces the state's spec only when it is non-null;
            // otherwise the state keeps its current spec.
            scrollBehavior.snapAnimationSpec?.let { snapAnimationSpec ->
                state.snapAnimationSpec = snapAnimationSpec
            }
        }
    }

    // The modifier to be applied to the CollapsingContainer.
    val containerModifier = if (scrollBehavior?.isPinned == false) {
        // Dragging is attached only for a non-pinned behavior. A downward drag gives a positive
        // delta, which moves the offset toward 0 and expands the content.
        Modifier.draggable(
            orientation = Orientation.Vertical,
            state = rememberDraggableState { delta ->
                scrollBehavior.state.heightOffset += delta
            },
            onDragStopped = { velocity ->
                settleAppBar(
                    scrollBehavior.state,
                    velocity,
                    scrollBehavior.flingAnimationSpec,
                    scrollBehavior.snapAnimationSpec,
                )
            }
        )
    } else {
        Modifier
    }

    // elevation Container
    Surface(
        shadowElevation = shadowElevation,
    ) {

        // Collapsing Container, which contains TopAppBar and content, that can be collapsing.
        val collapsingContainerMeasurePolicy = remember(scrollBehavior) {
            // The policy is keyed on scrollBehavior, so a new behavior gets a policy that writes
            // to its own state.
            CollapsingContainerMeasurePolicy(scrollBehavior)
        }

        Layout(
            content = {
                AppTopBar(
                    modifier = Modifier.layoutId(TOP_APP_BAR_LAYOUT_ID),
                    titleContent = {
                        if (collapsedTitle == null) {
                            title()
                        } else {
                            // The title swaps with an animation whenever the collapsed flag flips.
                            AnimatedContent(
                                targetState = state.isCollapsed,
                                transitionSpec = titleTransitionSpec,
                                label = "CollapsingTitle",
                            ) { isCollapsedTitleVisible ->
                                if (isCollapsedTitleVisible) {
                                    collapsedTitle()
                                } else {
                                    title()
                                }
                            }
                        }
                    },
                    appTopBarState = state.appTopBarState,
                    navigationIcon = navigationIcon,
                    actions = actions,
                    backgroundColor = backgroundColor,
                    contentIconColor = contentIconColor,
                    elevation = 0.dp,
                    searchPlaceholder = searchPlaceholder,
                    updateStatusBarColor = updateStatusBarColor,
                )
                Box(
                    modifier = Modifier
                        .background(backgroundColor)
                        .layoutId(CONTENT_LAYOUT_ID)
                        .then(containerModifier),
                    content = collapsingContent,
                    contentAlignment = Alignment.TopStart,
                )
            },
            measurePolicy = collapsingContainerMeasurePolicy,
            modifier = modifier,
        )
    }
}

private class CollapsingContainerMeasurePolicy(private val scrollBehavior: TopAppBarScrollBehavior? = null) : MeasurePolicy {

    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // Both children are always emitted with these ids, so first never runs out of candidates.
        val appBarPlaceable = measurables.first { it.layoutId == TOP_APP_BAR_LAYOUT_ID }.measure(constraints = constraints)
        // The content may only use the height left below the app bar. max(0, …) keeps the bound
        // non-negative when the app bar alone fills or exceeds the incoming maximum.
        val contentConstraints = constraints.copy(minHeight = max(0, constraints.minHeight - appBarPlaceable.height), maxHeight = max(0, constraints.maxHeight - appBarPlaceable.height))
        val contentPlaceable = measurables.first { it.layoutId == CONTENT_LAYOUT_ID }.measure(contentConstraints)

        // Fully collapsed means the whole content is hidden, so the offset limit is the negative
        // content height. For example, 200 px of content gives a limit of -200.
        val maxHeightOfffset = -contentPlaceable.height.toFloat()
        // The limit is refreshed on every measure so it follows the content size. If the content
        // shrank, the stored offset is pulled up to the new limit so it never points past it.
        scrollBehavior?.let { behavior ->
            behavior.state.heightOffsetLimit = maxHeightOfffset
            if (behavior.state.heightOffset < maxHeightOfffset) {
                behavior.state.heightOffset = maxHeightOfffset
            }
        }

        val width = max(appBarPlaceable.width, contentPlaceable.width).coerceIn(constraints.minWidth, constraints.maxWidth)
        val scrollOffset = scrollBehavior?.state?.heightOffset ?: 0f
        // heightOffset is never positive here, so it subtracts from the visible content height.
        // For example, 200 px of content with an offset of -50 shows 150 px. A 64 px app bar then
        // makes the total 214.
        val height = (contentPlaceable.height + scrollOffset)
            .roundToInt()
            .coerceIn(contentConstraints.minHeight, contentConstraints.maxHeight) + appBarPlaceable.height

        return layout(width, height) {
            // The content is placed so its bottom edge stays on the layout's bottom. With the
            // numbers above, offset = 214 - 200 = 14, so the top 50 px of content sits under the
            // app bar.
            val offset = height - contentPlaceable.height

            contentPlaceable.placeRelative(0, offset)
            // The app bar is placed after the content so it draws on top of the part of the
            // content it covers.
            appBarPlaceable.placeRelative(0, 0)
        }
    }
}

@Composable
public fun rememberCollapsingAppTopBarState(appTopBarState: AppTopBarState = rememberAppTopBarState()): CollapsingAppTopBarState {
    return remember(appTopBarState) { CollapsingAppTopBarState(appTopBarState) }
}

// Settles the app bar after a drag: continues the fling and snaps it to a collapsed or expanded state.
private suspend fun settleAppBar(
    state: TopAppBarState,
    velocity: Float,
    flingAnimationSpec: DecayAnimationSpec<Float>?,
    snapAnimationSpec: AnimationSpec<Float>?,
): Velocity {
    // Check if the app bar is completely collapsed/expanded. If so, no need to settle the app bar,
    // and just return Zero Velocity.
    // Note that we don't check for 0f due to float precision with the collapsedFraction
    // calculation.
    if (state.collapsedFraction < 0.01f || state.collapsedFraction == 1f) {
        return Velocity.Zero
    }
    var remainingVelocity = velocity
    // In case there is an initial velocity that was left after a previous user fling, animate to
    // continue the motion to expand or collapse the app bar.
    if (flingAnimationSpec != null && abs(velocity) > 1f) {
        var lastValue = 0f
        AnimationState(
            initialValue = 0f,
            initialVelocity = velocity,
        )
            .animateDecay(flingAnimationSpec) {
                // The fling is applied as a delta from the previous frame's value. TopAppBarState
                // clamps heightOffset between its limit and 0, so the consumed amount can fall
                // short of delta.
                val delta = value - lastValue
                val initialHeightOffset = state.heightOffset
                state.heightOffset = initialHeightOffset + delta
                val consumed = abs(initialHeightOffset - state.heightOffset)
                lastValue = value
                remainingVelocity = this.velocity
                // avoid rounding errors and stop if anything is unconsumed
                if (abs(delta - consumed) > 0.5f) this.cancelAnimation()
            }
    }
    // Snap if animation specs were provided.
    if (snapAnimationSpec != null) {
        // The snap runs only when the bar is strictly between fully expanded (0) and fully
        // collapsed (the limit).
        if (state.heightOffset < 0 && state.heightOffset > state.heightOffsetLimit) {
            AnimationState(initialValue = state.heightOffset).animateTo(
                if (state.collapsedFraction < 0.5f) {
                    0f
                } else {
                    state.heightOffsetLimit
                },
                animationSpec = snapAnimationSpec,
            ) {
                state.heightOffset = value
            }
        }
    }

    // The leftover vertical velocity is that of the last fling frame. When no fling ran, it is the
    // velocity passed in.
    return Velocity(0f, remainingVelocity)
}
