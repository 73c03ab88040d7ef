package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common

import evmebex.features.tasks.details.local.presentation.generated.resources.Res
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory__task_directed_to_administration
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory_complete_li_success
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory_task_returned_to_work
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.task.LocalInventoryTask
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common.LocalInventoryTaskComponent.Effect
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common.LocalInventoryTaskComponent.Intent
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common.LocalInventoryTaskComponent.Route
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common.LocalInventoryTaskComponent.State

internal class DefaultLocalInventoryTaskComponent(
    componentContext: ComponentContext,
    private val taskId: String,
    private val onTaskFinished: (message: String) -> Unit,
) : DefaultBaseScreenComponent<Intent, State, Effect, Route>(),
    LocalInventoryTaskComponent,
    ComponentContext by componentContext {
    /**
     * Stays null until a task is loaded; image clicks do nothing until then.
     */
    private val localInventoryTaskFlow = MutableStateFlow<LocalInventoryTask?>(null)

    private fun handleFinishCountSuccess() {
        launch {
            try {
                // Without the diff-check view permission the user cannot continue here, so the
                // cached task is dropped and the screen closes.
                val hasDiffCheckViewPermission = hasPermissionUseCase("AURA:LOC_INV:DIFF_CHECK:VIEW")
                if (hasDiffCheckViewPermission) {
                    resetUiFilterAndSelections()
                    loadData(replace = true)
                    updateStateBy {
                        copy(
                            isFinishCountDialogVisible = false,
                        )
                    }
                } else {
                    // The cache is deleted before onTaskFinished and Route.Back, so the task is
                    // not reopened from stale local data.
                    deleteCachedTaskUseCase(taskId)
                    val message = getString(Res.string.local_inventory__task_directed_to_administration)
                    onTaskFinished(message)
                    route(Route.Back)
                }
            } catch (t: Throwable) {
                // Failures are logged; a cancellation still ends the coroutine.
                Logger.e("", t)
                // ensureActive rethrows only when this coroutine's own job is cancelled; a
                // CancellationException raised while the job is still active is logged and
                // swallowed.
                if (t is CancellationException) {
                    currentCoroutineContext().ensureActive()
                }
            }
        }
    }

    private fun navigateBackAndShowMessageAfterCompleteLi() {
        launch {
            val message =
                getString(
                    Res.string.local_inventory_complete_li_success,
                )
            onTaskFinished(message)
            route(Route.Back)
        }
    }

    private suspend fun onRecountSuccess(newTaskExecutor: Long?) {
        updateStateBy {
            copy(
                isFinishCountDialogVisible = false,
            )
        }
        // With no new executor or no signed-in user only the dialog is closed; nothing reloads or
        // navigates.
        newTaskExecutor ?: return
        val currentUser = userInfoStorage.get()?.id ?: return
        // If the task moved to someone else, this screen closes; otherwise it reloads in place and
        // shows the same text as a snackbar.
        if (newTaskExecutor != currentUser) {
            val message =
                getString(
                    Res.string.local_inventory_task_returned_to_work,
                )
            onTaskFinished(message)
            route(Route.Back)
        } else {
            resetUiFilterAndSelections()
            loadData(replace = true)
            val text =
                getString(
                    Res.string.local_inventory_task_returned_to_work,
                )
            showSnackbar(
                properties =
                    SnackbarProperties(
                        type = SnackbarProperties.Type.SUCCESS,
                        text = text,
                    ),
            )
        }
    }

    private fun handleProductImageClick(imageUrl: String) {
        val product = localInventoryTaskFlow.value ?: return
        // Missing photo URLs become "" so positions in photos still match positions in products.
        val photos = product.products.map { it.photoUrl ?: "" }
        // Example: photos [a, "", b] and imageUrl b give index 2; an unknown URL gives -1.
        val index = photos.indexOf(imageUrl)
        route(Route.GalleryScreen(photos, index))
    }
}
