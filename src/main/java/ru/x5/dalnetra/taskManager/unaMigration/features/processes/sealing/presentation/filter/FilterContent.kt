/*
 * Renders the sealing filter screen from a FilterComponent state and turns every user action into
 * a FilterComponent.Intent. The Content extension connects the component to the FilterContent
 * composable by passing its current uiState value, its message host and postIntent. FilterContent
 * shows a selected-filters counter, a date block (text field, picker dialog and three quick-date
 * chips) and two text inputs. The text inputs keep local copies that are reset whenever the
 * matching state value changes. State changes reach the screen only through new state values and
 * leave it only through onIntent.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.filter

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp

import evmebex.unamigration.features.processes.sealing.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.sealing.presentation.generated.resources.aura_common__apply
import evmebex.unamigration.features.processes.sealing.presentation.generated.resources.aura_common__arrow_back
import evmebex.unamigration.features.processes.sealing.presentation.generated.resources.features_processes_common__reset_button
import evmebex.unamigration.features.processes.sealing.presentation.generated.resources.features_processes_sealing__accompanying_sheet_number
import evmebex.unamigration.features.processes.sealing.presentation.generated.resources.features_processes_sealing__choose_day
import evmebex.unamigration.features.processes.sealing.presentation.generated.resources.features_processes_sealing__date_day_before_yesterday
import evmebex.unamigration.features.processes.sealing.presentation.generated.resources.features_processes_sealing__date_today
import evmebex.unamigration.features.processes.sealing.presentation.generated.resources.features_processes_sealing__date_yesterday
import evmebex.unamigration.features.processes.sealing.presentation.generated.resources.features_processes_sealing__filter_selected_count
import evmebex.unamigration.features.processes.sealing.presentation.generated.resources.features_processes_sealing__seal_number

import kotlinx.datetime.DatePeriod
import kotlinx.datetime.LocalDate
import kotlinx.datetime.minus

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.date.DateTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.date.datePicker.LegacyDateTimePickerDialog
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.time.now
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHostState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.filter.model.UiDateChipType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.filter.model.UiFilterInput

@Deprecated("")
@Composable
fun FilterComponent.Content(modifier: Modifier = Modifier) {
    // Bridges the component to the stateless FilterContent: the current uiState value becomes the
    // state argument and postIntent becomes the intent callback.
    ScreenMviComponentContent {
        FilterContent(
            state = uiState.value,
            messageHostState = messageHostState,
            onIntent = ::postIntent,
            modifier = modifier,
        )
    }
}

@Composable
fun FilterContent(
    state: FilterComponent.State,
    messageHostState: AuraMessageHostState,
    onIntent: (FilterComponent.Intent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The remember key is the state value, so the local text is recreated whenever that value
    // changes. For example, "A1" shows "A1", and a later null shows an empty field. While the key
    // stays the same, typed text lives only here and in the TextChanged intents.
    var accompanyingSheetNumberTextInput: String by remember(state.accompanyingSheetNumber) {
        mutableStateOf(state.accompanyingSheetNumber ?: "")
    }
    // Same keyed reset as the sheet number, applied to the seal number: a null state value gives
    // an empty field.
    var sealNumberTextInput: String by remember(state.sealNumber) {
        mutableStateOf(state.sealNumber ?: "")
    }

    // The dialog stays composed for as long as state.isShowDatePicker is true. Nothing in this
    // composable clears the flag, so hiding the dialog depends on the next state supplied.
    if (state.isShowDatePicker) {
        // Only the date part of the picked value is forwarded; the time is dropped. A null result
        // from onDateSelect sends no intent at all, while onDismiss always sends DateDismiss.
        LegacyDateTimePickerDialog(
            onDateSelect = { dateTime -> dateTime?.let { onIntent(FilterComponent.Intent.DateSelected(it.date)) } },
            onDismiss = { onIntent(FilterComponent.Intent.DateDismiss) },
            title = stringResource(Res.string.features_processes_sealing__choose_day),
        )
    }

    // The back arrow sends BackClick and the bottom button sends Apply. In the body modifier
    // chain, the Scaffold paddings are applied before the background, so the surface color does
    // not extend under the bars. The inner m6 padding comes before verticalScroll, so the
    // scrolling content stays inset.
    Scaffold(
        modifier = modifier,
        topBar = {
            TopBar(onBack = { onIntent(FilterComponent.Intent.BackClick) })
        },
        bottomBar = {
            BottomBar(onApply = { onIntent(FilterComponent.Intent.Apply) })
        }
    ) { paddings ->
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .padding(paddings)
                .background(HaloTheme.colors.surface)
                .padding(HaloTheme.spacings.m6)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m6),
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // state.selectedCount is passed as the format argument of the counter string.
                Text(
                    text = stringResource(
                        Res.string.features_processes_sealing__filter_selected_count,
                        state.selectedCount
                    )
                )

                // This reset button sends ClearAll for the whole filter. The one in the date block
                // sends only ResetDate.
                TextButton(onClick = {
                    onIntent(FilterComponent.Intent.ClearAll)
                }) {
                    Text(
                        text = stringResource(Res.string.features_processes_common__reset_button)
                    )
                }
            }

            Column(
                verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(text = stringResource(Res.string.features_processes_sealing__choose_day))

                    TextButton(onClick = {
                        onIntent(FilterComponent.Intent.ResetDate)
                    }) {
                        Text(
                            text = stringResource(Res.string.features_processes_common__reset_button)
                        )
                    }
                }
                // Typed dates use the same DateSelected intent as the picker dialog. A null result
                // from the field is dropped without sending anything. Label and headline are
                // deliberately blank because the row above already carries the caption.
                DateTextField(
                    labelText = "",
                    date = state.date,
                    headline = "",
                    onDateChange = { selectedDate ->
                        selectedDate?.let {
                            onIntent(FilterComponent.Intent.DateSelected(it))
                        }
                    },
                    modifier = Modifier.fillMaxWidth(),
                )

                // Each chip is checked by comparing state.date with LocalDate.now() minus 0, 1 or
                // 2 days. If now is the 10th, a date of the 9th checks only YESTERDAY. Because the
                // three target dates differ, at most one chip is checked. A null date or any older
                // date checks none. The check is recomputed against now on every recomposition.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m3),
                    verticalAlignment = Alignment.Top,
                ) {
                    UiDateChip(
                        type = UiDateChipType.TODAY,
                        isChecked = state.date == LocalDate.now(),
                        onClick = {
                            onIntent(FilterComponent.Intent.DateChipChecked(UiDateChipType.TODAY))
                        },
                    )

                    UiDateChip(
                        type = UiDateChipType.YESTERDAY,
                        isChecked = state.date == LocalDate.now().minus(DatePeriod(days = 1)),
                        onClick = {
                            onIntent(FilterComponent.Intent.DateChipChecked(UiDateChipType.YESTERDAY))
                        },
                    )

                    UiDateChip(
                        type = UiDateChipType.DAY_BEFORE_YESTERDAY,
                        isChecked = state.date == LocalDate.now().minus(DatePeriod(days = 2)),
                        onClick = {
                            onIntent(FilterComponent.Intent.DateChipChecked(UiDateChipType.DAY_BEFORE_YESTERDAY))
                        },
                    )
                }
            }

            // Each keystroke first updates the local text and then sends TextChanged tagged
            // ACCOMPANYING_SHEET_NUMBER with the full current text. The Next IME action is set for
            // moving on to the seal number field.
            HaloTextField(
                text = accompanyingSheetNumberTextInput,
                onTextChange = {
                    accompanyingSheetNumberTextInput = it
                    onIntent(
                        FilterComponent.Intent.TextChanged(
                            UiFilterInput.ACCOMPANYING_SHEET_NUMBER,
                            it,
                        )
                    )
                },
                modifier = Modifier.fillMaxWidth(),
                label = {
                    Text(text = stringResource(Res.string.features_processes_sealing__accompanying_sheet_number))
                },
                keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Next),
            )

            // Mirrors the sheet number field with the SEAL_NUMBER tag and the Done IME action, as
            // the last input on the screen.
            HaloTextField(
                text = sealNumberTextInput,
                onTextChange = {
                    sealNumberTextInput = it
                    onIntent(
                        FilterComponent.Intent.TextChanged(
                            UiFilterInput.SEAL_NUMBER,
                            it,
                        )
                    )
                },
                modifier = Modifier.fillMaxWidth(),
                label = {
                    Text(text = stringResource(Res.string.features_processes_sealing__seal_number))
                },
                keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Done),
            )
        }
    }
}

/**
 * Draws a title-less top app bar whose only control is a back arrow that calls onBack.
 */
