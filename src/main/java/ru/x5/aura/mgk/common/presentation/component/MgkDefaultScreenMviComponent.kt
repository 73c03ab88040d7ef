/*
 * Base screen component that turns exceptions into alert dialogs. onException runs the injected
 * error handler inside a coroutine, then routes by exception type. Message exceptions and client
 * request HTTP exceptions are converted to GkErrorData and passed to onGkException. Every other
 * exception goes to onAuraException with the handler's ErrorData. Both default handlers show an
 * alert with a localized error title and OK button, and subclasses may override them.
 */
package ru.x5.aura.mgk.common.presentation.component

import brilerel.common.presentation.generated.resources.Res
import brilerel.common.presentation.generated.resources.common_txt_error
import brilerel.common.presentation.generated.resources.common_txt_ok
import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.x5.aura.mgk.common.domain.exception.GkErrorData
import ru.x5.aura.mgk.common.domain.exception.MgkException
import ru.x5.dalnetra.aura.common.errors.handler.ErrorHandler
import ru.x5.dalnetra.aura.common.errors.handler.errorData.ErrorData
import ru.x5.dalnetra.aura.common.network.gkApiException.GkHttpClientException
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.Dialog
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

@Deprecated(
    "Используйте MgkDefaultBaseScreenComponent",
    ReplaceWith("MgkDefaultBaseScreenComponent", "ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent")
)
abstract class MgkDefaultScreenMviComponent<Intent : UiIntent, State : UiState, Effect : UiEffect, Route : UiRoute>(
    componentContext: ComponentContext,
    initialState: State,
    onRoute: (Route) -> Unit
) : DefaultScreenMviComponent<Intent, State, Effect, Route>(componentContext, initialState, onRoute), KoinComponent {
    /**
     * Resolved lazily from Koin on first access, so Koin must be started before the first
     * exception is handled.
     */
    val errorHandler: ErrorHandler by inject()

    protected open fun onException(exception: Exception) {
        // Runs in a launched coroutine so callers need not suspend. The error handler is called
        // for every exception, including both GK branches, because they reuse its errorId.
        launch {
            val errorData = errorHandler(exception)

            // A message exception gets a fixed status code of 422, its own message, and no error
            // code.
            if (exception is MgkException.MessageMgkException) {
                onGkException(
                    GkErrorData(
                        errorId = errorData.errorId,
                        statusCode = 422,
                        errorMessage = exception.message,
                        errorCode = null,
                        exception = exception
                    )
                )
            } else if (exception is GkHttpClientException.ClientRequestHttpClientException) {
                // The handler's title is passed along as the fallback message.
                onGkException(exception.toGkErrorData(errorData.errorId, errorData.title))
            } else {
                onAuraException(errorData)
            }
        }
    }

    private fun GkHttpClientException.ClientRequestHttpClientException.toGkErrorData(
        requestId: String?,
        message: String,
    ): GkErrorData {
        // The status comes from the payload's HTTP status. When errorMessage is null, the
        // handler's title is shown instead.
        return GkErrorData(
            errorId = requestId,
            statusCode = this.payload.httpStatus.code,
            errorMessage = this.errorMessage ?: message,
            errorCode = this.errorCode,
            exception = this,
        )
    }

    /**
     * Shows the GK error message in the dialog body. Override to replace the alert with other
     * behavior.
     */
    protected open suspend fun onGkException(errorData: GkErrorData) {
        showDialog(
            Dialog.Alert(
                DialogConfig.Alert(
                    title = getString(Res.string.common_txt_error),
                    message = errorData.errorMessage,
                    buttonText = getString(Res.string.common_txt_ok)
                )
            )
        )
    }

    /**
     * Shows the title produced by the error handler as the dialog message.
     */
    protected open suspend fun onAuraException(errorData: ErrorData) {
        showDialog(
            Dialog.Alert(
                DialogConfig.Alert(
                    title = getString(Res.string.common_txt_error),
                    message = errorData.title,
                    buttonText = getString(Res.string.common_txt_ok)
                )
            )
        )
    }
}
