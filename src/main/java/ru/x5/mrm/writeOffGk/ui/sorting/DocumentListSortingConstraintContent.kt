/*
 * Builds the body of a sorting bottom sheet inside a ConstraintLayout scope supplied by the
 * caller: a title, an ascending/descending toggle row, a radio list of sort types and an apply
 * button. Every control reads or updates one shared MutableState holding the current
 * UiDocumentListSorting, so changing it recomposes the label, the arrow and the checked radio.
 * Content resets the scope, creates fresh references and reports changed helper constraints
 * through onHelpersChanged once the composition has been applied.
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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.radio.AppRadioButton
import ru.x5.mrm.navigation.stack.StackNavigator
import ru.x5.mrm.resources.R

internal class DocumentListSortingConstraintContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val sheet: DocumentListSortingBottomSheet,
    private val navigator: StackNavigator,
    private val currentSortingDelegate: MutableState<UiDocumentListSorting>
) {

    @Composable
    fun Content() {

        // Writing the tracker on every composition records a state write that whatever reads
        // contentTracker will observe.
        contentTracker.value = Unit
        // Captured before reset so it can be compared at the end with the hash left by this
        // composition's constraints.
        val previousHelpersHashCode = scope.helpersHashCode
        // Clears the references from the previous composition, so createRefs returns four fresh
        // references instead of adding to the old ones.
        scope.reset()

        // Constraint references
        val (title, order, list, apply) = scope.createRefs()

        // Shortcuts
        val margin = AppTheme.dimens.offset.side
        val buttonSmallMargin = AppTheme.dimens.offset.buttonHorizontalSmall

        Text(
            text = stringResource(R.string.sorting),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.body1Medium,
            modifier = with(scope) {
                // Remembered with margin as its key, so the constrain block is rebuilt only when
                // the side offset changes.
                Modifier.constrainAs(
                    ref = title,
                    constrainBlock = remember(margin) { titleConstraints(margin = margin) }
                )
            }
        )

        Row(
            modifier = with(scope) {
                Modifier.constrainAs(
                    ref = order,
                    constrainBlock = remember(title, margin, buttonSmallMargin) {
                        // Places the row below the title, with the side offset and the small
                        // button offset as its two margins. The block is rebuilt when any of the
                        // three keys changes.
                        orderConstraints(
                            top = title,
                            billMargin = margin,
                            chevronMargin = buttonSmallMargin
                        )
                    }
                )
            }
                .clip(AppTheme.shapes.small)
                .clickable(
                    onClick = remember { orderClick(tracker = currentSortingDelegate) }
                )
                .padding(
                    horizontal = AppTheme.dimens.offset.buttonHorizontalSmall
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The label follows isDescending: true shows the descending string and false shows the
            // ascending one. The icon below switches between the down and up arrows in the same
            // way.
            Text(
                text = stringResource(
                    if (currentSortingDelegate.value.isDescending) R.string.descend
                    else R.string.ascend
                ),
                color = AppTheme.colors.accent,
                style = AppTheme.typography.body2Medium,
            )
            val arrowIcon = if (currentSortingDelegate.value.isDescending)
                AppTheme.icons.x16.arrowDown else AppTheme.icons.x16.arrowUp
            Icon(
                icon = arrowIcon,
                contentDescription = null,
                tint = AppTheme.colors.accent,
                modifier = Modifier.padding(
                    start = AppTheme.dimens.offset.dp4,
                )
            )
        }

        Column(
            modifier = with(scope) {
                Modifier.constrainAs(
                    ref = list,
                    constrainBlock = remember(title, margin, apply) {
                        // The list is positioned relative to the title and the apply button, using
                        // the side margin.
                        listConstraints(top = title, margin = margin, apply = apply)
                    }
                )
            },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Creates one radio button for each Type entry, in declaration order. A button is
            // checked only when its type equals the type in the current sorting state.
            UiDocumentListSorting.Type.entries.forEachIndexed { index: Int, type: UiDocumentListSorting.Type ->
                AppRadioButton(
                    text = { typeLabel(type = type) },
                    onChecked = remember(type) {
                        // Remembered per type, so each button keeps its own handler. The handler
                        // receives the shared state object rather than its current value.
                        typeSelected(
                            type = type,
                            tracker = currentSortingDelegate
                        )
                    },
                    checked = currentSortingDelegate.value.type == type,
                    modifier = Modifier.fillMaxWidth(),
                    paddings = PaddingValues(16.dp),
                    iconSize = 32.dp,
                )
                // Spacers go only between buttons. With three entries, spacers follow indices 0
                // and 1 but not 2.
                if (index != UiDocumentListSorting.Type.entries.size - 1) {
                    Spacer(
                        modifier = Modifier.height(AppTheme.dimens.offset.dp8)
                    )
                }
            }
        }
        AppPrimaryButton(
            text = stringResource(R.string.apply_action),
            onClick = remember(sheet, navigator) {
                // Keyed on sheet and navigator, and handed the state object itself, not a snapshot
                // of the selection.
                applyClick(
                    sheet = sheet,
                    navigator = navigator,
                    tracker = currentSortingDelegate
                )
            },
            modifier = with(scope) {
                // Placed below the list, with the same side margin.
                Modifier.constrainAs(
                    ref = apply,
                    constrainBlock = remember(margin, list) { applyConstraints(margin = margin, top = list) }
                )
            }
        )

        // Notify the layout when the helper constraints have changed
        if (scope.helpersHashCode != previousHelpersHashCode) {
            // onHelpersChanged is scheduled only when the hash differs from the one captured
            // before reset. It then runs after the composition is applied.
            SideEffect(onHelpersChanged)
        }
    }
}
