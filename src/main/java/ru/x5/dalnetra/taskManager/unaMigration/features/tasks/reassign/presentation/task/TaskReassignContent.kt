/*
 * Renders the task reassignment screen for TaskReassignComponent. It shows a loader-wrapped
 * scaffold with a top bar for back and search, a sectioned lazy list of employees, and a bottom
 * bar with an assign button. A pending selection is kept locally and seeded from the state's
 * selected employee. Tapping a card changes only that local value, and the assign intent is posted
 * only when the local choice differs from the state's one. The top bar and the assign button send
 * intents through postIntent, while the list sends none and only reports selection upward.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.presentation.task

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import evmebex.unamigration.features.tasks.reassign.presentation.generated.resources.Res
import evmebex.unamigration.features.tasks.reassign.presentation.generated.resources.features_reassign__assign_employee
import evmebex.unamigration.features.tasks.reassign.presentation.generated.resources.features_reassign__department_employees
import evmebex.unamigration.features.tasks.reassign.presentation.generated.resources.features_reassign__rest_of_us

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.features.employees.presentation.model.UiEmployee
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.appbar.LegacyFooterBar
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBarSearchExtension
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.presentation.components.TaskReassignEmployeeCard

@Composable
@Deprecated("")
fun TaskReassignComponent.Content(modifier: Modifier = Modifier) = ScreenMviComponentContent {
    // Delegating to uiState means every new state value recomposes the whole screen, including the
    // remember keyed on the state's selected employee below.
    val state by uiState
    // Local selection, reset whenever the state's selected employee changes
    val currentSelectedEmployee = remember(state.selectedEmployee) { mutableStateOf(state.selectedEmployee) }
    LegacyFullScreenLoader(state.isLoading) {
        // The same local selection value goes to both the bottom bar and the list, so the
        // highlighted card and the visibility of the assign button always follow one source.
        Scaffold(
            modifier = modifier,
            topBar = {
                TopBar(
                    state = state,
                    onIntent = ::postIntent,
                )
            },
            bottomBar = {
                BottomBar(
                    selectedEmployee = currentSelectedEmployee.value,
                    state = state,
                    onIntent = ::postIntent,
                )
            },
            snackbarHost = { AuraMessageHost(messageHostState) }
        ) { paddingValues ->
            Content(
                searchQuery = state.searchQuery,
                selectedEmployee = currentSelectedEmployee.value,
                onSelectedEmployeeChange = { currentSelectedEmployee.value = it },
                state = state,
                paddingValues = paddingValues,
            )
        }
    }
}

/**
 * Lays the list out in order: current assignee, department header, department employees,
 * other-employees header, other employees. Selection is single-choice: a card's onCheck only
 * reports a new choice when it is checked and differs from the current one, and unchecking is
 * ignored. As a result the pending selection can be moved between employees but never cleared from
 * the list.
 */
