/*
 * Renders the reassignment bottom sheet for a ReassignComponent. The component's UI state is read
 * during composition and passed to a stateless Content, and each user action goes back to the
 * component as a ReassignComponent intent. Content chooses its body from employeesListState: a
 * retryable error, a placeholder list with an inert bottom bar for Initial and Loading, or, on
 * Success, the selectable employee list with cancel and apply buttons or an empty-state message.
 * The title and search field are drawn as placeholders while the list state reports loading, and
 * the search field stays disabled until the list has loaded. A keyboard-visibility state derived
 * from the IME inset decides whether the sheet adds navigation-bar padding.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.reassign

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag

import evmebex.features.tasks.details.commonv2.presentation.generated.resources.Res
import evmebex.features.tasks.details.commonv2.presentation.generated.resources.features_task_manager_tasks_common_v2__reassign_apply
import evmebex.features.tasks.details.commonv2.presentation.generated.resources.features_task_manager_tasks_common_v2__reassign_cancel
import evmebex.features.tasks.details.commonv2.presentation.generated.resources.features_task_manager_tasks_common_v2__reassign_empty_list
import evmebex.features.tasks.details.commonv2.presentation.generated.resources.features_task_manager_tasks_common_v2__reassign_loading_error
import evmebex.features.tasks.details.commonv2.presentation.generated.resources.features_task_manager_tasks_common_v2__reassign_retry
import evmebex.features.tasks.details.commonv2.presentation.generated.resources.features_task_manager_tasks_common_v2__reassign_search_placeholder
import evmebex.features.tasks.details.commonv2.presentation.generated.resources.features_task_manager_tasks_common_v2__reassign_title

import kotlinx.datetime.LocalDateTime

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.features.employees.presentation.model.UiEmployee
import ru.x5.dalnetra.aura.common.features.employees.presentation.model.UiEmployeeShiftType
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.placeholder
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloEmptyState
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloErrorState
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloSearchTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.domain.model.ReassignEmployeeFilter
import ru.x5.dalnetra.taskManager.features.utils.dataState.DataState
import ru.x5.dalnetra.taskManager.features.utils.dataState.asSuccessState
import ru.x5.dalnetra.taskManager.features.utils.dataState.isLoading

/**
 * Entry point for the component's UI. It maps each callback of the private Content to exactly one
 * intent, so Content itself holds no behaviour and can be previewed with plain states.
 */
@Composable
fun ReassignComponent.Content() {
    ScreenMviComponentContent(component = this) {
        // Reading uiState.value inside composition subscribes to it, so every new state from the
        // component recomposes the whole sheet.
        val state = uiState.value
        // onDismiss is used twice further down: for the sheet's own dismissal and for the cancel
        // button in the bottom bar. Both post Dismissed.
        Content(
            state = state,
            onSearchTextChange = {
                postIntent(ReassignComponent.Intent.SearchQueryChanged(it))
            },
            onEmployeeClick = {
                postIntent(ReassignComponent.Intent.EmployeeClick(it))
            },
            onRetryClick = {
                postIntent(ReassignComponent.Intent.RetryClick)
            },
            onDismiss = {
                postIntent(ReassignComponent.Intent.Dismissed)
            },
            onFinishButtonClick = {
                postIntent(ReassignComponent.Intent.FinishButtonClick)
            },
        )
    }
}

/**
 * Returns true while the on-screen keyboard takes up space at the bottom of the window. The
 * derivedStateOf block reads the inset, so the returned State updates when the IME opens or
 * closes. remember has no keys, so the density and insets captured on first composition are the
 * ones used afterwards.
 */
@Composable
fun rememberIsKeyboardVisible(): State<Boolean> {
    val density = LocalDensity.current
    val windowInsets = WindowInsets.ime

    return remember {
        derivedStateOf {
            // Worked case: with the keyboard hidden, the IME bottom inset is 0, giving false. With
            // a keyboard 800 px tall, the inset is 800, which is greater than 0, giving true.
            windowInsets.getBottom(density) > 0
        }
    }
}

