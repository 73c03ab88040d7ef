/*
 * A filter screen for the task list shows three filter cells for departments, employees and
 * priority, a top bar with the active filter count and a reset action, and an apply button. The
 * screen keeps no filter state of its own: it draws everything from uiState and posts each tap as
 * a UI event to TaskListFilterViewModel. The view model answers with route events, which either
 * pop this screen or push a selector seeded with the current choice. Each selector's result comes
 * back through ResultEffect and is forwarded as a selection event. The screen is Parcelable, and
 * isOpen is its only saved field; that flag reaches the view model through the Init event.
 */
package ru.x5.mrm.task.list.filter

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlin.collections.sorted
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.appBar.AppFooterBar
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.button.AppTextButton
import ru.x5.mrm.composeUiComponents.divider.ContentDivider
import ru.x5.mrm.composeUiComponents.list.ListCell
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.department.ui.selector.DepartmentSelectorScreen
import ru.x5.mrm.department.ui.selector.DepartmentSelectorScreenResult
import ru.x5.mrm.employee.ui.selector.EmployeeSelectorScreen
import ru.x5.mrm.employee.ui.selector.EmployeeSelectorScreenResult
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.ResultEffect
import ru.x5.mrm.navigation.withTransition
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.navigation.transition.NodeTransition
import ru.x5.mrm.resources.R
import ru.x5.mrm.task.list.filter.model.TaskListFilterRouteEvent
import ru.x5.mrm.task.list.filter.model.TaskListFilterUIEvent
import ru.x5.mrm.task.list.filter.model.TaskListFilterUIState
import ru.x5.mrm.task.list.filter.priority.TaskPrioritySelectorScreen
import ru.x5.mrm.task.list.filter.priority.TaskPrioritySelectorScreenResult
import ru.x5.mrm.task.list.filter.priority.resolveText
import ru.x5.una.base.navigation.VMScreen

/**
 * isOpen is the only constructor state and the only value written to the parcel, so any new field
 * must also be added to both writeToParcel and Creator.createFromParcel, in the same order.
 */