@Composable
private fun Content(
    searchQuery: String,
    selectedEmployee: UiEmployee?,
    onSelectedEmployeeChange: (UiEmployee?) -> Unit,
    state: TaskReassignComponent.State,
    paddingValues: PaddingValues,
) {
    Box(
        modifier = Modifier
            .padding(paddingValues)
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Remembering the list state keeps the scroll position across recompositions, such as
        // those caused by search query changes.
        val lazyListState = rememberLazyListState()
        LazyColumn(modifier = Modifier.fillMaxSize(), state = lazyListState) {
            // The header-like items are always emitted under fixed keys, and their content is
            // conditional. An empty section therefore still occupies a keyed item that draws
            // nothing, rather than items appearing and disappearing.
            item(key = SELECTED_EMPLOYEE_KEY) {
                if (state.selectedEmployee != null) {
                    Column(
                        modifier = Modifier.background(HaloTheme.colors.surface),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Highlighting is decided by comparing ids, while the onCheck guard uses
                        // full equality. An employee with the same id but different fields would
                        // show as selected and still be re-reported when checked.
                        TaskReassignEmployeeCard(
                            employeeData = state.selectedEmployee,
                            areShiftsEnabled = state.areShiftsEnabled,
                            isSelected = selectedEmployee?.id == state.selectedEmployee.id,
                            searchQuery = searchQuery,
                            onCheck = { isSelected ->
                                if (isSelected && selectedEmployee != state.selectedEmployee) {
                                    onSelectedEmployeeChange(state.selectedEmployee)
                                }
                            },
                        )
                        // The divider under the current assignee is drawn only when at least one
                        // section follows it, so no line is left dangling at the end of the list.
                        if (state.departmentEmployees.isNotEmpty() || state.otherEmployees.isNotEmpty()) {
                            HorizontalDivider()
                        }
                    }
                }
            }
            // The department header text is upper-cased at runtime, so the string resource itself
            // can be written in normal case.
            item(key = DEPARTMENT_EMPLOYEES_HEADER_KEY) {
                if (state.departmentEmployees.isNotEmpty()) {
                    Text(
                        modifier = Modifier.padding(HaloTheme.spacings.m8),
                        text = stringResource(Res.string.features_reassign__department_employees).uppercase(),
                        color = HaloTheme.colors.onSurfaceVariant,
                        style = HaloTheme.typography.labelMedium,
                    )
                }
            }
            // The key prefixes keep list keys unique across sections, which LazyColumn requires.
            // For example, an employee with id 7 in both lists gets the keys department_employee_7
            // and other_employee_7, and neither collides with the header keys.
            itemsIndexed(
                items = state.departmentEmployees,
                key = { _, employee -> DEPARTMENT_EMPLOYEE_PREFIX + employee.id }
            ) { _: Int, employee: UiEmployee ->
                TaskReassignEmployeeCard(
                    employeeData = employee,
                    areShiftsEnabled = state.areShiftsEnabled,
                    isSelected = selectedEmployee?.id == employee.id,
                    searchQuery = searchQuery,
                    onCheck = { isSelected ->
                        if (isSelected && employee != selectedEmployee) {
                            onSelectedEmployeeChange(employee)
                        }
                    },
                )
            }
            // The other-employees header carries its own leading divider. That divider appears
            // only when the department section above is non-empty, so the two sections are
            // visually separated and there is no divider at the top of the list.
            item(key = OTHER_EMPLOYEES_HEADER_KEY) {
                if (state.otherEmployees.isNotEmpty()) {
                    if (state.departmentEmployees.isNotEmpty()) {
                        HorizontalDivider()
                    }
                    Text(
                        modifier = Modifier.padding(HaloTheme.spacings.m8),
                        text = stringResource(Res.string.features_reassign__rest_of_us).uppercase(),
                        color = HaloTheme.colors.onSurfaceVariant,
                        style = HaloTheme.typography.labelMedium,
                    )
                }
            }
            itemsIndexed(
                items = state.otherEmployees,
                key = { _, employee -> OTHER_EMPLOYEE_PREFIX + employee.id }
            ) { _: Int, employee: UiEmployee ->
                TaskReassignEmployeeCard(
                    employeeData = employee,
                    areShiftsEnabled = state.areShiftsEnabled,
                    isSelected = selectedEmployee?.id == employee.id,
                    searchQuery = searchQuery,
                    onCheck = { isSelected ->
                        if (isSelected && employee != selectedEmployee) {
                            onSelectedEmployeeChange(employee)
                        }
                    },
                )
            }
        }
    }
}

/**
 * The search query and whether search is active both live in component state, not locally. The
 * icon turns search on, each keystroke is sent as a SearchQueryChange intent, and closing the
 * extension turns search off again.
 */
@Composable
private fun TopBar(
    state: TaskReassignComponent.State,
    onIntent: (TaskReassignComponent.Intent) -> Unit
) {
    HaloTopBar(
        title = stringResource(Res.string.features_reassign__assign_employee),
        navigationIcon = {
            HaloIconButton(
                onClick = { onIntent(TaskReassignComponent.Intent.Back) }
            ) {
                BackIcon()
            }
        },
        actions = {
            HaloIconButton(
                onClick = { onIntent(TaskReassignComponent.Intent.SearchActiveChange(true)) }
            ) {
                SearchIcon()
            }
        },
        showExtension = state.isSearchActive,
        extension = {
            HaloTopBarSearchExtension(
                input = state.searchQuery,
                onInputChange = {
                    onIntent(TaskReassignComponent.Intent.SearchQueryChange(it))
                },
                onClose = {
                    onIntent(TaskReassignComponent.Intent.SearchActiveChange(false))
                }
            )
        },
    )
}

/**
 * The bar is shown only when the pending choice exists and differs from the state's selected
 * employee. Right after loading, the local value equals state.selectedEmployee, so the bar stays
 * hidden until the user picks someone else. Picking the current assignee again hides it once more.
 */
@Composable
private fun BottomBar(
    selectedEmployee: UiEmployee?,
    state: TaskReassignComponent.State,
    onIntent: (TaskReassignComponent.Intent) -> Unit
) {
    if (selectedEmployee != null && selectedEmployee != state.selectedEmployee) {
        LegacyFooterBar(
            {
                Row(
                    modifier = Modifier.fillMaxSize(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    HaloPrimaryLargeButton(
                        onClick = { onIntent(TaskReassignComponent.Intent.Assign(selectedEmployee.id.toInt())) },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = HaloTheme.spacings.m8),
                    ) {
                        Text(text = stringResource(Res.string.features_reassign__assign_employee))
                    }
                }
            }
        )
    }
}

private const val TASK_REASSIGN_DI_KEY = "taskReassign"
/**
 * These fixed strings and prefixes are the item keys used by the lazy list, so list items keep
 * their identity and scroll anchoring when the employee lists are filtered or reordered.
 */
private const val DEPARTMENT_EMPLOYEES_HEADER_KEY = "department_employees_header"
private const val DEPARTMENT_EMPLOYEE_PREFIX = "department_employee_"
private const val SELECTED_EMPLOYEE_KEY = "selected_employee"
private const val OTHER_EMPLOYEES_HEADER_KEY = "other_employees_header"
private const val OTHER_EMPLOYEE_PREFIX = "other_employee_"
