/*
 * Draws the edit-shift bottom sheet for a UnaMigrationEditShiftComponent. The component extension
 * opens a modal sheet and passes the current UI state and a posting callback to the ColumnScope
 * form, which draws the fields. The form keeps no state of its own. What it shows (time pickers,
 * the in-store checkbox, the time range and the save button) follows only the State flags, and
 * each user action is posted back to the component as an Intent. Saving builds an EditShiftResult
 * from the state current at the click and sends it with the edit and delete selection.
 */
package ru.x5.dalnetra.features.editshift.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import aura.features.editshift.presentation.generated.resources.Res
import aura.features.editshift.presentation.generated.resources.features_edit_shift__change_shift
import aura.features.editshift.presentation.generated.resources.features_edit_shift__delete_shift
import aura.features.editshift.presentation.generated.resources.features_edit_shift__in_store_check_title
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.features.employees.domain.model.EditShiftResult
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.date.datePicker.LegacyTimePickerDialog
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.features.editshift.domain.UnaMigrationRadioButtonType
import ru.x5.dalnetra.features.editshift.presentation.ui.ButtonRow
import ru.x5.dalnetra.features.editshift.presentation.ui.CheckItem
import ru.x5.dalnetra.features.editshift.presentation.ui.RadioItem
import ru.x5.dalnetra.features.editshift.presentation.ui.TimeRangeRow
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent

@Composable
fun UnaMigrationEditShiftComponent.Content(
    modifier: Modifier = Modifier,
) {
    ScreenMviComponentContent {
        // skipPartiallyExpanded = true opens the sheet straight to full height instead of stopping
        // at a half-expanded position.
        val sheetState = rememberModalBottomSheetState(
            skipPartiallyExpanded = true
        )
        // Keyed on the component, so the same bound postIntent reference is reused across
        // recompositions and the children do not receive a new callback each time.
        val onIntent = remember(this@Content) {
            this@Content::postIntent
        }
        // Dismissing the sheet posts Close, the same intent as the first button, so both exits go
        // through the component.
        HaloModalBottomSheet(
            onDismissRequest = { onIntent(UnaMigrationEditShiftComponent.Intent.Close) },
            sheetState = sheetState,
            modifier = modifier,
        ) {
            // Called with state and onIntent, this resolves to the ColumnScope overload below,
            // which means the sheet's content lambda supplies the ColumnScope receiver.
            Content(
                state = uiState.value,
                onIntent = onIntent,
            )
        }
    }
}

/**
 * Pure rendering of state: any change, including radio selection and checkbox ticks, only takes
 * effect once the component returns a new State.
 */
