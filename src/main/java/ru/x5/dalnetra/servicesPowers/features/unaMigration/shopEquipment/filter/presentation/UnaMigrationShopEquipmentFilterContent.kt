/*
 * Renders the shop equipment filter screen for its component and connects it to the MVI flow: each
 * tap becomes an Intent posted to the component, and uiState supplies the loading flag and the
 * filter rows. Choosing a date takes a round trip. A date-row tap posts a click intent, and the
 * component answers with an OpenStartDate or OpenEndDate effect that carries the current date. The
 * effect handler stores that date and sets a remembered flag, which shows the picker dialog. The
 * dialog's select and dismiss callbacks post Selected or Cancel intents back, so the component
 * stays the owner of the filter values.
 */
package ru.x5.dalnetra.servicesPowers.features.unaMigration.shopEquipment.filter.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import evnetra.features.shopequipment.filter.presentation.generated.resources.Res
import evnetra.features.shopequipment.filter.presentation.generated.resources.features_equipment_filter__button_apply
import evnetra.features.shopequipment.filter.presentation.generated.resources.features_equipment_filter__button_reset
import evnetra.features.shopequipment.filter.presentation.generated.resources.features_equipment_filter__title
import evnetra.features.shopequipment.filter.presentation.generated.resources.ic_unavailable

import kotlinx.datetime.LocalDate
import kotlinx.datetime.atTime

import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondarySmallButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.date.datePicker.LegacyDateTimePickerDialog
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHostState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent
import ru.x5.dalnetra.servicesPowers.features.unaMigration.shopEquipment.filter.presentation.components.EquipmentFilter
import ru.x5.dalnetra.servicesPowers.features.unaMigration.shopEquipment.filter.presentation.models.EquipmentFilterItem

@Composable
fun UnaMigrationShopEquipmentFilterComponent.Content() = ScreenMviComponentContent(this) {

    // These flags survive recomposition through remember. The effect handler below is the only
    // code that sets them true, and each dialog's onCancel is the only code that sets them false,
    // so a picker stays composed for as long as its flag is true.
    val showStartDatePicker = remember { mutableStateOf(false) }
    val showEndDatePicker = remember { mutableStateOf(false) }
    // Both pickers share this value. It holds the date from the most recent open effect, and null
    // opens the dialog with no preset date.
    val pickerDate = remember { mutableStateOf<LocalDate?>(null) }
    // This records whether the current dialog session produced a selection, so that dismissing
    // after a choice does not also post a Cancel intent. Each open effect resets it to false.
    val dateWasPicked = remember { mutableStateOf(false) }

    ScreenContent(
        state = uiState.value,
        messageHostState = messageHostState,
        onBackIconClick = {
            this@Content.postIntent(UnaMigrationShopEquipmentFilterComponent.Intent.Back)
        },
        onApplyFilter = {
            this@Content.postIntent(UnaMigrationShopEquipmentFilterComponent.Intent.ApplyFilter)
        },
        onResetFilter = {
            this@Content.postIntent(UnaMigrationShopEquipmentFilterComponent.Intent.ResetFilter)
        },
        onCategoryFilterClick = {
            this@Content.postIntent(UnaMigrationShopEquipmentFilterComponent.Intent.CategoryFilterClick)
        },
        onStatusFilterClick = {
            this@Content.postIntent(UnaMigrationShopEquipmentFilterComponent.Intent.StatusFilterClick)
        },
        onStartDateFilterClick = {
            this@Content.postIntent(UnaMigrationShopEquipmentFilterComponent.Intent.StartDateFilterClick)
        },
        onEndDateFilterClick = {
            this@Content.postIntent(UnaMigrationShopEquipmentFilterComponent.Intent.EndDateFilterClick)
        },
    )

    // Selecting a date sets dateWasPicked and posts StartDateSelected but leaves
    // showStartDatePicker true. Only onCancel, wired to the dialog's dismiss, clears the flag.
    if (showStartDatePicker.value) {
        ShowDatePicker(
            selectedDate = pickerDate.value,
            onDateSelect = {
                dateWasPicked.value = true
                this@Content.postIntent(
                    UnaMigrationShopEquipmentFilterComponent.Intent.StartDateSelected(
                        startDate = it,
                    )
                )
            },
            onCancel = {
                showStartDatePicker.value = false
                if (!dateWasPicked.value) {
                    // Opening and dismissing without a choice posts StartDateCancel. Opening,
                    // selecting and then dismissing posts only StartDateSelected, because
                    // dateWasPicked is already true.
                    this@Content.postIntent(UnaMigrationShopEquipmentFilterComponent.Intent.StartDateCancel)
                }
            },
        )
    }

    // This mirrors the start picker with EndDateSelected and EndDateCancel. It shares pickerDate
    // and dateWasPicked, which is why every open effect resets both before raising a flag.
    if (showEndDatePicker.value) {
        ShowDatePicker(
            selectedDate = pickerDate.value,
            onDateSelect = {
                dateWasPicked.value = true
                this@Content.postIntent(
                    UnaMigrationShopEquipmentFilterComponent.Intent.EndDateSelected(
                        endDate = it,
                    )
                )
            },
            onCancel = {
                showEndDatePicker.value = false
                if (!dateWasPicked.value) {
                    this@Content.postIntent(UnaMigrationShopEquipmentFilterComponent.Intent.EndDateCancel)
                }
            },
        )
    }

    // Opens the requested date picker with the date supplied by the component
    UiEffect { effect ->
        when (effect) {
            is UnaMigrationShopEquipmentFilterComponent.Effect.OpenStartDate -> {
                // The date and the reset of dateWasPicked are written before the show flag, so the
                // dialog's first composition sees this session's values rather than the previous
                // picker's.
                pickerDate.value = effect.startDate
                dateWasPicked.value = false
                showStartDatePicker.value = true
            }
            is UnaMigrationShopEquipmentFilterComponent.Effect.OpenEndDate -> {
                pickerDate.value = effect.endDate
                dateWasPicked.value = false
                showEndDatePicker.value = true
            }
            else -> Unit
        }
    }
}