@Composable
private fun Content(
    state: ReassignComponent.State,
    modifier: Modifier = Modifier,
    onSearchTextChange: (String) -> Unit = {},
    onEmployeeClick: (UiEmployee) -> Unit = {},
    onRetryClick: () -> Unit = {},
    onDismiss: () -> Unit = {},
    onFinishButtonClick: () -> Unit = {},
) {
    // skipPartiallyExpanded = true makes the sheet open straight to its expanded height, with no
    // half-open resting state.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    val isKeyboardVisible = rememberIsKeyboardVisible()

    // A swipe-down or outside tap dismisses the sheet through onDismiss, which ends up as the
    // Dismissed intent.
    HaloModalBottomSheet(
        sheetState = sheetState,
        // No navigation-bar padding while the keyboard is open
        withNavBarPadding = !isKeyboardVisible.value,
        onDismiss = onDismiss,
        modifier = modifier
            .padding(top = HaloTheme.spacings.m16)
            .testTag("ReassignComponentContent_BottomSheet"),
    ) {
        // The column fills the sheet. Children that use weight(1f) (the list, the empty state and
        // the loading list) take the leftover height, which keeps the bottom bar at the end of the
        // sheet.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(HaloTheme.spacings.m8),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m10),
            horizontalAlignment = Alignment.Start,
        ) {
            // The title is always shown. It only turns into a placeholder while employeesListState
            // reports loading.
            Text(
                text = stringResource(Res.string.features_task_manager_tasks_common_v2__reassign_title),
                modifier = Modifier
                    .placeholder(state.employeesListState.isLoading())
                    .testTag("ReassignComponentContent_Title"),
                style = HaloTheme.typography.titleLarge,
            )

            Column(verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4)) {
                // The field's text comes from the component's filter state rather than local
                // state, so typed text appears only after SearchQueryChanged has updated that
                // state. The field is editable only in the Success state.
                HaloSearchTextField(
                    text = state.reassignEmployeeFilter.searchQuery,
                    onTextChange = onSearchTextChange,
                    modifier = Modifier
                        .fillMaxWidth()
                        .placeholder(state.employeesListState.isLoading())
                        .testTag("ReassignComponentContent_SearchField"),
                    state = state.employeesListState.toHaloTextFieldState(),
                    placeholder = {
                        Text(
                            text = stringResource(Res.string.features_task_manager_tasks_common_v2__reassign_search_placeholder),
                        )
                    },
                )
            }

            // The when is exhaustive over DataState, so a new DataState subtype must get a branch
            // here. For Error, the exception's message is shown when present, and the default
            // loading-error text is used otherwise.
            when (val departmentListState = state.employeesListState) {
                is DataState.Error -> ErrorContent(
                    onRetryClick = onRetryClick,
                    text = departmentListState.e?.message,
                )

                // Initial and Loading render the same placeholder list, so the user sees no
                // difference before the first load starts.
                DataState.Initial -> LoadingContent()

                is DataState.Loading -> LoadingContent()

                is DataState.Success -> SuccessContent(
                    state = state,
                    employeeList = departmentListState.data,
                    onEmployeeClick = onEmployeeClick,
                    onCancelButtonClick = onDismiss,
                    onFinishButtonClick = onFinishButtonClick,
                )
            }
        }
    }
}

/**
 * Only Success enables the search field. Error, Initial and Loading all disable it, so the query
 * cannot change while there is no list to filter.
 */
private fun DataState<*>.toHaloTextFieldState(): HaloTextFieldState {
    return when (this) {
        is DataState.Error,
        DataState.Initial,
        is DataState.Loading -> HaloTextFieldState.DISABLED

        is DataState.Success<*> -> HaloTextFieldState.DEFAULT
    }
}

/**
 * Full-size error state whose button triggers the retry callback. A null text, including an
 * exception without a message, falls back to the localized loading-error string.
 */
@Composable
private fun ErrorContent(
    onRetryClick: () -> Unit,
    modifier: Modifier = Modifier,
    text: String? = null,
) {
    HaloErrorState(
        text = text
            ?: stringResource(Res.string.features_task_manager_tasks_common_v2__reassign_loading_error),
        onButtonClick = onRetryClick,
        modifier = modifier
            .fillMaxSize()
            .testTag("ReassignComponentContent_ErrorState"),
        buttonContent = {
            Text(
                text = stringResource(Res.string.features_task_manager_tasks_common_v2__reassign_retry),
                modifier = Modifier.testTag("ReassignComponentContent_ErrorRetryButtonLabel"),
            )
        },
    )
}

/**
 * Declared on ColumnScope so that EmployeesList and EmptyList can call weight(1f) against the
 * sheet's column.
 */