class TaskListFilterScreen(
    private val isOpen: Boolean
) : VMScreen<TaskListFilterUIEvent, TaskListFilterUIState, TaskListFilterRouteEvent>() {

    /**
     * The view model comes from the lifecycle viewModel() helper, so it is scoped to the current
     * ViewModelStoreOwner, while the base class only sees it through the generic
     * BaseScreenViewModel type.
     */
    @Composable
    override fun getViewModel(): BaseScreenViewModel<TaskListFilterUIEvent, TaskListFilterUIState, TaskListFilterRouteEvent, *> =
        viewModel<TaskListFilterViewModel>()

    @Composable
    override fun ScreenContent() {
        // Hands the isOpen flag to the view model as an Init event before the user can interact
        // with the cells.
        InitEffect {
            postEvent(TaskListFilterUIEvent.Init(isOpen))
        }

        // Each selector returns its choice as a result, which is passed on to the view model; the view model, not this screen, updates the state.
        ResultEffect<DepartmentSelectorScreenResult> { result ->
            postEvent(TaskListFilterUIEvent.DepartmentsSelect(result.selectedDepartmentIds))
        }

        ResultEffect<EmployeeSelectorScreenResult> { result ->
            postEvent(TaskListFilterUIEvent.EmployeesSelect(result.selectedEmployeeIds))
        }

        // Priorities come back as priority values rather than ids, and they are passed on
        // unchanged.
        ResultEffect<TaskPrioritySelectorScreenResult> { result ->
            postEvent(TaskListFilterUIEvent.PrioritiesSelect(result.selectedPriorities))
        }

        AppTheme {
            SystemUi {
                AppScaffold(
                    topBar = { TopBar() },
                    bottomBar = { BottomBar() },
                    content = { paddingValues ->
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(paddingValues)
                                .padding(top = AppTheme.dimens.offset.dp8)
                                .background(AppTheme.colors.surface)
                        ) {
                            // The size is passed twice: the first count picks the plural form and
                            // the second fills the number into the text. For example, 3
                            // departments choose the form for 3 and show 3. With no departments
                            // selected, the text is null and the cell shows no extra text.
                            val selectedDepartmentsText = if (uiState.hasSelectedDepartments) {
                                pluralStringResource(
                                    R.plurals.selected_departments_count,
                                    uiState.selectedDepartmentIds.size,
                                    uiState.selectedDepartmentIds.size
                                )
                            } else {
                                null
                            }
                            // isFilled decides which end icon the cell shows, so it must match the
                            // condition used for the text above it.
                            FilterCell(
                                title = stringResource(id = R.string.departments),
                                additionalText = selectedDepartmentsText,
                                modifier = Modifier,
                                isFilled = uiState.hasSelectedDepartments,
                                onClear = {
                                    postEvent(TaskListFilterUIEvent.DepartmentsClearClick)
                                },
                                onClick = {
                                    postEvent(TaskListFilterUIEvent.DepartmentsClick)
                                }
                            )
                            // The divider is indented by the same side offset as the cell's start
                            // padding, so it lines up with the cell text.
                            ContentDivider(startIndent = AppTheme.dimens.offset.side)

                            val selectedEmployeesText = if (uiState.hasSelectedEmployees) {
                                pluralStringResource(
                                    R.plurals.selected_employees_count,
                                    uiState.selectedEmployeeIds.size,
                                    uiState.selectedEmployeeIds.size
                                )
                            } else {
                                null
                            }
                            FilterCell(
                                title = stringResource(id = R.string.employees),
                                additionalText = selectedEmployeesText,
                                modifier = Modifier,
                                isFilled = uiState.hasSelectedEmployees,
                                onClear = {
                                    postEvent(TaskListFilterUIEvent.EmployeesClearClick)
                                },
                                onClick = {
                                    postEvent(TaskListFilterUIEvent.EmployeesClick)
                                }
                            )
                            ContentDivider(startIndent = AppTheme.dimens.offset.side)

                            // Sorted priority names joined with ", "
                            val selectedPrioritiesText = if (uiState.hasSelectedPriorities) {
                                buildString {
                                    // sorted() returns a new list in the priority type's natural
                                    // order, so the text stays stable whatever order the selector
                                    // returned.
                                    uiState.selectedPriorities.sorted().forEachIndexed { index, taskPriority ->
                                        append(taskPriority.resolveText())
                                        // The index is checked against the size of the unsorted
                                        // list, which equals the size of the sorted copy. A
                                        // separator follows every item but the last, so three
                                        // priorities A, B and C give "A, B, C".
                                        if (index < uiState.selectedPriorities.size - 1) {
                                            append(", ")
                                        }
                                    }
                                }
                            } else {
                                null
                            }
                            FilterCell(
                                title = stringResource(id = R.string.priority),
                                additionalText = selectedPrioritiesText,
                                modifier = Modifier,
                                isFilled = uiState.hasSelectedPriorities,
                                onClear = {
                                    postEvent(TaskListFilterUIEvent.PriorityClearClick)
                                },
                                onClick = {
                                    postEvent(TaskListFilterUIEvent.PrioritiesClick)
                                }
                            )
                            // The last divider has no indent and closes the list across its full
                            // width.
                            ContentDivider()
                        }
                    }
                )
            }
        }
    }

    /**
     * isOpen is stored as 1 or 0, and Creator reads any value other than 0 back as true.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isOpen) 1 else 0)
    }

    /**
     * The parcel holds no file descriptors, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    @Composable
    private fun TopBar() {
        // The subtitle appears only when at least one filter is active. A count of 2 fills 2 into
        // the filter_selected_count text, while 0 gives null and no subtitle.
        val subtitle = uiState.activeFilterCount
            .takeIf { it > 0 }
            ?.let { count ->
                stringResource(
                    id = R.string.filter_selected_count,
                    count
                )
            }
        // The back button does not pop the screen directly. It posts BackClick, and the pop
        // happens in HandleRouteEvents once the view model emits Back.
        AppTopBar(
            navigationIcon = {
                IconButton(
                    onClick = {
                        postEvent(TaskListFilterUIEvent.BackClick)
                    }
                ) {
                    BackIcon()
                }
            },
            title = stringResource(id = R.string.filter),
            subtitle = subtitle,
            actions = {
                if (uiState.activeFilterCount > 0) {
                    // The reset button is shown under the same condition as the subtitle, so it
                    // and the count appear and disappear together.
                    AppTextButton(
                        text = stringResource(id = R.string.reset_all),
                        isCompact = true,
                        contentColor = AppTheme.colors.negative,
                        onClick = {
                            postEvent(TaskListFilterUIEvent.ClearAllClick)
                        }
                    )
                }
            }
        )
    }

    @Composable
    private fun BottomBar() {
        // The footer holds a single apply button that fills it, and what applying does is left
        // entirely to the view model's handling of ApplyClick.
        AppFooterBar({
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(AppTheme.dimens.offset.side),
                contentAlignment = Alignment.TopStart
            ) {
                AppPrimaryButton(
                    onClick = {
                        postEvent(TaskListFilterUIEvent.ApplyClick)
                    },
                    modifier = Modifier.fillMaxSize(),
                    text = stringResource(id = R.string.apply_action)
                )
            }
        })
    }

    @Composable
    override fun HandleRouteEvents() {
        // The navigator is read once from the composition and captured by the route handler below.
        val navigator = LocalStackNavigator.currentOrThrow

        // Each selector is pushed with the selection carried by the event and slides up from the
        // bottom. Its result returns through the matching ResultEffect in ScreenContent, so the
        // route events and the result handlers form one round trip.
        RouteEventsEffect { event ->
            when (event) {
                is TaskListFilterRouteEvent.Back -> {
                    navigator.pop()
                }

                is TaskListFilterRouteEvent.Departments -> {
                    navigator.push(
                        DepartmentSelectorScreen(event.departmentIds)
                            .withTransition(NodeTransition.SlideFromDownToUp)
                    )
                }

                is TaskListFilterRouteEvent.Employees -> {
                    navigator.push(
                        EmployeeSelectorScreen(
                            selectedEmployeeIds = event.employeeIds
                        )
                            .withTransition(NodeTransition.SlideFromDownToUp)
                    )
                }

                is TaskListFilterRouteEvent.Priorities -> {
                    navigator.push(
                        TaskPrioritySelectorScreen(event.priorities)
                            .withTransition(NodeTransition.SlideFromDownToUp)
                    )
                }
            }
        }
    }

    @Composable
    private fun FilterCell(
        title: String,
        additionalText: String?,
        modifier: Modifier = Modifier,
        isFilled: Boolean,
        onClear: () -> Unit,
        onClick: () -> Unit
    ) {
        // A filled cell's end button clears that filter, while an empty cell's end button opens
        // the selector just as tapping the row does. Tapping the row body always calls onClick, so
        // a filled cell can still be reopened.
        val endContent: @Composable() (RowScope.() -> Unit) = {
            if (isFilled) {
                IconButton(onClick = onClear) {
                    ClearIcon()
                }
            } else {
                IconButton(onClick = onClick) {
                    ChevronIcon()
                }
            }
        }

        // Only start padding is given, so the end icon button sits at the cell's trailing edge
        // without extra inset.
        ListCell(
            modifier = modifier,
            title = title,
            additionalText = additionalText,
            endContent = endContent,
            contentPadding = PaddingValues(start = AppTheme.dimens.offset.side),
            onClick = onClick
        )
    }

    /**
     * createFromParcel reads the single int written by writeToParcel. newArray returns an array of
     * nulls of the requested size, as the Parcelable contract allows.
     */
    class Creator : Parcelable.Creator<TaskListFilterScreen> {
        override fun createFromParcel(parcel: Parcel): TaskListFilterScreen {
            return TaskListFilterScreen(parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<TaskListFilterScreen?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<TaskListFilterScreen> = Creator()
    }
}

/** The top bar's back arrow. */
@Composable
private fun BackIcon() {
    Icon(icon = AppTheme.icons.x24.arrowBack, tint = AppTheme.colors.iconPrimary)
}

/** A filled filter cell's clear cross. */
@Composable
private fun ClearIcon() {
    // The cross uses the iconAdditional tint like the chevron, unlike the back arrow's iconPrimary
    // tint.
    Icon(icon = AppTheme.icons.x24.cross, tint = AppTheme.colors.iconAdditional)
}

/** An empty filter cell's chevron, which opens its selector. */
@Composable
private fun ChevronIcon() {
    Icon(icon = AppTheme.icons.x24.chevronRight, tint = AppTheme.colors.iconAdditional)
}
