/*
 * Builds the employee reassignment UI as a full-screen dialog driven by TaskReassignViewModel.
 * TaskReassignDialog hosts the content and turns the view model's route events into the
 * onReassigned callback and dialog hiding. TaskReassignContent posts a Load event, then renders a
 * loader, messages, a searchable top bar and a lazy list: the employee the state reports as
 * selected, then department employees, then other employees. Tapping a card changes only a local
 * pick held in composition, and the Assign footer sends that pick to the view model as an event.
 * Search queries also go to the view model as events, and the filtered lists and new selection
 * come back through uiState.
 */
package ru.x5.mrm.reassign.ui.compose

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.resources.R
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.IconButton
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.x5.mrm.composeUiComponents.appBar.AppFooterBar
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.appBar.AppTopBarSearchState
import ru.x5.mrm.composeUiComponents.appBar.AppTopBarState
import ru.x5.mrm.composeUiComponents.appBar.rememberAppTopBarSearchState
import ru.x5.mrm.composeUiComponents.appBar.rememberAppTopBarState
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModelInterface
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.dialog.FullScreenDialog
import ru.x5.mrm.composeUiComponents.dialog.FullScreenDialogState
import ru.x5.mrm.composeUiComponents.divider.ContentDivider
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.reassign.ui.compose.model.TaskReassignData
import ru.x5.mrm.reassign.ui.compose.model.TaskReassignRouteEvent
import ru.x5.mrm.reassign.ui.compose.model.TaskReassignUIEvent
import ru.x5.mrm.reassign.ui.compose.model.TaskReassignUIState

/**
 * These are LazyColumn keys. The selected-employee row and the two section headers use fixed keys.
 * List rows join a prefix with the employee id, so an id present in both lists still gets distinct
 * keys: id 42 gives department_employee_42 and other_employee_42.
 */
const val DEPARTMENT_EMPLOYEES_HEADER_KEY = "department_employees_header"
const val DEPARTMENT_EMPLOYEE_PREFIX = "department_employee_"
const val OTHER_EMPLOYEES_HEADER_KEY = "other_employees_header"
const val OTHER_EMPLOYEE_PREFIX = "other_employee_"
const val SELECTED_EMPLOYEE_KEY = "selected_employee"

const val TASK_REASSIGN_DI_KEY = "taskReassign"

/**
 * Marked deprecated in favour of TaskReassignScreen. Route events are handled here by callbacks
 * instead of a navigator: a Result passes the chosen employee id to onReassigned and then hides
 * the dialog, while Back only hides it.
 */
@Suppress("unused")
@Composable
@Deprecated("use TaskReassignScreen", ReplaceWith("TaskReassignScreen"))
fun TaskReassignDialog(
    taskId: String,
    employeeId: Int,
    departmentId: Int?,
    fullScreenDialogState: FullScreenDialogState,
    onReassigned: (Int?) -> Unit,
) {
    // System back is intercepted only while the dialog is expanded, and then it hides the dialog;
    // while the dialog is collapsed the handler is disabled.
    BackHandler(fullScreenDialogState.isExpanded()) { fullScreenDialogState.hide() }
    FullScreenDialog(fullScreenDialogState) {
        // viewModel() resolves against the ViewModelStoreOwner current inside the dialog content.
        // The route listener is set again each time this content composes.
        val viewModel: TaskReassignViewModel = viewModel()
        viewModel.setRouteListener { event ->
            when (event) {
                is TaskReassignRouteEvent.Result -> {
                    // The caller receives the new employee id before the dialog is hidden.
                    onReassigned(event.employeeId)
                    fullScreenDialogState.hide()
                }

                is TaskReassignRouteEvent.Back -> fullScreenDialogState.hide()
            }
        }
        // The navigation icon hides the dialog directly rather than posting an event to the view
        // model.
        TaskReassignContent(
            taskId = taskId,
            employeeId = employeeId,
            departmentId = departmentId,
            viewModel = viewModel
        ) { fullScreenDialogState.hide() }
    }
}

/**
 * Selection works on two levels. uiState.selectedEmployee is the employee the view model reports.
 * selectedEmployeeState is the local pick that the cards highlight and that the footer compares
 * with it.
 */
