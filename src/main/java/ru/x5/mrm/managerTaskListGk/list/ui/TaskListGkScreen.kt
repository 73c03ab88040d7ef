/*
 * Shows one tab of manager tasks, either active or completed, and draws it from a view model's
 * state and route events. On first composition it posts an Init event carrying the active flag.
 * The state then selects one of three views: a disabled-screen message, a list of task cards, or
 * an empty placeholder. Tapping a card posts ItemClicked, and each TaskClicked route event is
 * mapped by task type to a screen pushed onto the stack navigator. The screen is Parcelable and
 * stores its active flag and tab index.
 */
package ru.x5.mrm.managerTaskListGk.list.ui

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import org.koin.compose.koinInject
import ru.x5.mrm.activatedPriceTag.ui.printActivatedPriceTagScreen
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.emptyState.ListEmptyState
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.core.provider.retailConfigProvider.RetailConfigProvider
import ru.x5.mrm.core.retailConfigProvider.ManagerTaskListGkConfig
import ru.x5.mrm.digitalMarking.ui.task.digitalMarkingScreen
import ru.x5.mrm.innerMarking.ui.receiptList.innerMarkingReceiptListScreen
import ru.x5.mrm.managerTaskListGk.list.ui.component.UiGkTaskCard
import ru.x5.mrm.managerTaskListGk.list.ui.component.UiTaskGk
import ru.x5.mrm.managerTaskListGk.list.ui.domain.model.TaskGkType
import ru.x5.mrm.managerTaskListGk.list.ui.model.TaskListGkRouteEvent
import ru.x5.mrm.managerTaskListGk.list.ui.model.TaskListGkUIEvent
import ru.x5.mrm.managerTaskListGk.list.ui.model.TaskListGkUIState
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.pager.TabScreen
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.printCis.ui.printCisScreen
import ru.x5.mrm.qualityFreshFrov.qualityFreshFrovScreen
import ru.x5.mrm.resources.R
import ru.x5.una.base.navigation.VMTabScreen

/**
 * Tab positions: active tasks are the first tab (0) and completed tasks the second (1).
 */
private const val TASK_LIST_ACTIVE_INDEX = 0
private const val TASK_LIST_COMPLETED_INDEX = 1

/**
 * index defaults from isActive, so true gives 0 and false gives 1. createFromParcel passes the
 * stored index explicitly instead of using this default.
 */