@Composable
private fun ColumnScope.SuccessContent(
    state: ReassignComponent.State,
    employeeList: List<UiEmployee>,
    onEmployeeClick: (UiEmployee) -> Unit = {},
    onCancelButtonClick: () -> Unit = {},
    onFinishButtonClick: () -> Unit = {},
) {
    // The bottom bar appears only with a non-empty list. With an empty list the user sees just the
    // empty-state text and leaves through the sheet's own dismissal.
    if (employeeList.isNotEmpty()) {
        EmployeesList(
            checkedEmployeeId = state.checkedEmployeeId,
            searchQuery = state.reassignEmployeeFilter.searchQuery,
            employeeList = employeeList,
            onEmployeeClick = onEmployeeClick,
        )

        // Apply follows selectionChanged from the state, and cancel is wired to the dismissal
        // callback.
        BottomBar(
            selectionChanged = state.selectionChanged,
            onCancelButtonClick = onCancelButtonClick,
            onFinishButtonClick = onFinishButtonClick,
        )
    } else {
        EmptyList()
    }
}

/**
 * Two buttons of equal width, each weighted 1f inside a row that fills the width. The loading flag
 * only draws both buttons as placeholders; their click handlers stay attached.
 */
@Composable
private fun BottomBar(
    selectionChanged: Boolean,
    onCancelButtonClick: () -> Unit,
    onFinishButtonClick: () -> Unit,
    loading: Boolean = false,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        verticalAlignment = Alignment.Top,
    ) {
        // The cancel button keeps the primary button shape but takes the primaryContainer colour
        // as its container.
        HaloPrimaryLargeButton(
            onClick = onCancelButtonClick,
            modifier = Modifier
                .weight(1f)
                .placeholder(loading)
                .testTag("ReassignComponentContent_CancelButton"),
            colors = ButtonDefaults.buttonColors(
                containerColor = HaloTheme.colors.primaryContainer,
            ),
        ) {
            Text(
                text = stringResource(Res.string.features_task_manager_tasks_common_v2__reassign_cancel),
            )
        }
        // Apply is disabled whenever selectionChanged is false, so FinishButtonClick can only be
        // posted after that flag becomes true.
        HaloPrimaryLargeButton(
            onClick = onFinishButtonClick,
            modifier = Modifier
                .weight(1f)
                .placeholder(loading)
                .testTag("ReassignComponentContent_ApplyButton"),
            enabled = selectionChanged,
        ) {
            Text(
                text = stringResource(Res.string.features_task_manager_tasks_common_v2__reassign_apply),
            )
        }
    }
}

/**
 * Each row is keyed by UiEmployee.id. Compose's lazy list requires keys to be unique, so a list
 * with two employees sharing an id fails at runtime. The search query and checked id are handed
 * unchanged to every row.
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
        modifier = modifier
            .weight(1f)
            .testTag("ReassignComponentContent_EmployeeList"),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
    ) {
        // Keys let rows keep their identity while the list changes, for example as a new search
        // result arrives.
        items(items = employeeList, key = UiEmployee::id) { employee ->
            EmployeeItem(
                employee = employee,
                searchQuery = searchQuery,
                onEmployeeClick = onEmployeeClick,
                selectedEmployeeId = checkedEmployeeId,
            )
        }
    }
}

/**
 * Weighted so the empty message takes the space the list would have taken, centred in the
 * remaining height.
 */
@Composable
private fun ColumnScope.EmptyList(
    modifier: Modifier = Modifier,
) {
    HaloEmptyState(
        text = stringResource(Res.string.features_task_manager_tasks_common_v2__reassign_empty_list),
        modifier = modifier
            .fillMaxWidth()
            .weight(1f)
            .testTag("ReassignComponentContent_EmptyState"),
    )
}

@Composable
private fun ColumnScope.LoadingContent(modifier: Modifier = Modifier) {
    // Remembered so the stub list and its keys stay the same across recompositions while loading
    // lasts.
    val items = remember {
        generateItemsForPlaceholders()
    }
    LazyColumn(
        modifier = modifier
            .weight(1f)
            .testTag("ReassignComponentContent_LoadingList"),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
    ) {
        // These rows are keyed by id as well, which is why the stub generator gives every copy a
        // different id.
        items(items, key = UiEmployee::id) {
            EmployeePlaceholderItem(it)
        }
    }

    BottomBar(
        selectionChanged = false,
        onCancelButtonClick = {},
        onFinishButtonClick = {},
        loading = true,
    )
}