@Composable
private fun TaskReassignContent(
    taskId: String,
    employeeId: Int,
    departmentId: Int?,
    viewModel: BaseScreenViewModelInterface<TaskReassignUIEvent, TaskReassignUIState>,
    onNavigationIconClick: () -> Unit,
) {
    // The State holders are fetched once and remembered. Reading .value inside the composables
    // below is what subscribes them to recomposition.
    val uiState = remember { viewModel.uiState }
    val uiLoadingState = remember { viewModel.uiLoadingState }
    val uiMessageState = remember { viewModel.uiMessageState }
    // Dismissing a message writes null back into the view model's message state. The effect key
    // then returns to null, so a later message equal to the old one still triggers a new show.
    val uiMessageHostState = rememberUiMessageHostState(onDismiss = { uiMessageState.value = null })
    // Restarts whenever the message value changes; the null check skips the cleared value that
    // onDismiss writes.
    LaunchedEffect(uiMessageState.value) {
        if (uiMessageState.value != null) uiMessageHostState.show(uiMessageState.value!!)
    }
    // The constant key makes this run once while the content stays in composition. It posts Load
    // with the task id, the current employee id and the optional department id.
    LaunchedEffect(true) { viewModel.postEvent(TaskReassignUIEvent.Load(taskId, employeeId, departmentId)) }
    // Keyed on the view model's selected employee. When that changes, a fresh local state starts
    // from it. Example: after an Assign, the state reports employee B, the pick becomes B, it
    // equals the selection and the footer disappears.
    val selectedEmployeeState = remember(uiState.value.selectedEmployee) {
        mutableStateOf(uiState.value.selectedEmployee)
    }
    val appTopBarSearchState = rememberAppTopBarSearchState()
    // Every query change from the top bar's search field is forwarded as a Search event.
    appTopBarSearchState.onSearchQueryChange {
        viewModel.postEvent(TaskReassignUIEvent.Search(it))
    }
    val appTopBarState = rememberAppTopBarState(searchState = appTopBarSearchState)
    // LoaderV2 receives the current loading flag and wraps the whole scaffold.
    LoaderV2(uiLoadingState.value) {
        AppScaffold(
            modifier = Modifier,
            appScaffoldState = rememberAppScaffoldState(uiMessageHostState = uiMessageHostState),
            topBar = { TaskReassignTopBar(appTopBarState, appTopBarSearchState, onNavigationIconClick) },
            bottomBar = { TaskReassignFooter(uiState, selectedEmployeeState, viewModel) },
            backgroundColor = AppTheme.colors.background5,
        ) { paddings ->

            Box(Modifier.padding(paddings).fillMaxSize(), Alignment.TopStart) {
                val listState = rememberLazyListState()
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    state = listState,
                ) {
                    // This row always exists under its fixed key, but it draws nothing when the
                    // view model reports no selected employee.
                    item(key = SELECTED_EMPLOYEE_KEY) {
                        uiState.value.selectedEmployee?.let { employee ->
                            Column(Modifier.background(AppTheme.colors.surface)) {
                                // The card for the current assignee is marked only while the local
                                // pick equals it, so picking someone else clears its mark.
                                TaskReassignEmployeeCard(
                                    employeeData = employee,
                                    areShiftsEnabled = uiState.value.areShiftsEnabled,
                                    isSelected = selectedEmployeeState.value == uiState.value.selectedEmployee,
                                    searchString = appTopBarSearchState.searchQuery,
                                ) { isChecked ->
                                    if (isChecked && selectedEmployeeState.value != uiState.value.selectedEmployee) {
                                        // Only isChecked = true acts. Tapping a card that is
                                        // already picked passes false and changes nothing, so the
                                        // local pick can move but never be cleared.
                                        selectedEmployeeState.value = uiState.value.selectedEmployee
                                    }
                                }
                                // The divider under the current assignee appears only if at least
                                // one list below has rows.
                                if (uiState.value.departmentEmployees.isNotEmpty() || uiState.value.otherEmployees.isNotEmpty()) ContentDivider()
                            }
                        }
                    }
                    // The header text appears only for a non-empty department list.
                    item(key = DEPARTMENT_EMPLOYEES_HEADER_KEY) {
                        if (uiState.value.departmentEmployees.isNotEmpty()) Text(
                            modifier = Modifier.padding(AppTheme.dimens.offset.side),
                            text = stringResource(R.string.department_employees).uppercase(),
                            color = AppTheme.colors.textSecondary,
                            style = AppTheme.typography.captionMedium,
                        )
                    }
                    // Because keys are prefix plus id, ids must be unique within each list;
                    // Compose rejects duplicate keys in one LazyColumn.
                    itemsIndexed(
                        items = uiState.value.departmentEmployees,
                        key = { _, item -> DEPARTMENT_EMPLOYEE_PREFIX + item.id },
                    ) { _, employee ->
                        DepartmentEmployeeItem(
                            employee = employee,
                            uiState = uiState,
                            appTopBarSearchState = appTopBarSearchState,
                            selectedEmployeeState = selectedEmployeeState,
                        )
                    }
                    // The divider above this header appears only when department rows come before
                    // it, so an empty department list leaves no extra line.
                    item(key = OTHER_EMPLOYEES_HEADER_KEY) {
                        if (uiState.value.otherEmployees.isNotEmpty()) {
                            if (uiState.value.departmentEmployees.isNotEmpty()) ContentDivider()
                            Text(
                                modifier = Modifier.padding(AppTheme.dimens.offset.side),
                                text = stringResource(R.string.rest_of_us).uppercase(),
                                color = AppTheme.colors.textSecondary,
                                style = AppTheme.typography.captionMedium,
                            )
                        }
                    }
                    itemsIndexed(
                        items = uiState.value.otherEmployees,
                        key = { _, item -> OTHER_EMPLOYEE_PREFIX + item.id },
                    ) { _, employee ->
                        OtherEmployeeItem(
                            employee = employee,
                            uiState = uiState,
                            appTopBarSearchState = appTopBarSearchState,
                            selectedEmployeeState = selectedEmployeeState,
                        )
                    }
                }
            }
        }
    }
}

