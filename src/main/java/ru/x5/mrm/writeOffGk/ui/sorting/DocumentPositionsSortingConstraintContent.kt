/*
 * Renders a sorting panel inside a ConstraintLayoutScope that the caller supplies: a title, a
 * tappable direction toggle, a radio list of every sorting type and an apply button. The toggle
 * and the radio buttons only rewrite the shared currentSorting state. Only the apply button passes
 * that value, with the navigator, to the sheet. Each composition resets the scope and declares the
 * constraints again, then reports any change of the scope's helpers through onHelpersChanged.
 */
package ru.x5.mrm.writeOffGk.ui.sorting

import androidx.compose.foundation.clickable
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.radio.AppRadioButton
import ru.x5.mrm.navigation.stack.StackNavigator
import ru.x5.mrm.resources.R

/**
 * Holds no state of its own. Both MutableState fields are created and owned by the caller, who
 * also owns the scope and reacts to onHelpersChanged.
 */
class DocumentPositionsSortingConstraintContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val sheet: DocumentPositionsSortingBottomSheet,
    private val navigator: StackNavigator,
    private val currentSorting: MutableState<UiDocumentPositionsSorting>
) {
    @Composable
    fun Content() {
        // Assigns the tracker state on every run of Content, before any constraint is declared.
        contentTracker.value = Unit

        // The hash is read before reset so it can be compared with the hash of the newly declared
        // constraints at the end of Content.
        val prevHelpersHashCode = scope.helpersHashCode
        scope.reset()

        with(scope) {
            // One reference for each of the four children. Each is bound once through constrainAs.
            val (titleRef, sortingRef, listRef, applyButtonRef) = createRefs()

            val offsetSide = AppTheme.dimens.offset.side
            val buttonOffsetHorizontal = AppTheme.dimens.offset.buttonHorizontalSmall

            Text(
                text = stringResource(R.string.sorting),
                modifier = Modifier.constrainAs(titleRef) {
                    top.linkTo(parent.top, offsetSide)
                    start.linkTo(parent.start, offsetSide)
                },
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.body1Medium,
            )

            Row(
                modifier = Modifier
                    .constrainAs(sortingRef) {
                        // Top and bottom are both linked to the title, which centres the toggle
                        // vertically on the title's line.
                        top.linkTo(titleRef.top)
                        bottom.linkTo(titleRef.bottom)
                        // The Row adds buttonHorizontalSmall padding inside its clickable area, so
                        // that amount is taken off the margin. For example, with a side offset of
                        // 16 and padding of 8, the margin is 8 and the text still sits 16 from the
                        // edge.
                        end.linkTo(parent.end, offsetSide - buttonOffsetHorizontal)
                    }
                    .clip(AppTheme.shapes.small)
                    .clickable(
                        onClick = {
                            currentSorting.value =
                                currentSorting.value.copy(isDescending = !currentSorting.value.isDescending)
                        },
                    )
                    .padding(horizontal = AppTheme.dimens.offset.buttonHorizontalSmall),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(
                        if (currentSorting.value.isDescending) R.string.descend else R.string.ascend
                    ),
                    modifier = Modifier,
                    color = AppTheme.colors.accent,
                    style = AppTheme.typography.body2Medium
                )

                val icon =
                    if (currentSorting.value.isDescending) AppTheme.icons.x16.arrowDown else AppTheme.icons.x16.arrowUp

                Icon(
                    icon = icon,
                    modifier = Modifier.padding(start = AppTheme.dimens.offset.dp4),
                    tint = AppTheme.colors.accent
                )
            }

            // Placed between the title and the button, each with a side offset, so the list takes
            // the space between them.
            Column(
                modifier = Modifier.constrainAs(listRef) {
                    top.linkTo(titleRef.bottom, offsetSide)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(applyButtonRef.top, offsetSide)
                },
            ) {
                // Options appear in the declaration order of the Type entries. An option is
                // checked when it equals the current type, so exactly one is checked.
                UiDocumentPositionsSorting.Type.entries.forEachIndexed { index, sortingType ->
                    AppRadioButton(
                        modifier = Modifier.fillMaxWidth(),
                        checked = currentSorting.value.type == sortingType,
                        minHeight = 32.dp,
                        paddings = PaddingValues(16.dp),
                        onChecked = { currentSorting.value = currentSorting.value.copy(type = sortingType) },
                    ) {
                        RadioContent(sortingType)
                    }

                    // no spacer after the last option
                    if (index != UiDocumentPositionsSorting.Type.entries.size - 1) {
                        Spacer(Modifier.height(AppTheme.dimens.offset.dp8))
                    }
                }
            }

            AppPrimaryButton(
                onClick = { sheet.applySorting(navigator, currentSorting.value) },
                modifier = Modifier.constrainAs(applyButtonRef) {
                    top.linkTo(listRef.bottom, offsetSide)
                    start.linkTo(parent.start, offsetSide)
                    end.linkTo(parent.end, offsetSide)
                    bottom.linkTo(parent.bottom, offsetSide)
                },
                text = stringResource(R.string.apply_action)
            )
        }

        // SideEffect runs only after the composition is applied, and only when the helper hash
        // differs from the hash read before reset.
        if (scope.helpersHashCode != prevHelpersHashCode) SideEffect(onHelpersChanged)
    }
}
