/*
 * Shows an employee picker inside a modal bottom sheet, driven entirely by the component's state.
 * The extension Content on EmployeePickerComponent reads uiState and turns each user action into
 * an intent posted back to the component. The internal Content is stateless: it always shows the
 * title and search field, then picks a body from the employees list DataState. Initial or Loading
 * gives skeleton rows, Error gives a retry view, and Success gives the shift filter chip, the list
 * or an empty state, and the button bar. The previews build sample states to render each branch.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.employeesPicker

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import evmebex.features.tasks.details.commonv2.presentation.generated.resources.Res
import evmebex.features.tasks.details.commonv2.presentation.generated.resources.features_task_manager_tasks_common_v2__reassign_apply_button
import evmebex.features.tasks.details.commonv2.presentation.generated.resources.features_task_manager_tasks_common_v2__reassign_cancel_button
import evmebex.features.tasks.details.commonv2.presentation.generated.resources.features_task_manager_tasks_common_v2__reassign_empty_list
import evmebex.features.tasks.details.commonv2.presentation.generated.resources.features_task_manager_tasks_common_v2__reassign_only_active
import evmebex.features.tasks.details.commonv2.presentation.generated.resources.features_task_manager_tasks_common_v2__reassign_search_placeholder
import evmebex.features.tasks.details.commonv2.presentation.generated.resources.features_task_manager_tasks_common_v2__reassign_title
import evmebex.features.tasks.details.commonv2.presentation.generated.resources.features_task_manager_tasks_common_v2__screen_loading_error

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.features.employees.presentation.model.UiEmployee
import ru.x5.dalnetra.aura.common.features.employees.presentation.model.UiEmployeeShiftType
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.chip.HaloFilterChipSingle
import ru.x5.dalnetra.aura.common.ui.ds.components.chip.HaloFilterChipSingleDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.placeholder
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloEmptyState
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloErrorState
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloSearchTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.domain.model.ReassignEmployeeFilter
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.reassign.EmployeeItem
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.reassign.EmployeePlaceholderItem
import ru.x5.dalnetra.taskManager.features.utils.dataState.DataState
import ru.x5.dalnetra.taskManager.features.utils.dataState.asSuccessState
import ru.x5.dalnetra.taskManager.features.utils.dataState.isLoading

import kotlinx.datetime.LocalDateTime

/**
 * Bridges the component to the stateless Content. Every callback only posts an intent, so any
 * change, even typed search text, must go through the component and come back through uiState
 * before it shows on screen.
 */
@Composable
public fun EmployeePickerComponent.Content() {
    ScreenMviComponentContent {
        Content(
            state = uiState.value,
            onFilterClick = { postIntent(EmployeePickerComponent.Intent.OnlyOnShiftFilterClick) },
            onSearchTextChange = { postIntent(EmployeePickerComponent.Intent.SearchQueryChanged(it)) },
            onEmployeeClick = { postIntent(EmployeePickerComponent.Intent.EmployeeClick(it)) },
            onRetryClick = { postIntent(EmployeePickerComponent.Intent.RetryClick) },
            onDismiss = { postIntent(EmployeePickerComponent.Intent.Dismissed) },
            onFinishButtonClick = { postIntent(EmployeePickerComponent.Intent.FinishButtonClick) },
        )
    }
}