@Composable
fun ColumnScope.Content(
    state: UnaMigrationEditShiftComponent.State,
    onIntent: (UnaMigrationEditShiftComponent.Intent) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = HaloTheme.spacings.m8
            ),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
        horizontalAlignment = Alignment.Start,
    ) {
        // Both picker dialogs take their starting value from initialDataForTimePicker, so when it
        // is null the show flag alone displays nothing. Dismissing either picker posts
        // CloseTimeSelection.
        if (state.isShowBeginTimePicker) {
            state.initialDataForTimePicker?.let {
                LegacyTimePickerDialog(
                    onDismiss = { onIntent(UnaMigrationEditShiftComponent.Intent.CloseTimeSelection) },
                    dateTime = it,
                    onTimeSelect = { timeFrom ->
                        onIntent(UnaMigrationEditShiftComponent.Intent.TimeFromSelected(timeFrom))
                    },
                )
            }
        }

        // Same as the begin picker, except that the picked time is posted as TimeUntilSelected.
        if (state.isShowUntilTimePicker) {
            state.initialDataForTimePicker?.let {
                LegacyTimePickerDialog(
                    onDismiss = { onIntent(UnaMigrationEditShiftComponent.Intent.CloseTimeSelection) },
                    dateTime = it,
                    onTimeSelect = { timeUntilTo ->
                        onIntent(UnaMigrationEditShiftComponent.Intent.TimeUntilSelected(timeUntilTo))
                    },
                )
            }
        }
        // Two separate flags let the checkbox be hidden entirely, or shown but disabled.
        if (state.inStoreCheckBoxVisible) {
            CheckItem(
                text = stringResource(Res.string.features_edit_shift__in_store_check_title),
                checkedState = state.inStore,
                isEnabled = state.inStoreCheckBoxEnabled,
                onCheckedChange = { onIntent(UnaMigrationEditShiftComponent.Intent.InStoreChecked(it)) }
            )
        }
        // The selected mark appears only after RadioChecked(EDIT) has been handled and
        // state.isEdit comes back true.
        RadioItem(
            text = stringResource(Res.string.features_edit_shift__change_shift),
            selected = state.isEdit,
            onSelect = { onIntent(UnaMigrationEditShiftComponent.Intent.RadioChecked(UnaMigrationRadioButtonType.EDIT)) }
        )
        // The time row is hidden unless both begin and end display values are present.
        if (state.shiftBegin != null && state.shiftEnd != null) {
            // Remembered on state and onIntent, so the handler is rebuilt on every new State and
            // never reads stale times. A tap sends shiftBeginLocalTime as the picker's start value
            // and does nothing if that value is null.
            val onBeginClick = remember<() -> Unit>(state, onIntent) {
                {
                    state.shiftBeginLocalTime?.let { dateTime ->
                        onIntent(UnaMigrationEditShiftComponent.Intent.TimeFromClick(dateTime))
                    }
                }
            }
            // Mirrors the begin handler, using shiftEndLocalTime and TimeUntilClick.
            val onEndClick = remember<() -> Unit>(state, onIntent) {
                {
                    state.shiftEndLocalTime?.let { dateTime ->
                        onIntent(UnaMigrationEditShiftComponent.Intent.TimeUntilClick(dateTime))
                    }
                }
            }
            TimeRangeRow(
                timeFrom = state.shiftBegin,
                timeUntil = state.shiftEnd,
                onSelectedTimeFrom = onBeginClick,
                onSelectedTimeUntil = onEndClick,
            )
        }
        RadioItem(
            text = stringResource(Res.string.features_edit_shift__delete_shift),
            selected = state.isDelete,
            onSelect = { onIntent(UnaMigrationEditShiftComponent.Intent.RadioChecked(UnaMigrationRadioButtonType.DELETE)) }
        )

        // A start of m0 plus the column's m8 start padding, with an end of m8, insets the divider
        // equally on both sides. The vertical m4 padding spaces it from the items around it.
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth()
                .padding(
                    start = HaloTheme.spacings.m0,
                    top = HaloTheme.spacings.m4,
                    end = HaloTheme.spacings.m8,
                    bottom = HaloTheme.spacings.m4,
                ),
            thickness = 0.dp,
            color = HaloTheme.colors.surfaceContainer,
        )

        // The first button closes without saving. Save reads the State captured in this
        // composition and sends the shiftBegin and shiftEnd display values rather than the
        // LocalTime fields. It passes isEdit and isDelete so that the component chooses between
        // editing and deleting.
        ButtonRow(
            isSaveButtonVisible = state.isSaveButtonVisible,
            onFirstButtonClick = { onIntent(UnaMigrationEditShiftComponent.Intent.Close) },
            modifier = Modifier.padding(
                top = HaloTheme.spacings.m4,
                bottom = HaloTheme.spacings.m16,
            ),
            onSecondButtonClick = {
                val result = EditShiftResult(
                    employeeId = state.employeeId,
                    inStore = state.inStore,
                    shiftBegin = state.shiftBegin,
                    shiftEnd = state.shiftEnd,
                )
                onIntent(
                    UnaMigrationEditShiftComponent.Intent.Save(
                        editShiftResult = result,
                        isEdit = state.isEdit,
                        isDelete = state.isDelete,
                    )
                )
            },
        )
    }
}