// Stub employees with distinct ids, shown as placeholders while the list is loading
private fun generateItemsForPlaceholders(): List<UiEmployee> = UiEmployee(
    123L,
    "",
    "",
    "",
    "",
    "",
    null,
    "",
    UiEmployeeShiftType.UNKNOWN,
    LocalDateTime(2023, 12, 1, 9, 0),
    LocalDateTime(2023, 12, 1, 18, 0),
).run {
    (0..3).map {
        // The range 0..3 yields four copies with ids 123, 124, 125 and 126.
        copy(id = id + it)
    }
}

@Preview
@Composable
private fun Preview() {
    // Sample employee data used only by the previews.
    val first = UiEmployee(
        123L,
        "ivanov_i_i",
        "Иванов Иван Иванович",
        "Иван",
        "Иванов",
        "Иванович",
        "https://example.com/photo.jpg",
        "Менеджер по работе с клиентами",
        UiEmployeeShiftType.ACTIVE,
        LocalDateTime(2023, 12, 1, 9, 0),
        LocalDateTime(2023, 12, 1, 18, 0),
    )

    val second = UiEmployee(
        1L,
        "ivanov_i_i",
        "Петров Иван Иванович",
        "Иван",
        "Иванов",
        "Иванович",
        "https://example.com/photo.jpg",
        "Менеджер по работе с клиентами",
        UiEmployeeShiftType.ACTIVE,
        LocalDateTime(2023, 12, 1, 9, 0),
        LocalDateTime(2023, 12, 1, 18, 0),
    )

    // Three copies of the first sample with ids 123, 124 and 125, plus the second sample with id
    // 1, give four distinct list keys.
    val departmentEmployees = (
        (0..2).map {
            first.copy(id = first.id + it)
        } + second
        ).toMutableStateList()

    // checkedEmployeeId = 123 marks the first list row as the checked one in this preview.
    val state = ReassignComponent.State(
        employeesListState = departmentEmployees.asSuccessState(),
        reassignEmployeeFilter = ReassignEmployeeFilter(),
        checkedEmployeeId = 123L,
    )
    HaloTheme {
        Content(
            state = state,
        )
    }
}

@Preview
@Composable
private fun PreviewSearch() {
    val first = UiEmployee(
        123L,
        "ivanov_i_i",
        "Иванов Иван Иванович",
        "Иван",
        "Иванов",
        "Иванович",
        "https://example.com/photo.jpg",
        "Менеджер по работе с клиентами",
        UiEmployeeShiftType.ACTIVE,
        LocalDateTime(2023, 12, 1, 9, 0),
        LocalDateTime(2023, 12, 1, 18, 0),
    )

    val second = UiEmployee(
        1L,
        "ivanov_i_i",
        "Петров Иван Иванович",
        "Иван",
        "Иванов",
        "Иванович",
        "https://example.com/photo.jpg",
        "Менеджер по работе с клиентами",
        UiEmployeeShiftType.ACTIVE,
        LocalDateTime(2023, 12, 1, 9, 0),
        LocalDateTime(2023, 12, 1, 18, 0),
    )

    val departmentEmployees = (
        (0..2).map {
            first.copy(id = first.id + it)
        } + second
        ).toMutableStateList()

    // Same list with a non-empty search query and no checked id, to preview how rows render
    // against a query.
    val state = ReassignComponent.State(
        reassignEmployeeFilter = ReassignEmployeeFilter(searchQuery = "иванов"),
        employeesListState = departmentEmployees.asSuccessState(),
    )

    HaloTheme {
        Content(
            state = state,
        )
    }
}

@Preview
@Composable
private fun PreviewLoading() {
    // A Loading list state sends Content down the placeholder branch, with the title, search field
    // and bottom bar drawn as placeholders.
    val state = ReassignComponent.State(
        employeesListState = DataState.Loading(),
        reassignEmployeeFilter = ReassignEmployeeFilter(),
    )

    HaloTheme {
        Content(
            state = state,
        )
    }
}

@Preview
@Composable
private fun PreviewEmpty() {
    HaloTheme {
    }
}

@Preview
@Composable
private fun PreviewError() {
    HaloTheme {
    }
}
