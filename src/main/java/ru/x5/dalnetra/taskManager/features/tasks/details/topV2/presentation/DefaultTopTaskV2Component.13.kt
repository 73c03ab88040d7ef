package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation

import evmebex.features.tasks.details.topv2.presentation.generated.resources.Res
import evmebex.features.tasks.details.topv2.presentation.generated.resources.features_tasks_details_top_v2__default_error_text
import evmebex.features.tasks.details.topv2.presentation.generated.resources.features_tasks_details_top_v2__dialog_close

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.StackNavigator
import io.ktor.client.call.NoTransformationFoundException
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.taskManager.features.errorHandler.TaskManagerErrorResolution
import ru.x5.dalnetra.taskManager.features.errorHandler.TaskManagerResolvedError
import ru.x5.dalnetra.taskManager.features.errorHandler.handleTaskManagerError
import ru.x5.dalnetra.taskManager.features.errorHandler.mapper.asException
import ru.x5.dalnetra.taskManager.features.errorHandler.model.AuraTasksException
import ru.x5.dalnetra.taskManager.features.errorHandler.toErrorData
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.TaskInfoComponentEvents
import ru.x5.dalnetra.taskManager.features.utils.dataState.DataState
import ru.x5.dalnetra.taskManager.features.utils.dataState.dataOrNull

// DefaultTopTaskV2Component handles errors for the top task:
// resolving Aura Tasks errors, showing snackbars and dialogs, and reporting exceptions.
// Members of the class used here and declared elsewhere:
//   private val taskManagerErrorHandler: TaskManagerErrorHandler
//   val taskInfoComponent: DefaultTaskInfoComponent
class DefaultTopTaskV2Component(
    componentContext: ComponentContext,
    private val router: StackNavigator<TopTaskV2Component.Config>,
    private val taskManagerDependencies: TaskManagerDependencies,
    initialTopTaskFlow: StateFlow<DataState<TaskV2?>>,
    initialDrillDownTitle: String?,
    initialUserHasAdditionalTasks: Boolean,
    initialQuickTransitionEntry: SellerQuickTransitionEntryV2?,
    private val initialShippingsData: ShippingsBlockV2DataComponent.ShippingsData?,
    initialIsPowerMode: Boolean,
    initialSellerPivotProduct: SellerPivotProductV2?,
) : DefaultBaseScreenComponent<TopTaskV2Component.Intent, TopTaskV2Component.State, TopTaskV2Component.Effect, TopTaskV2Component.Route>(
    componentContext,
        TopTaskV2Component.State(
            topTask = initialTopTaskFlow.value,
            shippingsData = initialShippingsData,
            userHasAdditionalTasks = initialUserHasAdditionalTasks,
            quickTransitionEntry = initialQuickTransitionEntry,
            sellerPivotProduct = initialSellerPivotProduct,
        )
), TopTaskV2Component {

    /**
     * Chooses how a resolved error is shown. An Aura Tasks error whose description contains the
     * exact, case-sensitive marker text takes the picked-by-external-system path. Every other
     * error goes to handleTaskManagerError, and so does an Aura Tasks error with a null
     * description.
     */
    private suspend fun handleResolvedTopTaskError(resolvedError: TaskManagerResolvedError) {
        // The safe cast gives null for any resolution that is not AuraTasks, and the marker check
        // below is then skipped.
        val auraTasksException = (resolvedError as? TaskManagerResolvedError.AuraTasks)?.exception
        // A task already taken by another external system is shown as a load error of the task itself
        if (auraTasksException != null &&
            auraTasksException.description?.contains(
                "Задача уже взята в работу в другой внешней системе", ignoreCase = false
            ) == true
        ) {
            handlePickedByExternalSystemError(auraTasksException)
            // Returning here keeps the generic path below from also showing a snackbar for the
            // same error.
            return
        }
        // The lambda ignores both of its arguments. It shows the error through handleOtherErrors
        // and always reports the result as Handled.
        handleTaskManagerError(resolvedError.source, taskManagerErrorHandler) { _, _ ->
            handleOtherErrors(resolvedError)
            TaskManagerErrorResolution.Handled
        }
    }

    /**
     * Marks the task itself as failed: the info component receives LoadTaskError, and uiTopTask
     * becomes an Error that carries the exception. Unlike handleOtherErrors, this keeps no
     * previously loaded data in uiTopTask.
     */
    private fun handlePickedByExternalSystemError(auraTasksException: AuraTasksException) {
        taskInfoComponent.sendIncomingEvent(TaskInfoComponentEvents.IncomingEvent.LoadTaskError)
        updateStateBy { copy(uiTopTask = DataState.Error(exception = auraTasksException)) }
    }

    private suspend fun handleOtherErrors(resolvedError: TaskManagerResolvedError) {
        // Only a Loading state is turned into an Error. If the state is already Data or Error, it
        // is left as it is and the error appears only as a snackbar.
        if (state.value.uiTopTask is DataState.Loading) {
            updateStateBy {
                // The Error keeps whatever data the Loading state carried, and no exception is
                // attached to it.
                copy(uiTopTask = DataState.Error(null, uiTopTask.dataOrNull()))
            }
        }

        // For a Ktor NoTransformationFoundException, where the response body could not be
        // converted, the text is null. The snackbar then shows the default message and not the
        // error description.
        val text = if (resolvedError.source is NoTransformationFoundException) {
            null
        } else {
            resolvedError.toErrorData().description
        }
        showUniversalErrorSnackBar(text)
    }

    /**
     * A null text falls back to the localized default error message. getString suspends, so this
     * function suspends too.
     */
    private suspend fun showUniversalErrorSnackBar(text: String? = null) {
        showSnackbar(
            SnackbarProperties(
                type = SnackbarProperties.Type.ERROR,
                text = text ?: getString(Res.string.features_tasks_details_top_v2__default_error_text),
            )
        )
    }

    /**
     * Builds an error dialog with a single close button, and a null text becomes the default error
     * message. If onButtonClicked is null, the button just hides the dialog; onDismiss is passed
     * through as given, even when it is null.
     */
    private suspend fun showUniversalErrorDialog(
        text: String? = null,
        title: String? = null,
        onDismiss: (() -> Unit)? = null,
        onButtonClicked: (() -> Unit)? = null,
    ) {
        val dialogText = text ?: getString(Res.string.features_tasks_details_top_v2__default_error_text)
        val closeText = getString(Res.string.features_tasks_details_top_v2__dialog_close)
        showDialog(
            BaseScreenComponent.DialogConfig.Error(
                title = title,
                text = dialogText,
                onDismiss = onDismiss,
                buttons = listOf(
                    BaseScreenComponent.DialogConfig.Button(closeText, onButtonClicked ?: { hideDialog() })
                ),
            )
        )
    }

    /**
     * Takes a raw Throwable, converts it with asException and has taskManagerErrorHandler resolve
     * it. The result then goes through handleResolvedTopTaskError.
     */
    private suspend fun handleAuraTasksError(throwable: Throwable) {
        val e = throwable.asException()
        handleResolvedTopTaskError(taskManagerErrorHandler.resolve(e))
    }

    /**
     * onException does not suspend, so the work runs in a coroutine started with launch. The
     * exception is first mapped by errorHandler and then shown as an error dialog, bypassing the
     * snackbar paths above.
     */
    override fun onException(exception: Exception) {
        launch {
            showErrorDialog(errorHandler(exception))
        }
    }

}
