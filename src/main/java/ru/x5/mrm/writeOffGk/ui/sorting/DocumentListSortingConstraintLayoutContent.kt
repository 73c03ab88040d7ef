/*
 * Builds the content of a sorting bottom sheet inside a ConstraintLayout scope: a title, an order
 * toggle, one radio button per sorting type and an apply button. Each child is placed with
 * constrainAs and a remembered constraint object that refers to other children's refs: the order
 * row and the list hang off the title, the list also uses apply, and apply in turn uses the list.
 * Every interactive child reads or writes the shared currentSortingState, so a toggle or a
 * selection recomposes the labels and checks. Once the children are emitted, a side effect passes
 * the scope, the start and end margins and the channel to ConstraintLayoutSideEffect.
 */
package ru.x5.mrm.writeOffGk.ui.sorting

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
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
 * Holds the layout state and callbacks for one sheet; invoke must run inside a composition.
 */
internal class DocumentListSortingConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<Unit>,
    private val start: MutableState<Dp>,
    private val end: MutableState<Dp>,
    private val sheet: DocumentListSortingBottomSheet,
    private val navigator: StackNavigator,
    private val currentSortingState: MutableState<UiDocumentListSorting>
) {
    @Composable
    operator fun invoke() {
        // The value written is always Unit, so the state never holds different data between
        // passes.
        contentTracker.value = Unit
        // Changes the source only while it is still Unknown, so a value set earlier is kept on
        // later passes.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clears the scope before createRefs so each pass gets the same four refs again, in the
        // same order.
        scope.reset()
        with(scope) {
            run {
                // Destructuring order decides which ref each name gets, and the constraint objects
                // below depend on it.
                val (title, order, list, apply) = createRefs()
                val sideOffset = AppTheme.dimens.offset.side
                val buttonSmallPadding = AppTheme.dimens.offset.buttonHorizontalSmall
                Text(
                    modifier = Modifier.constrainAs(
                        title,
                        remember(sideOffset) { TitleConstraints(sideOffset) }
                    ),
                    text = stringResource(R.string.sorting),
                    style = AppTheme.typography.body1Medium,
                    color = AppTheme.colors.textPrimary
                )
                Row(
                    modifier = Modifier
                        .constrainAs(
                            order,
                            remember(title, sideOffset, buttonSmallPadding) {
                                // Rebuilt only when the title ref or either spacing value changes;
                                // otherwise the remembered object is reused.
                                OrderConstraints(title, sideOffset, buttonSmallPadding)
                            }
                        )
                        .clip(shape = AppTheme.shapes.small)
                        .clickable(
                            onClick = remember {
                                // Remembered with no keys, so the toggle keeps the state instance
                                // it got on the first pass.
                                ToggleSortingOrder(currentSortingState)
                            }
                        )
                        .padding(horizontal = AppTheme.dimens.offset.buttonHorizontalSmall),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Text and icon both follow isDescending: a descending state shows the descend
                    // label with arrowDown, otherwise ascend with arrowUp.
                    Text(
                        text = if (currentSortingState.value.isDescending()) {
                            stringResource(R.string.descend)
                        } else {
                            stringResource(R.string.ascend)
                        },
                        style = AppTheme.typography.body2Medium,
                        color = AppTheme.colors.accent
                    )
                    Icon(
                        if (currentSortingState.value.isDescending()) {
                            AppTheme.icons.x16.arrowDown
                        } else {
                            AppTheme.icons.x16.arrowUp
                        },
                        modifier = Modifier
                            .padding(
                                start = AppTheme.dimens.offset.dp4
                            ),
                        tint = AppTheme.colors.accent
                    )
                }
                Column(
                    modifier = Modifier.constrainAs(
                        list,
                        remember(title, sideOffset, apply) {
                            // The list is placed between the title and the apply button, while
                            // apply is itself placed against the list.
                            ListConstraints(title, sideOffset, apply)
                        }
                    ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Lists every type in declaration order; checked compares each entry with the
                    // current type, so one button is checked at a time.
                    UiDocumentListSorting.Type.entries.forEachIndexed { index, type ->
                        AppRadioButton(
                            modifier = Modifier.fillMaxWidth(),
                            checked = currentSortingState.value.type == type,
                            minHeight = 32.dp,
                            onChecked = remember(type.ordinal) {
                                // Keyed by the entry's ordinal, so each radio button keeps its own
                                // callback across passes.
                                SortingTypeSelected(type, currentSortingState)
                            },
                            paddings = PaddingValues(16.dp),
                            text = { DocumentListSortingRadioLabel(type) }
                        )
                        // Adds the 8dp spacer only between items: with three types, two spacers
                        // follow the first two buttons.
                        if (index != UiDocumentListSorting.Type.entries.size - 1) {
                            Spacer(
                                modifier = Modifier
                                    .height(AppTheme.dimens.offset.dp8)
                            )
                        }
                    }
                }
                AppPrimaryButton(
                    modifier = Modifier.constrainAs(
                        apply,
                        remember(sideOffset, list) { ApplyConstraints(sideOffset, list) }
                    ),
                    text = stringResource(R.string.apply_action),
                    onClick = remember(sheet, navigator) {
                        // Keys cover sheet and navigator but not the sorting state, so the
                        // callback keeps the state instance it was created with.
                        ApplyClick(sheet, navigator, currentSortingState)
                    }
                )
            }
        }
        // Runs after every successful composition; the effect object is rebuilt only when scope or
        // channel changes, and start and end are passed in as state holders.
        SideEffect(
            effect = remember(scope, channel) { ConstraintLayoutSideEffect(scope, start, end, channel) }
        )
    }
}
