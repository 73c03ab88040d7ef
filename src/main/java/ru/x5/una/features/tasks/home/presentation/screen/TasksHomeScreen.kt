package ru.x5.una.features.tasks.home.presentation.screen

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import org.koin.compose.koinInject
import ru.x5.mrm.createTask.ui.main.CreateTaskActivity
import ru.x5.mrm.managerTaskListGk.ui.ManagerTaskListGkActivity
import ru.x5.mrm.navigation.ResumeEffect
import ru.x5.mrm.navigation.core.activity
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.planningTasks.ui.PlanningTasksActivity
import ru.x5.mrm.task.list.TaskListActivity
import ru.x5.una.base.ui.screen.BaseScreenViewModel
import ru.x5.una.base.ui.screen.ScreenMVI
import ru.x5.una.features.tasks.common.ui.model.UiTaskGroupType
import ru.x5.una.features.tasks.home.presentation.screen.model.TasksHomeUiEffect
import ru.x5.una.features.tasks.home.presentation.screen.model.TasksHomeUiEvent
import ru.x5.una.features.tasks.home.presentation.screen.model.TasksHomeUiState
import ru.x5.una.providers.userPermission.provider.UserPermissionProvider
import ru.x5.una.providers.userPermission.types.main.MainUserPermissionType
import ru.x5.una.ui.theme.UnaTheme

class TasksHomeScreen(private val canGoBack: Boolean) : ScreenMVI() {

    @Composable
    override fun getViewModel(): BaseScreenViewModel<TasksHomeUiState, TasksHomeUiEvent, TasksHomeUiEffect> =
        viewModel<TasksHomeViewModel>()

    @Composable
    override fun Content(uiState: State<TasksHomeUiState>) {
        val stackNavigator = LocalStackNavigator.currentOrThrow
        val activity = LocalContext.current.activity

        val userPermissionProvider = koinInject<UserPermissionProvider>()
        // Checked once and kept while this content stays composed; a permission change is not seen
        // until it is composed again from scratch.
        val isCreateTaskGranted = remember { userPermissionProvider.isGranted(MainUserPermissionType.MAIN_TASKS_NEW_TASK) }

        // Keyed on activity and navigator so the handler never holds a stale Activity or navigator
        // after either changes.
        val actionHandler = remember<(TasksHomeUiEffect) -> Unit>(activity, stackNavigator) {
            { uiEffect ->
                when (uiEffect) {
                    is TasksHomeUiEffect.CreateTask -> {
                        val intent = CreateTaskActivity.getIntent(activity)
                        activity.startActivity(intent)
                    }

                    is TasksHomeUiEffect.RouteToTasks -> {
                        activity.startActivity(
                            TaskListActivity.getIntent(
                                activity,
                                uiEffect.taskGroupTypeId,
                                true
                            )
                        )
                    }

                    is TasksHomeUiEffect.GkTaskManager -> {
                        activity.startActivity(
                            Intent(
                                activity,
                                ManagerTaskListGkActivity::class.java
                            )
                        )
                    }

                    is TasksHomeUiEffect.PlannedTasks -> {
                        activity.startActivity(
                            Intent(
                                activity,
                                PlanningTasksActivity::class.java
                            )
                        )
                    }

                    // Back pops this screen off the stack navigator rather than finishing the
                    // activity.
                    TasksHomeUiEffect.Back -> stackNavigator.pop()
                }
            }
        }
        UiEffect(actionHandler = actionHandler)

        // Keyed on this screen instance, so ResumeEffect gets the same lambda across
        // recompositions.
        val refreshHandler = remember<() -> Unit>(this) { { postUiEvent(TasksHomeUiEvent.Resume) } }
        ResumeEffect(actionHandler = refreshHandler)

        UnaTheme {
            // Remembered per screen instance so the callbacks passed to ScreenContent keep the
            // same identity across recompositions.
            val actionToReceiverHandler = remember<() -> Unit>(this@TasksHomeScreen) {
                { postUiEvent(TasksHomeUiEvent.CreateTaskClick) }
            }
            val showTasksHandler = remember<(UiTaskGroupType) -> Unit>(this@TasksHomeScreen) {
                { taskGroupType -> postUiEvent(TasksHomeUiEvent.TaskGroupClick(taskGroupType)) }
            }
            val onRefreshChange = remember<(Boolean) -> Unit>(this@TasksHomeScreen) {
                { isRefreshing -> postUiEvent(TasksHomeUiEvent.RefreshChange(isRefreshing)) }
            }
            val backHandler = remember<() -> Unit>(this@TasksHomeScreen) { { postUiEvent(TasksHomeUiEvent.BackClick) } }

            ScreenContent(
                canGoBack,
                uiState,
                isCreateTaskGranted,
                actionToReceiverHandler,
                showTasksHandler,
                onRefreshChange,
                backHandler
            )
        }
    }

    companion object {

        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<TasksHomeScreen> = Creator()
    }

    class Creator : Parcelable.Creator<TasksHomeScreen> {
        /**
         * Must read exactly what writeToParcel writes: one int, where any nonzero value restores
         * canGoBack as true.
         */
        override fun createFromParcel(parcel: Parcel) =
            TasksHomeScreen(canGoBack = parcel.readInt() != 0)

        override fun newArray(size: Int) = arrayOfNulls<TasksHomeScreen>(size)
    }

    /**
     * No file descriptors are written, so no content flags.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // canGoBack is stored as a single int, 1 or 0; keep this in step with createFromParcel.
        dest.writeInt(if (canGoBack) 1 else 0)
    }
}