/**
 * All callbacks default to no-ops so previews can pass a state alone. onDismiss serves both the
 * sheet's own dismissal and the Cancel button of the success branch, so both send the same
 * Dismissed intent.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun Content(
    state: EmployeePickerComponent.State,
    modifier: Modifier = Modifier,
    onFilterClick: () -> Unit = {},
    onSearchTextChange: (String) -> Unit = {},
    onEmployeeClick: (UiEmployee) -> Unit = {},
    onRetryClick: () -> Unit = {},
    onDismiss: () -> Unit = {},
    onFinishButtonClick: () -> Unit = {},
) {
    // skipPartiallyExpanded = true opens the sheet straight to full height, with no half-open
    // resting state.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // The top padding is added to the caller's modifier, so a modifier passed in still gets this
    // offset.
    HaloModalBottomSheet(
        sheetState = sheetState,
        true,
        onDismiss = onDismiss,
        modifier = modifier.padding(top = HaloTheme.spacings.m16),
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(HaloTheme.spacings.m8),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m10),
        ) {
            // The title is masked by placeholder whenever isLoading() reports the list state as
            // loading.
            Text(
                text = stringResource(Res.string.features_task_manager_tasks_common_v2__reassign_title),
                style = HaloTheme.typography.titleLarge,
                modifier = Modifier.placeholder(state.employeesListState.isLoading()),
            )

            Column(
                verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
            ) {
                // The text comes from the filter in state, not from local field state, so a
                // keystroke appears only after onSearchTextChange updates the state. The field is
                // enabled only in the Success state; see toHaloTextFieldState.
                HaloSearchTextField(
                    text = state.reassignEmployeeFilter.searchQuery,
                    onTextChange = onSearchTextChange,
                    modifier = Modifier
                        .fillMaxWidth()
                        .placeholder(state.employeesListState.isLoading())
                        .testTag("EmployeePickerContent_SearchField"),
                    state = state.employeesListState.toHaloTextFieldState(),
                    placeholder = {
                        Text(
                            text = stringResource(Res.string.features_task_manager_tasks_common_v2__reassign_search_placeholder),
                        )
                    },
                )
            }

            // The when covers every DataState case. Binding employeesList smart-casts it, so the
            // Error branch can read e and the Success branch can read data. Initial shares the
            // Loading branch, so skeleton rows show even before the first load starts.
            when (val employeesList = state.employeesListState) {
                DataState.Initial, is DataState.Loading -> {
                    LoadingContent()
                }
                is DataState.Error -> {
                    // When e or its message is null, ErrorContent falls back to the generic
                    // localized loading error.
                    ErrorContent(onRetryClick = onRetryClick, text = employeesList.e?.message)
                }
                is DataState.Success -> {
                    SuccessContent(
                        state = state,
                        employeeList = employeesList.data,
                        onFilterClick = onFilterClick,
                        onEmployeeClick = onEmployeeClick,
                        onCancelButtonClick = onDismiss,
                        onFinishButtonClick = onFinishButtonClick
                    )
                }
            }
        }
    }
}

/**
 * Only Success maps to DEFAULT. Error, Initial and Loading all map to DISABLED, so after a failed
 * load the query cannot be edited until a retry ends in Success.
 */
private fun DataState<*>.toHaloTextFieldState(): HaloTextFieldState {
    return when (this) {
        is DataState.Error,
        DataState.Initial,
        is DataState.Loading -> HaloTextFieldState.DISABLED
        is DataState.Success -> HaloTextFieldState.DEFAULT
    }
}

/**
 * Fills the available space with an error view whose button calls onRetryClick. With text null,
 * the localized generic loading error is shown instead.
 */
@Composable
private fun ErrorContent(
    onRetryClick: () -> Unit,
    modifier: Modifier = Modifier,
    text: String? = null,
) {
    HaloErrorState(
        text = text ?: stringResource(Res.string.features_task_manager_tasks_common_v2__screen_loading_error),
        onButtonClick = onRetryClick,
        modifier = modifier.fillMaxSize(),
    )
}

/**
 * Declared on ColumnScope so EmployeesList and EmptyList can use weight(1f) to take the space left
 * in the sheet's column. The chip reflects filter.onlyOnShift, but its click posts an intent with
 * no value, so the component decides the new filter state.
 */
