/*
 * Implements employee reassignment as a navigable screen backed by TaskReassignViewModel, which
 * owns the lists, loading flag and messages. On start it posts Load with the task, employee and
 * optional department. Search queries, Assign presses and back presses all become UI events, and
 * the view model answers with new state or with route events. HandleRouteEvents turns those route
 * events into navigator pops; on success it returns a TaskReassignScreenResult carrying the chosen
 * employee id. ScreenContent keeps only the local pick in composition and shows an Assign footer
 * while that pick differs from the employee the state reports as selected.
 */
package ru.x5.mrm.reassign.ui.compose

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.resources.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.composeUiComponents.appBar.AppFooterBar
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.appBar.rememberAppTopBarSearchState
import ru.x5.mrm.composeUiComponents.appBar.rememberAppTopBarState
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.divider.ContentDivider
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.UiMessageHostState
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.core.result.ResultScreen
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.reassign.ui.compose.model.TaskReassignRouteEvent
import ru.x5.mrm.reassign.ui.compose.model.TaskReassignUIEvent
import ru.x5.mrm.reassign.ui.compose.model.TaskReassignUIState
import ru.x5.una.base.navigation.VMScreen
import java.util.Locale

@Parcelize
class TaskReassignScreen(
    private val taskId: String,
    private val employeeId: Int,
    private val departmentId: Int?
) : VMScreen<TaskReassignUIEvent, TaskReassignUIState, TaskReassignRouteEvent>(),
    ResultScreen<TaskReassignScreenResult> {

    /**
     * viewModel() scopes the instance to the current ViewModelStoreOwner, so recompositions get
     * the same TaskReassignViewModel.
     */
    @Composable
    override fun getViewModel(): BaseScreenViewModel<TaskReassignUIEvent, TaskReassignUIState, TaskReassignRouteEvent, *> {
        return viewModel<TaskReassignViewModel>()
    }

    /**
     * System back does not pop directly: it posts BackClick. Only a Back route event from the view
     * model pops the screen, so the view model decides when leaving happens.
     */
    @Composable
    override fun HandleRouteEvents() {
        val navigator = LocalStackNavigator.currentOrThrow
        BackHandler {
            postEvent(TaskReassignUIEvent.BackClick)
        }
        RouteEventsEffect { event ->
            when (event) {
                is TaskReassignRouteEvent.Back -> navigator.pop()
                is TaskReassignRouteEvent.Result -> {
                    // A Result pops with the employee id wrapped in TaskReassignScreenResult,
                    // keyed by that class's canonical name, so every instance uses the same key.
                    pop(
                        navigator,
                        TaskReassignScreenResult::class.java.canonicalName!!,
                        TaskReassignScreenResult(event.employeeId)
                    )
                }
            }
        }
    }

    @Composable
    override fun ScreenContent() {
        // Posts Load with the constructor values when the screen starts.
        InitEffect { postEvent(TaskReassignUIEvent.Load(taskId, employeeId, departmentId)) }
        AppTheme {
            SystemUi {
                // Dismissing a message clears the screen's uiMessage. The effect key goes back to
                // null, so a repeated message still triggers a new show.
                val uiMessageHostState = rememberUiMessageHostState(
                    onDismiss = { _ -> uiMessage = null }
                )
                // Restarts on every change of uiMessage; the helper shows the message only when it
                // is non-null.
                LaunchedEffect(uiMessage) {
                    taskReassignUiMessageEffect(viewModel = this@TaskReassignScreen, uiMessageHostState = uiMessageHostState)
                }

                // Local choice; reset whenever the state's selected employee changes
                var currentSelectedEmployee by remember(uiState.selectedEmployee) {
                    // Example: the state reports A and the user taps B, so the pick is B and the
                    // footer shows. When the view model then reports B, the key changes, the pick
                    // resets to B and the footer hides.
                    mutableStateOf(uiState.selectedEmployee)
                }
                val appTopBarSearchState = rememberAppTopBarSearchState()
                // Query changes are forwarded as Search events, and the filtered lists return
                // through uiState.
                appTopBarSearchState.onSearchQueryChange { query ->
                    viewModel.postEvent(TaskReassignUIEvent.Search(query))
                }
                val appTopBarState = rememberAppTopBarState(
                    searchState = appTopBarSearchState
                )

                // isLoading, read from the screen, drives LoaderV2 around the whole scaffold.
                LoaderV2(isShowLoading = isLoading) {
                    AppScaffold(
                        modifier = Modifier,
                        appScaffoldState = rememberAppScaffoldState(
                            uiMessageHostState = uiMessageHostState,
                        ),
                        topBar = {
                            AppTopBar(
                                appTopBarState = appTopBarState,
                                navigationIcon = {
                                    IconButton(onClick = { postEvent(TaskReassignUIEvent.BackClick) }) {
                                        // The top-bar arrow posts the same BackClick as the system
                                        // back handler, so both exits go through the view model.
                                        Icon(Icons.Filled.ArrowBack, contentDescription = null)
                                    }
                                },
                                title = stringResource(R.string.assign_employee),
                                actions = {
                                    Row(
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        // Remembered per search state, so the click lambda keeps
                                        // its identity across recompositions.
                                        val switchToSearch = remember(appTopBarSearchState) {
                                            { appTopBarSearchState.switchToSearch() }
                                        }
                                        IconButton(onClick = switchToSearch) {
                                            Icon(Icons.Filled.Search, contentDescription = null)
                                        }
                                    }
                                },
                                searchPlaceholder = {}
                            )
                        },
                        bottomBar = {
                            if (currentSelectedEmployee != null && currentSelectedEmployee != uiState.selectedEmployee) {
                                // Shown while the local pick is non-null and differs from the
                                // state's selected employee. The Assign press posts the pick's id,
                                // and its non-null read relies on this check.
                                AppFooterBar(
                                    collapsedContent = {
                                        Row(
                                            modifier = Modifier.fillMaxSize(),
                                            verticalAlignment = Alignment.CenterVertically
                                        ) {
                                            AppPrimaryButton(
                                                modifier = Modifier
                                                    .fillMaxWidth()
                                                    .padding(horizontal = AppTheme.dimens.offset.side),
                                                onClick = {
                                                    postEvent(
                                                        TaskReassignUIEvent.Assign(
                                                            currentSelectedEmployee!!.id
                                                        )
                                                    )
                                                },
                                                text = stringResource(R.string.assign)
                                            )
                                        }
                                    }
                                )
                            }
                        },
                        backgroundColor = AppTheme.colors.background5
                    ) {
                        // The scaffold's padding keeps the list clear of the top and bottom bars.
                        Box(modifier = Modifier.padding(it).fillMaxSize()) {
                            val listState = rememberLazyListState()
                            LazyColumn(
                                modifier = Modifier.fillMaxSize(),
                                state = listState,
                            ) {
                                // This literal key equals SELECTED_EMPLOYEE_KEY; the row draws
                                // nothing when no employee is selected.
                                item("selected_employee") {
                                    if (uiState.selectedEmployee != null) {
                                        Column(
                                            modifier = Modifier
                                                .background(AppTheme.colors.surface),
                                            verticalArrangement = Arrangement.Top,
                                            horizontalAlignment = Alignment.Start
                                        ) {
                                            // The !! follows the null check just above.
                                            TaskReassignEmployeeCard(
                                                employeeData = uiState.selectedEmployee!!,
                                                areShiftsEnabled = uiState.areShiftsEnabled,
                                                isSelected = currentSelectedEmployee == uiState.selectedEmployee,
                                                searchString = appTopBarSearchState.searchQuery,
                                            ) {
                                                // Only a check acts. Tapping the already picked card
                                                // passes false, so the pick can move but never be
                                                // cleared.
                                                if (it && currentSelectedEmployee != uiState.selectedEmployee) {
                                                    currentSelectedEmployee = uiState.selectedEmployee
                                                }
                                            }
                                            // The divider under the assignee appears only if a
                                            // list below has rows.
                                            if (uiState.departmentEmployees.isNotEmpty() || uiState.otherEmployees.isNotEmpty()) {
                                                ContentDivider()
                                            }
                                        }
                                    }
                                }

                                item("department_employees_header") {
                                    if (uiState.departmentEmployees.isNotEmpty()) {
                                        Text(
                                            text = stringResource(R.string.department_employees).uppercase(
                                                Locale.ROOT
                                            ),
                                            modifier = Modifier.padding(AppTheme.dimens.offset.side),
                                            color = AppTheme.colors.textSecondary,
                                            style = AppTheme.typography.captionMedium
                                        )
                                    }
                                }

                                // Keys join a prefix and the id, so ids must be unique within each
                                // list because Compose rejects duplicate lazy keys. An id shared
                                // across the two lists still gets distinct keys.
                                itemsIndexed(items = uiState.departmentEmployees,
                                    key = {_, it -> "department_employee_${it.id}"}) { index, item ->
                                    TaskReassignEmployeeCard(
                                        employeeData = item,
                                        areShiftsEnabled = uiState.areShiftsEnabled,
                                        isSelected = currentSelectedEmployee == item,
                                        searchString = appTopBarSearchState.searchQuery
                                    ) {
                                        // The same move-only rule applies: an uncheck tap is
                                        // ignored.
                                        if (it && item != currentSelectedEmployee) {
                                            currentSelectedEmployee = item
                                        }
                                    }
                                    // Dividers go only between rows. With three rows, indices 0
                                    // and 1 get one, and index 2, the lastIndex, gets none.
                                    if (index != uiState.departmentEmployees.lastIndex) ContentDivider()
                                }

                                item("other_employees_header") {
                                    if (uiState.otherEmployees.isNotEmpty()) {
                                        // The divider separating the two sections appears only
                                        // when department rows come before this header.
                                        if (uiState.departmentEmployees.isNotEmpty()) {
                                            ContentDivider()
                                        }
                                        Text(
                                            text = stringResource(R.string.rest_of_us).uppercase(
                                                Locale.ROOT
                                            ),
                                            modifier = Modifier.padding(AppTheme.dimens.offset.side),
                                            color = AppTheme.colors.textSecondary,
                                            style = AppTheme.typography.captionMedium
                                        )
                                    }
                                }

                                itemsIndexed(items = uiState.otherEmployees,
                                    key = { _, it -> "other_employee_${it.id}" }) { index, item ->
                                    TaskReassignEmployeeCard(
                                        employeeData = item,
                                        areShiftsEnabled = uiState.areShiftsEnabled,
                                        isSelected = currentSelectedEmployee == item,
                                        searchString = appTopBarSearchState.searchQuery
                                    ) {
                                        if (it && item != currentSelectedEmployee) {
                                            currentSelectedEmployee = item
                                        }
                                    }
                                    // The same between-rows rule applies here: the last
                                    // other-employee row ends the list without a divider.
                                    if (index != uiState.otherEmployees.lastIndex) ContentDivider()
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * A cross icon from the 24-size set, tinted iconPrimary, with no content description.
 */
internal val screenCloseIconLambda: @Composable () -> Unit = {
    Icon(
        icon = AppTheme.icons.x24.cross,
        contentDescription = null,
        tint = AppTheme.colors.iconPrimary
    )
}

/**
 * A search icon from the 24-size set, tinted iconPrimary, with no content description.
 */
internal val screenSearchIconLambda: @Composable () -> Unit = {
    Icon(
        icon = AppTheme.icons.x24.search,
        contentDescription = null,
        tint = AppTheme.colors.iconPrimary
    )
}

/**
 * Shows the find_by_fio string in textAdditional colour, using h6 with the weight reset to Normal.
 */
internal val screenFindByFioLambda: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.find_by_fio),
        color = AppTheme.colors.textAdditional,
        style = AppTheme.typography.h6.copy(fontWeight = FontWeight.Normal)
    )
}

/**
 * Shows the screen's current message in the host.
 */
private fun taskReassignUiMessageEffect(viewModel: TaskReassignScreen, uiMessageHostState: UiMessageHostState) {
    // Reads the screen's current uiMessage and hands it to the host; a null message shows nothing.
    // The parameter named viewModel is the screen itself.
    viewModel.uiMessage?.let { uiMessageHostState.show(it) }
}
