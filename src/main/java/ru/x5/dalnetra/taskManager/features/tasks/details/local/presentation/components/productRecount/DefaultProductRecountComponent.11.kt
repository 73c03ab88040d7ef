package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount

import evmebex.features.tasks.details.local.presentation.generated.resources.Res
import evmebex.features.tasks.details.local.presentation.generated.resources.features_tasks_details_local_inventory__default_error_text
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.aura.common.network.gk.error.LegacyHandledGkError
import ru.x5.dalnetra.aura.common.network.gk.error.legacyGkErrorHandler
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.task.LocalInventoryTaskSubstatus
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.task.OriginTypeLITask

class DefaultProductRecountComponent(
    componentContext: ComponentContext,
    private val taskId: String,
    private val localInventoryId: String,
    private val substatus: LocalInventoryTaskSubstatus,
    private val originTypeLITask: OriginTypeLITask,
    private val canDelete: Boolean,
) : DefaultBaseScreenComponent<ProductRecountComponent.Intent, ProductRecountComponent.State, ProductRecountComponent.Effect, ProductRecountComponent.Route>(),
    ProductRecountComponent {

    // Confirm action of the warning dialog shown by showWarningDialog.
    private fun onWarningDialogConfirmed(productId: String?) {
        hideDialog()
        // A null productId only closes the dialog; no navigation happens.
        productId?.let(::navigateToProduct)
    }

    private fun navigateToProduct(productId: String) {
        // Every constructor value except the context is passed through unchanged; only the product
        // code varies.
        route(
            ProductRecountComponent.Route.ProductRecount(
                taskId = taskId,
                localInventoryId = localInventoryId,
                productCode = productId,
                canDelete = canDelete,
                originTypeLITask = originTypeLITask,
                substatus = substatus,
            ),
        )
    }

    private fun assignToSelf() {
        launch {
            updateStateBy { state -> state.copy(isLoading = true) }
            try {
                // If no user is stored, !! throws a NullPointerException, which the catch below
                // handles like a failed reassignment.
                val userId = userInfoStorage.get()?.id!!
                taskReassignUseCase(taskId, userId)
            } catch (t: Throwable) {
                Logger.e("", t)
                // Rethrow if the coroutine itself was cancelled
                if (t is CancellationException) {
                    // ensureActive throws only when this coroutine is cancelled. A
                    // CancellationException thrown while the coroutine is still active falls
                    // through to handleErrors like any other failure.
                    ensureActive()
                }
                handleErrors(t)
            }
            // This runs after success and after a handled error. It is skipped when cancellation
            // is rethrown, so isLoading then stays true.
            updateStateBy { state -> state.copy(isLoading = false) }
        }
    }

    private suspend fun handleOtherErrors(throwable: Throwable) {
        val gkErrorMessage = throwable.legacyGkErrorHandler().tryToGetOnlyGkMessage()
        showUniversalErrorSnackBar(gkErrorMessage)
    }

    private suspend fun showUniversalErrorSnackBar(text: String? = null) {
        showSnackbar(
            properties = SnackbarProperties(
                type = SnackbarProperties.Type.ERROR,
                message = text ?: getString(
                    Res.string.features_tasks_details_local_inventory__default_error_text
                ),
            )
        )
    }

    /**
     * NonGk errors give null, so the snackbar falls back to the localized default text.
     */
    private fun LegacyHandledGkError.tryToGetOnlyGkMessage(): String? = when (this) {
        is LegacyHandledGkError.NonGk -> null
        else -> errorMessage
    }

    override fun onException(exception: Exception) {
        launch {
            val errorData = errorHandler(exception)
            showErrorDialog(
                errorData = errorData
            )
        }
    }

}