@Composable
private fun ColumnScope.SuccessContent(
    state: EmployeePickerComponent.State,
    employeeList: List<UiEmployee>,
    onFilterClick: () -> Unit = {},
    onEmployeeClick: (UiEmployee) -> Unit = {},
    onCancelButtonClick: () -> Unit = {},
    onFinishButtonClick: () -> Unit = {},
) {
    HaloFilterChipSingle(
        selected = state.reassignEmployeeFilter.onlyOnShift,
        onClick = onFilterClick,
        content = {
            Text(
                text = stringResource(Res.string.features_task_manager_tasks_common_v2__reassign_only_active),
            )
        },
        colors = HaloFilterChipSingleDefaults.colors(
            containerColor = HaloTheme.colors.surfaceContainerLow,
            selectedContainerColor = HaloTheme.colors.primaryContainer,
        ),
    )
    // When the loaded list is empty, for example because the shift filter or the query matched
    // nobody, only the empty state is drawn. In that case there is no Cancel or Apply bar, and the
    // sheet can be closed only by dismissing it.
    if (employeeList.isNotEmpty()) {
        EmployeesList(
            checkedEmployeeId = state.checkedEmployeeId,
            searchQuery = state.reassignEmployeeFilter.searchQuery,
            employeeList = employeeList,
            onEmployeeClick = onEmployeeClick,
        )
        // The bar is placed after the weighted list, so it stays pinned at the bottom of the
        // column.
        BottomBar(state.selectionChanged, onCancelButtonClick, onFinishButtonClick)
    } else {
        EmptyList()
    }
}

/**
 * Both buttons take weight(1f) and so split the bar width equally. Cancel is always enabled.
 */
@Composable
private fun BottomBar(
    selectionChanged: Boolean,
    onCancelButtonClick: () -> Unit,
    onFinishButtonClick: () -> Unit,
) {
    HaloFixedButtonBar(
        containerColor = HaloTheme.colors.surface,
        modifier = Modifier.fillMaxWidth(),
    ) {
        HaloPrimaryLargeButton(
            onClick = onCancelButtonClick,
            modifier = Modifier.weight(1f),
            colors = ButtonDefaults.buttonColors(
                containerColor = HaloTheme.colors.primaryContainer,
            ),
        ) {
            Text(
                text = stringResource(Res.string.features_task_manager_tasks_common_v2__reassign_cancel_button),
            )
        }
        // Apply stays disabled while state.selectionChanged is false. Clicking it only posts
        // FinishButtonClick, and the component acts on the current checkedEmployeeId.
        HaloPrimaryLargeButton(
            onClick = onFinishButtonClick,
            modifier = Modifier.weight(1f),
            enabled = selectionChanged
        ) {
            Text(
                text = stringResource(Res.string.features_task_manager_tasks_common_v2__reassign_apply_button),
            )
        }
    }
}

/**
 * Rows are keyed by employee id, so a row keeps its identity when filtering or searching changes
 * the list order. Duplicate ids in employeeList would make LazyColumn throw, because item keys
 * must be unique. The checked id and the search query are handed unchanged to every row.
 */
@Composable
private fun ColumnScope.EmployeesList(
    checkedEmployeeId: Long?,
    searchQuery: String,
    employeeList: List<UiEmployee>,
    onEmployeeClick: (UiEmployee) -> Unit,
    modifier: Modifier = Modifier,
) {
    LazyColumn(
        modifier = modifier.weight(1f),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
    ) {
        // checkedEmployeeId may be null. It is passed on as is, and with null no row matches a
        // selected id.
        items(
            employeeList,
            key = { it.id },
        ) { employee ->
            EmployeeItem(
                employee = employee,
                searchQuery = searchQuery,
                selectedEmployeeId = checkedEmployeeId,
                onEmployeeClick = onEmployeeClick,
            )
        }
    }
}

/**
 * weight(1f) lets the empty state fill the height below the chip, where the list would otherwise
 * be.
 */
@Composable
private fun ColumnScope.EmptyList(
    modifier: Modifier = Modifier,
) {
    // Shows a fixed localized message whatever the filter or query is, so it does not say which of
    // the two excluded everyone.
    HaloEmptyState(
        text = stringResource(Res.string.features_task_manager_tasks_common_v2__reassign_empty_list),
        modifier = modifier
            .fillMaxWidth()
            .weight(1f),
    )
}