/**
 * The back arrow calls the given handler. The search action switches the shared search state into
 * search mode, and its query changes reach the view model through the callback registered in
 * TaskReassignContent.
 */
@Composable
private fun TaskReassignTopBar(
    appTopBarState: AppTopBarState,
    appTopBarSearchState: AppTopBarSearchState,
    onNavigationIconClick: () -> Unit,
) {
    AppTopBar(
        appTopBarState = appTopBarState,
        navigationIcon = {
            IconButton(onClick = onNavigationIconClick) {
                Image(
                    painter = painterResource(id = R.drawable.ic_baseline_arrow_left),
                    colorFilter = ColorFilter.tint(AppTheme.colors.iconPrimary),
                    contentDescription = stringResource(R.string.back),
                )
            }
        },
        title = stringResource(R.string.assign_employee),
        actions = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = appTopBarSearchState::switchToSearch) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_search),
                        colorFilter = ColorFilter.tint(AppTheme.colors.iconPrimary),
                        contentDescription = stringResource(R.string.search),
                    )
                }
            }
        },
    )
}

/**
 * The footer appears only when a non-null local pick differs from the view model's selected
 * employee. Example: the assignee is A and the user taps B, so the button shows and posts
 * Assign(B.id); tapping A again hides it.
 */
@Composable
private fun TaskReassignFooter(
    uiState: State<TaskReassignUIState>,
    selectedEmployeeState: MutableState<TaskReassignData.Employee?>,
    viewModel: BaseScreenViewModelInterface<TaskReassignUIEvent, TaskReassignUIState>,
) {
    if (selectedEmployeeState.value != null && selectedEmployeeState.value != uiState.value.selectedEmployee) {
        AppFooterBar({
            Row(
                modifier = Modifier.fillMaxSize(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The button exists only while the pick is non-null, and the id read in onClick
                // relies on that.
                AppPrimaryButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = AppTheme.dimens.offset.side),
                    onClick = {
                        viewModel.postEvent(TaskReassignUIEvent.Assign(selectedEmployeeState.value!!.id))
                    },
                    text = stringResource(R.string.assign),
                )
            }
        })
    }
}

/**
 * Draws a card that is marked when the local pick equals this employee by ==. A check moves the
 * pick to this employee, and an uncheck is ignored.
 */
@Composable
private fun DepartmentEmployeeItem(
    employee: TaskReassignData.Employee,
    uiState: State<TaskReassignUIState>,
    appTopBarSearchState: AppTopBarSearchState,
    selectedEmployeeState: MutableState<TaskReassignData.Employee?>,
) {
    TaskReassignEmployeeCard(
        employeeData = employee,
        areShiftsEnabled = uiState.value.areShiftsEnabled,
        isSelected = selectedEmployeeState.value == employee,
        searchString = appTopBarSearchState.searchQuery,
    ) { isChecked ->
        if (isChecked && selectedEmployeeState.value != employee) {
            selectedEmployeeState.value = employee
        }
    }
}

/**
 * Same body as DepartmentEmployeeItem, used for the other-employees section.
 */
@Composable
private fun OtherEmployeeItem(
    employee: TaskReassignData.Employee,
    uiState: State<TaskReassignUIState>,
    appTopBarSearchState: AppTopBarSearchState,
    selectedEmployeeState: MutableState<TaskReassignData.Employee?>,
) {
    TaskReassignEmployeeCard(
        employeeData = employee,
        areShiftsEnabled = uiState.value.areShiftsEnabled,
        isSelected = selectedEmployeeState.value == employee,
        searchString = appTopBarSearchState.searchQuery,
    ) { isChecked ->
        if (isChecked && selectedEmployeeState.value != employee) {
            selectedEmployeeState.value = employee
        }
    }
}

/**
 * A cross icon from the 24-size icon set, tinted iconPrimary, with no content description.
 */
internal val closeIconLambda: @Composable () -> Unit = {
    Icon(
        icon = AppTheme.icons.x24.cross,
        contentDescription = null,
        tint = AppTheme.colors.iconPrimary
    )
}

/**
 * A search icon from the 24-size icon set, tinted iconPrimary, with no content description.
 */
internal val searchIconLambda: @Composable () -> Unit = {
    Icon(
        icon = AppTheme.icons.x24.search,
        contentDescription = null,
        tint = AppTheme.colors.iconPrimary
    )
}

/**
 * Shows the find_by_fio string in textAdditional colour, using h6 with the weight reset to Normal.
 */
internal val findByFioLambda: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.find_by_fio),
        color = AppTheme.colors.textAdditional,
        style = AppTheme.typography.h6.copy(fontWeight = FontWeight.Normal)
    )
}
