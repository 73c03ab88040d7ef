/*
 * Handles taps on the executor of an ICT task. It first checks whether the user holds either of
 * two manager permissions, reports the result to analytics, and opens a reassignment bottom sheet
 * only for permitted users. The sheet's callback posts an OnEmployeeReassigned intent, and
 * handleEmployeeReassigned reloads the task data with the REASSIGN trigger.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation

import java.util.concurrent.CancellationException
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlin.coroutines.coroutineContext
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.aura.common.storage.userInfo.HasPermissionUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics.IctLoadTrigger
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics.IctTaskAnalytics
import ru.x5.dalnetra.taskManager.features.utils.dataState.dataOrNull

internal class DefaultIctTaskComponent(
    componentContext: ComponentContext,
    private val taskId: String,
    private val hasPermissionUseCase: HasPermissionUseCase,
    private val storeInfoStorage: StoreInfoStorage,
    private val analytics: IctTaskAnalytics,
) : DefaultBaseScreenComponent<
        IctTaskComponent.Intent,
        IctTaskComponent.State,
        IctTaskComponent.Effect,
        IctTaskComponent.Route,
        >(componentContext),
    IctTaskComponent {

    private fun handleExecutorClick(executorId: Long?) {
        launch {
            // Department managers and their deputies may reassign the task
            val hasTaskReassignPermissions = runCatching {
                // Because || short-circuits, the deputy permission is queried only when the
                // manager check returns false. Any thrown exception falls back to false through
                // getOrDefault.
                hasPermissionUseCase("AURA_DEPARTMENT_MANAGER")
                        || hasPermissionUseCase("AURA_DEPUTY_DEPARTMENT_MANAGER")
            }
                .onFailure { throwable ->
                    Logger.e("", throwable)
                    // runCatching also catches cancellation, so ensureActive rethrows when this
                    // coroutine is really cancelled; otherwise the exception counts as an ordinary
                    // failure.
                    if (throwable is CancellationException) {
                        coroutineContext.ensureActive()
                    }
                }
                .getOrDefault(false)

            // This runs before the permission gate, so every click is reported together with its
            // permission outcome.
            analytics.executorClicked(hasTaskReassignPermissions)

            if (hasTaskReassignPermissions.not()) return@launch

            runCatching {
                // When there is no store info, the SAP id becomes an empty string instead of null.
                val sapId = storeInfoStorage.get()?.sapCode.orEmpty()
                // This is null while the task info is not loaded as data, and the sheet then gets
                // no current assignee.
                val currentAssignedEmployeeId = state.value.taskInfoState.uiTaskInfo.dataOrNull()?.uiTaskAssignee?.id

                route(
                    IctTaskComponent.Route.ReassignBottomSheet(
                        sapId,
                        taskId,
                        currentAssignedEmployeeId,
                        { _ ->
                            postIntent(IctTaskComponent.Intent.OnEmployeeReassigned)
                        },
                    )
                )
            }.onFailure { throwable ->
                Logger.e("", throwable)
                if (throwable is CancellationException) {
                    coroutineContext.ensureActive()
                }
            }
        }
    }

    private fun handleEmployeeReassigned() {
        launch {
            // The trigger marks this reload as caused by a reassignment, apart from other loads.
            loadData(trigger = IctLoadTrigger.REASSIGN)
        }
    }

    override fun onException(exception: Exception) = Unit
}