/**
 * Fills the same three slots as the success branch, in the same order: chip, weighted list, bottom
 * bar. The remembered list is built once per composition entry and reused on every recomposition.
 */
@Composable
private fun ColumnScope.LoadingContent(
    modifier: Modifier = Modifier,
) {
    // Fake employees rendered as skeleton rows while the list is loading.
    val placeholderList = remember { generateItemsForPlaceholders() }

    // The chip is always unselected, ignores clicks and is masked by placeholder(true), whatever
    // the real filter state is.
    HaloFilterChipSingle(
        selected = false,
        onClick = {},
        content = {
            Text(
                text = stringResource(Res.string.features_task_manager_tasks_common_v2__reassign_only_active),
            )
        },
        modifier = Modifier.placeholder(true),
        colors = HaloFilterChipSingleDefaults.colors(
            containerColor = HaloTheme.colors.surfaceContainerLow,
            selectedContainerColor = HaloTheme.colors.primaryContainer,
        ),
    )

    // The caller's modifier goes to this list and gets weight(1f), matching EmployeesList.
    LazyColumn(
        modifier = modifier.weight(1f),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
    ) {
        items(
            placeholderList,
            key = { it.id },
        ) { item ->
            EmployeePlaceholderItem(item)
        }
    }
    // The bar holds one disabled Cancel button, not the two buttons of BottomBar. Closing the
    // sheet during loading therefore works only by dismissing it.
    HaloFixedButtonBar(
        modifier = Modifier.fillMaxWidth(),
        containerColor = HaloTheme.colors.surface,
        content = {
            HaloPrimaryLargeButton(
                onClick = { },
                enabled = false
            ) {
                Text(
                    text = stringResource(Res.string.features_task_manager_tasks_common_v2__reassign_cancel_button),
                )
            }
        },
    )
}

/**
 * Builds four rows by copying one template and adding 0..3 to its id, which gives ids 123, 124,
 * 125 and 126. Distinct ids are needed because LoadingContent keys its LazyColumn by id.
 */
private fun generateItemsForPlaceholders(): List<UiEmployee> = buildList<UiEmployee> {
    val itemForDelegation: UiEmployee = UiEmployee(
        id = 123L,
        username = "ivanov_i_i",
        fullName = "Иванов Иван Иванович",
        firstName = "Иван",
        lastName = "Иванов",
        middleName = "Иванович",
        photoUrl = null,
        position = "Менеджер по работе с клиентами",
        shiftType = UiEmployeeShiftType.ACTIVE,
        todayShiftBegin = LocalDateTime(2023, 12, 1, 9, 0),
        todayShiftEnd = LocalDateTime(2023, 12, 1, 18, 0),
    )

    addAll(
        (0..3).map {
            // copy changes only id, so every skeleton row has the same text and shift data.
            itemForDelegation.copy(
                id = itemForDelegation.id + it,
            )
        }
    )
}

/**
 * Renders the Success branch with four employees and the first one checked.
 */
@Preview
@Composable
private fun Preview() {
    val itemForDelegation = UiEmployee(
        id = 123L,
        username = "ivanov_i_i",
        fullName = "Иванов Иван Иванович",
        firstName = "Иван",
        lastName = "Иванов",
        middleName = "Иванович",
        photoUrl = "https://example.com/photo.jpg",
        position = "Менеджер по работе с клиентами",
        shiftType = UiEmployeeShiftType.ACTIVE,
        todayShiftBegin = LocalDateTime(2023, 12, 1, 9, 0),
        todayShiftEnd = LocalDateTime(2023, 12, 1, 18, 0),
    )
    val otherItemForDelegation = UiEmployee(
        id = 1L,
        username = "ivanov_i_i",
        fullName = "Петров Иван Иванович",
        firstName = "Иван",
        lastName = "Иванов",
        middleName = "Иванович",
        photoUrl = "https://example.com/photo.jpg",
        position = "Менеджер по работе с клиентами",
        shiftType = UiEmployeeShiftType.ACTIVE,
        todayShiftBegin = LocalDateTime(2023, 12, 1, 9, 0),
        todayShiftEnd = LocalDateTime(2023, 12, 1, 18, 0),
    )
    // Three copies get ids 123, 124 and 125, and one more employee has id 1, so all four keys are
    // distinct. checkedEmployeeId = 123 matches the first copy.
    val state = EmployeePickerComponent.State(
        employeesListState = buildList {
            addAll(
                (0..2).map {
                    itemForDelegation.copy(
                        id = itemForDelegation.id + it,
                    )
                }
            )
            // The fourth row comes last because add runs after addAll.
            add(otherItemForDelegation)
        }.toMutableStateList().asSuccessState(),
        reassignEmployeeFilter = ReassignEmployeeFilter(),
        checkedEmployeeId = 123L,
    )

    HaloTheme{
        Content(
            state = state,
        )
    }
}