@Composable
private fun TopBar(
    onBack: () -> Unit,
) {
    // Container and title colors are taken from the Halo theme so the bar matches the body
    // background.
    val colors = TopAppBarDefaults.topAppBarColors(
        containerColor = HaloTheme.colors.surface,
        titleContentColor = HaloTheme.colors.onSurface,
    )

    TopAppBar(
        title = {},
        navigationIcon = {
            IconButton(onClick = onBack) {
                Icon(
                    Icons.AutoMirrored.Default.ArrowBack,
                    contentDescription = stringResource(Res.string.aura_common__arrow_back)
                )
            }
        },
        colors = colors
    )
}

/**
 * Draws a fixed bottom bar holding one full-width primary button that calls onApply.
 */
@Composable
private fun BottomBar(
    onApply: () -> Unit,
) {
    HaloFixedButtonBar {
        HaloPrimaryLargeButton(
            onClick = { onApply() },
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(text = stringResource(Res.string.aura_common__apply))
        }
    }
}

/**
 * Draws one quick-date chip labeled by its type; the parent decides whether it is checked and what
 * a click does.
 */
@Composable
private fun UiDateChip(
    type: UiDateChipType,
    isChecked: Boolean,
    onClick: () -> Unit,
) {
    val shape = HaloTheme.shapes.small
    // A checked chip is filled with the primary color and has no border. An unchecked chip uses
    // surfaceVariant with a 1 dp outline border. The text color below switches with the same flag
    // so it stays readable on either fill.
    val color = if (isChecked) {
        HaloTheme.colors.primary
    } else {
        HaloTheme.colors.surfaceVariant
    }
    val border = if (isChecked) {
        null
    } else {
        BorderStroke(width = 1.dp, color = HaloTheme.colors.outline)
    }
    Surface(
        onClick = onClick,
        shape = shape,
        color = color,
        border = border,
    ) {
        // Horizontal and vertical padding are both m3, which gives a uniform inset around the
        // label.
        Text(
            modifier = Modifier.padding(
                horizontal = HaloTheme.spacings.m3,
                vertical = HaloTheme.spacings.m3,
            ),
            text = when (type) {
                // The when is used as the text value, so it has to cover every UiDateChipType. A
                // new chip type needs its own label branch here before this compiles.
                UiDateChipType.TODAY -> stringResource(Res.string.features_processes_sealing__date_today)
                UiDateChipType.YESTERDAY -> stringResource(Res.string.features_processes_sealing__date_yesterday)
                UiDateChipType.DAY_BEFORE_YESTERDAY -> stringResource(Res.string.features_processes_sealing__date_day_before_yesterday)
            },
            style = HaloTheme.typography.bodySmall,
            color = if (isChecked) HaloTheme.colors.onPrimary else HaloTheme.colors.onSurfaceVariant,
        )
    }
}