@Composable
private fun ScreenContent(
    state: UnaMigrationShopEquipmentFilterComponent.State,
    messageHostState: AuraMessageHostState,
    onBackIconClick: () -> Unit = {},
    onApplyFilter: () -> Unit = {},
    onResetFilter: () -> Unit = {},
    onCategoryFilterClick: () -> Unit = {},
    onStatusFilterClick: () -> Unit = {},
    onStartDateFilterClick: () -> Unit = {},
    onEndDateFilterClick: () -> Unit = {},
) {
    // ScreenContent is stateless. It only forwards its callbacks, and each of them defaults to a
    // no-op.
    HaloTheme {
        // The loader wraps the whole scaffold, including the top bar and the button bar, and shows
        // while state.isLoading is true.
        LegacyFullScreenLoader(
            visible = state.isLoading,
        ) {
            Scaffold(
                topBar = {
                    TopBar(
                        onBackIconClick = onBackIconClick,
                    )
                },
                snackbarHost = { AuraMessageHost(hostState = messageHostState) },
                bottomBar = {
                    HaloFixedButtonBar {
                        // Each button gets weight 1f, so the two split the bar's width equally,
                        // with Reset first and Apply second.
                        HaloSecondarySmallButton(
                            modifier = Modifier.weight(weight = 1f),
                            content = {
                                Text(text = stringResource(resource = Res.string.features_equipment_filter__button_reset))
                            },
                            onClick = onResetFilter,
                        )
                        HaloSecondarySmallButton(
                            modifier = Modifier.weight(weight = 1f),
                            content = {
                                Text(text = stringResource(resource = Res.string.features_equipment_filter__button_apply))
                            },
                            onClick = onApplyFilter,
                        )
                    }
                },
            ) { paddingValues ->
                SuccessContent(
                    modifier = Modifier.padding(paddingValues = paddingValues),
                    items = state.items,
                    onCategoryFilterClick = onCategoryFilterClick,
                    onStatusFilterClick = onStatusFilterClick,
                    onStartDateFilterClick = onStartDateFilterClick,
                    onEndDateFilterClick = onEndDateFilterClick,
                )
            }
        }
    }
}

@Composable
private fun SuccessContent(
    items: List<EquipmentFilterItem>?,
    modifier: Modifier = Modifier,
    onCategoryFilterClick: () -> Unit = {},
    onStatusFilterClick: () -> Unit = {},
    onStartDateFilterClick: () -> Unit = {},
    onEndDateFilterClick: () -> Unit = {},
) {
    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A null items list renders an empty column. Every row gets the same four parameterless
        // callbacks, so a tap tells the component only which kind of filter was tapped, not which
        // row.
        items?.forEach { item ->
            EquipmentFilter(
                modifier = Modifier.fillMaxWidth(),
                item = item,
                onStatusClick = onStatusFilterClick,
                onStartDateClick = onStartDateFilterClick,
                onEndDateClick = onEndDateFilterClick,
                onCategoryClick = onCategoryFilterClick,
            )
        }
    }
}

@Composable
private fun TopBar(
    onBackIconClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    HaloTopBar(
        modifier = modifier,
        title = stringResource(resource = Res.string.features_equipment_filter__title),
        navigationIcon = {
            IconButton(
                onClick = onBackIconClick,
            ) {
                // contentDescription is null, so accessibility services get no label for this back
                // button.
                Icon(
                    painter = painterResource(Res.drawable.ic_unavailable),
                    contentDescription = null,
                )
            }
        },
    )
}

@Composable
private fun ShowDatePicker(
    selectedDate: LocalDate?,
    onDateSelect: (LocalDate) -> Unit,
    onCancel: () -> Unit,
) {
    // The dialog works with date-times, so a preset LocalDate becomes that day at 00:00 and null
    // stays null. On selection only the date part is kept, and a null result is ignored without
    // calling onDateSelect. Dismissal goes straight to onCancel.
    LegacyDateTimePickerDialog(onDateSelect = { selectedDateTime ->
        selectedDateTime?.date?.let {
            onDateSelect(it)
        }
    }, onDismiss = onCancel, dateTime = selectedDate?.atTime(
        hour = 0,
        minute = 0,
    ))
}