/**
 * Uses the same four employees but sets a search query in the filter. This shows how each row
 * renders with a non-empty searchQuery passed down. checkedEmployeeId is left to its default.
 */
@Preview
@Composable
private fun PreviewSearch() {
    val itemForDelegation = UiEmployee(
        id = 123L,
        username = "ivanov_i_i",
        fullName = "Иванов Иван Иванович",
        firstName = "Иван",
        lastName = "Иванов",
        middleName = "Иванович",
        photoUrl = "https://example.com/photo.jpg",
        position = "Менеджер по работе с клиентами",
        shiftType = UiEmployeeShiftType.ACTIVE,
        todayShiftBegin = LocalDateTime(2023, 12, 1, 9, 0),
        todayShiftEnd = LocalDateTime(2023, 12, 1, 18, 0),
    )
    val otherItemForDelegation = UiEmployee(
        id = 1L,
        username = "ivanov_i_i",
        fullName = "Петров Иван Иванович",
        firstName = "Иван",
        lastName = "Иванов",
        middleName = "Иванович",
        photoUrl = "https://example.com/photo.jpg",
        position = "Менеджер по работе с клиентами",
        shiftType = UiEmployeeShiftType.ACTIVE,
        todayShiftBegin = LocalDateTime(2023, 12, 1, 9, 0),
        todayShiftEnd = LocalDateTime(2023, 12, 1, 18, 0),
    )
    val state = EmployeePickerComponent.State(
        employeesListState = buildList {
            addAll(
                (0..2).map {
                    itemForDelegation.copy(
                        id = itemForDelegation.id + it,
                    )
                }
            )
            add(otherItemForDelegation)
        }.toMutableStateList().asSuccessState(),
        reassignEmployeeFilter = ReassignEmployeeFilter(
            searchQuery = "иванов",
        )
    )

    HaloTheme{
        Content(
            state = state,
        )
    }
}

/**
 * A Loading list state sends Content down the skeleton branch, masks the title and search field,
 * and disables the field.
 */
@Preview
@Composable
private fun PreviewLoading() {
    val state = EmployeePickerComponent.State(
        employeesListState = DataState.Loading(),
        reassignEmployeeFilter = ReassignEmployeeFilter(),
    )

    HaloTheme{
        Content(
            state = state,
        )
    }
}

/**
 * EmployeesList uses weight, so it must be called in a ColumnScope, which the bare Column
 * provides. With an empty list, the LazyColumn renders no rows.
 */
@Preview
@Composable
private fun PreviewEmpty() {
    HaloTheme{
        Column {
            EmployeesList(
                modifier = Modifier.weight(1f),
                checkedEmployeeId = 1L,
                searchQuery = "",
                employeeList = buildList { },
                onEmployeeClick = {},
            )
        }
    }
}

/**
 * No text is passed, so the preview shows the localized generic loading error.
 */
@Preview
@Composable
private fun PreviewError() {
    HaloTheme{
        ErrorContent(
            modifier = Modifier.fillMaxSize(),
            onRetryClick = {},
        )
    }
}