class TaskListGkScreen(
    private val isActive: Boolean,
    override val index: Int = if (isActive) TASK_LIST_ACTIVE_INDEX else TASK_LIST_COMPLETED_INDEX,
) : VMTabScreen<TaskListGkUIEvent, TaskListGkUIState, TaskListGkRouteEvent>(), Parcelable {

    @Composable
    override fun getViewModel() = viewModel<TaskListGkViewModel>()

    @Composable
    override fun HandleRouteEvents() {
        // currentOrThrow throws if no stack navigator is provided higher in the composition, so
        // this screen must be hosted inside one.
        val navigator = LocalStackNavigator.currentOrThrow

        RouteEventsEffect { event ->
            when (event) {
                is TaskListGkRouteEvent.TaskClicked -> when (event.taskGkType) {
                    // Both quality-control types open the same screen, and the enum's name is
                    // passed to it as a string along with the id and task name.
                    TaskGkType.FROB_CONTROL,
                    TaskGkType.FRESH_CONTROL,
                        -> navigator.push(
                        qualityFreshFrovScreen(
                            event.id,
                            event.taskGkType.name,
                            event.taskName,
                        ),
                    )

                    TaskGkType.PRINT_PRICE -> navigator.push(
                        printActivatedPriceTagScreen(event.id, event.taskName),
                    )

                    TaskGkType.CHECK_MARKABLE_CIS -> navigator.push(
                        printCisScreen(event.id),
                    )

                    TaskGkType.CHECK_MARKABLESTATUS_REPORT -> navigator.push(
                        digitalMarkingScreen(),
                    )

                    // UNKNOWN opens the inner marking receipt list, which takes no task id.
                    TaskGkType.UNKNOWN -> navigator.push(
                        innerMarkingReceiptListScreen(),
                    )
                }
            }
        }
    }

    @Composable
    override fun ScreenContent() {
        // Dismissing a shown message sets uiMessage to null, so the same message is not shown
        // again when the screen recomposes.
        val uiMessageHostState =
            rememberUiMessageHostState(onDismiss = { uiMessage = null })

        InitEffect {
            // The Init event carries isActive, which is the only input this screen gives the view
            // model about which tab it is.
            postEvent(
                TaskListGkUIEvent.Init(isActive = isActive),
            )
        }

        val retailConfigProvider = koinInject<RetailConfigProvider>()
        // remember reads the config once, while this screen stays in composition. A later config
        // change is not seen until the screen is composed again.
        val isVisibleCreatedDate = remember {
            retailConfigProvider.getConfig(ManagerTaskListGkConfig::class).isVisibleCreatedDate
        }

        AppScaffold(
            modifier = Modifier,
            appScaffoldState = rememberAppScaffoldState(uiMessageHostState = uiMessageHostState),
        ) { paddingValues ->
            val tasks = uiState.uiTaskGkList
            val disabledScreenMessage = uiState.disabledScreenMessage

            val listState = rememberLazyListState()

            // Branch order matters. A disabled message wins even when tasks exist, and the empty
            // placeholder appears only when there is no message and the list is empty.
            when {
                disabledScreenMessage != null ->
                    ListEmptyState(
                        text = disabledScreenMessage,
                        modifier = Modifier.fillMaxSize(),
                        icon = AppTheme.icons.x24.develop,
                        iconColor = AppTheme.colors.iconAdditional,
                    )
                tasks.isNotEmpty() -> {
                    LazyColumn(
                        state = listState,
                        modifier = Modifier
                            .padding(paddingValues)
                            .fillMaxSize()
                    ) {
                        // items is given no key, so cards are tracked by their position in the
                        // list.
                        items(tasks) { task ->
                            TaskCardGK(
                                task = task,
                                isVisibleCreatedDate = isVisibleCreatedDate,
                            )
                        }
                    }
                }
                else -> {
                    ListEmptyState(
                        text = stringResource(R.string.task_empty_list),
                        modifier = Modifier.fillMaxSize(),
                        icon = AppTheme.icons.x24.document,
                        iconColor = AppTheme.colors.iconAdditional
                    )
                }
            }
        }
    }

    /** A task's card; a tap on it asks the view model to open the task. */
    @Composable
    private fun TaskCardGK(task: UiTaskGk, isVisibleCreatedDate: Boolean) {
        // The click sends only task.id. The task's type and name are not part of this event.
        UiGkTaskCard(
            item = task,
            onClick = { postEvent(TaskListGkUIEvent.ItemClicked(task.id)) },
            isVisibleCreationDate = isVisibleCreatedDate,
        )
    }

    override fun isContentTheSame(old: TabScreen): Boolean {
        // The cast throws ClassCastException if old is a different TabScreen type. Screens count
        // as the same content when isActive matches, and index is not compared.
        return (old as TaskListGkScreen).isActive == isActive
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The Boolean is written as an int (1 or 0). The write order, flag then index, must match
        // the read order in createFromParcel.
        parcel.writeInt(if (isActive) 1 else 0)
        parcel.writeInt(index)
    }

    override fun describeContents(): Int {
        // Returns 0 because only two ints are written and the parcel holds no file descriptors.
        return 0
    }

    /**
     * The companion is named CREATOR so it serves as the static creator field that Android looks
     * up when unparceling.
     */
    companion object CREATOR : Parcelable.Creator<TaskListGkScreen> {
        override fun createFromParcel(parcel: Parcel): TaskListGkScreen {
            // Kotlin evaluates arguments left to right, so the first readInt is the flag (any
            // nonzero value means true) and the second is the index.
            return TaskListGkScreen(parcel.readInt() != 0, parcel.readInt())
        }

        override fun newArray(size: Int): Array<TaskListGkScreen?> {
            return arrayOfNulls(size)
        }
    }
}
