/*
 * Builds the content of a sorting bottom sheet as a composable object that a ConstraintLayout can
 * run as its content lambda: a title, a tappable direction toggle, one radio button per sorting
 * type and an apply button. Every user choice is written into currentSortingDelegate, a shared
 * MutableState holding a UiDocumentPositionsSorting. The direction toggle and the radio buttons
 * each change one field through copy and keep the other. Each run first updates the layout
 * bookkeeping states, then resets the scope and places the children, and finally registers a
 * SideEffect built from the scope, start, end and channel.
 */
package ru.x5.mrm.writeOffGk.ui.sorting

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import kotlinx.coroutines.channels.Channel
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.radio.AppRadioButton
import ru.x5.mrm.navigation.stack.StackNavigator
import ru.x5.mrm.resources.R

/**
 * Implements a composable function type, so an instance can be passed wherever a no-argument
 * composable lambda is expected; every state it touches is owned by the caller and handed in
 * through the constructor.
 */
class ConstraintLayoutContentLambda(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<Any>,
    private val start: MutableState<Any?>,
    private val end: MutableState<Any?>,
    private val sheet: DocumentPositionsSortingBottomSheet,
    private val navigator: StackNavigator,
    private val currentSortingDelegate: MutableState<UiDocumentPositionsSorting>,
) : @Composable () -> Unit {
    @Suppress("LongMethod")
    @Composable
    override fun invoke() {
        // Assigns the shared tracker on every run, before any child is emitted, so each
        // composition of this content writes to that state.
        contentTracker.value = Unit
        // Only an Unknown source is changed to Content; any other value already set is left as it
        // is.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        with(scope) {
            // Clears the references made by the previous run, so createRefs below starts over on
            // each recomposition instead of adding more refs.
            reset()
            val (
                title,
                order,
                list,
                apply
            ) = createRefs()
            val offsetSide = AppTheme.dimens.offset.side
            val buttonSmallPadding = AppTheme.dimens.offset.buttonHorizontalSmall
            Text(
                modifier = Modifier
                    .constrainAs(title) {
                        top.linkTo(parent.top, offsetSide)
                        start.linkTo(parent.start, offsetSide)
                    },
                text = stringResource(R.string.sorting),
                style = AppTheme.typography.body1Medium,
                color = AppTheme.colors.textPrimary,
            )
            Row(
                modifier = Modifier
                    .constrainAs(order) {
                        top.linkTo(title.top)
                        bottom.linkTo(title.bottom)
                        // The margin subtracts the row's own horizontal padding so the label lines
                        // up with the side offset: with a side offset of 16dp and a padding of
                        // 8dp, the row sits 8dp from the edge and its text 16dp, matching the
                        // title's start inset.
                        end.linkTo(parent.end, offsetSide - buttonSmallPadding)
                    }
                    .clip(AppTheme.shapes.small)
                    .clickable(onClick = {
                        // Toggles the sort direction
                        currentSortingDelegate.value = currentSortingDelegate.value.copy(
                            isDescending = !currentSortingDelegate.value.isDescending
                        )
                    })
                    .padding(horizontal = AppTheme.dimens.offset.buttonHorizontalSmall),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Label and arrow both follow isDescending: true shows the descending text with
                // arrowDown, false shows the ascending text with arrowUp.
                Text(
                    text = stringResource(id = if (currentSortingDelegate.value.isDescending) R.string.descend else R.string.ascend),
                    style = AppTheme.typography.body2Medium,
                    color = AppTheme.colors.accent,
                )
                Icon(
                    icon = if (currentSortingDelegate.value.isDescending) AppTheme.icons.x16.arrowDown
                    else AppTheme.icons.x16.arrowUp,
                    modifier = Modifier.padding(start = AppTheme.dimens.offset.dp4),
                    tint = AppTheme.colors.accent,
                )
            }
            Column(
                modifier = Modifier.constrainAs(list) {
                    // The list is held between the title and the apply button, each gap being the
                    // side offset; it has no horizontal links.
                    top.linkTo(title.bottom, offsetSide)
                    bottom.linkTo(apply.top, offsetSide)
                },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // One radio button per entry of the sorting type enum, in declaration order; a
                // button is checked only when its type equals the current one, and choosing it
                // copies the state with the new type while keeping the direction.
                UiDocumentPositionsSorting.Type.entries
                    .forEachIndexed { index, sortingType ->
                        AppRadioButton(
                            modifier = Modifier.fillMaxWidth(),
                            checked = currentSortingDelegate.value.type == sortingType,
                            maxLineHeight = 32.dp,
                            paddings = PaddingValues(16.dp),
                            onChecked = {
                                currentSortingDelegate.value = currentSortingDelegate.value.copy(type = sortingType)
                            },
                            buttonLabel = { radioLabel(sortingType) },
                        )
                        if (index != UiDocumentListSorting.Type.entries.size - 1) {
                            Spacer(modifier = Modifier.height(AppTheme.dimens.offset.dp8))
                        }
                    }
            }
            // Click handling comes from applyClick, which receives the sheet, the navigator and
            // the current sorting state; the button is tied to the list above it and to the bottom
            // and both sides of the parent.
            AppPrimaryButton(
                onClick = applyClick(sheet, navigator, currentSortingDelegate),
                modifier = Modifier.constrainAs(apply) {
                    top.linkTo(list.bottom, offsetSide)
                    bottom.linkTo(parent.bottom, offsetSide)
                    start.linkTo(parent.start, offsetSide)
                    end.linkTo(parent.end, offsetSide)
                },
                text = stringResource(R.string.apply_action),
            )
        }
        // SideEffect runs its block after every composition that completes successfully, so here
        // it runs once all children above have been placed in the scope.
        SideEffect(sideEffectBlock(scope, start, end, channel))
    }
}
