/*
 * Provides a base screen component for this feature that hides the stock icons on success and
 * empty dialogs and turns exceptions into user-facing errors. Every exception from `onException`
 * passes through `handleFivePostError`. That method picks one of three outcomes: a "locked"
 * snackbar, a caller-supplied business-error callback, or a generic error snackbar with an
 * optional retry button. Each outcome runs in a coroutine started with `launch`, and the text
 * comes from Compose string resources. The snackbar and error plumbing (`showSnackbar`,
 * `errorHandler`, `showErrorSnackbar`, `hideSnackbar`) comes from `DefaultBaseScreenComponent`.
 */
package ru.x5.dalnetra.features.fivePost.common.presentation.component

import aura.features.fivepost.common.presentation.generated.resources.Res
import aura.features.fivepost.common.presentation.generated.resources.fivePost__generic_error_locked
import aura.features.fivepost.common.presentation.generated.resources.fivePost__internal_error
import aura.features.fivepost.common.presentation.generated.resources.fivePost__retry
import aura.features.fivepost.common.presentation.generated.resources.fivePost__timeout

import com.arkivanov.decompose.ComponentContext

import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.getString

import ru.x5.dalnetra.aura.common.base.presentation.Icons
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.features.fivePost.common.fivePostHttpUserMessage
import ru.x5.dalnetra.platform.common.exceptions.HttpClientException
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

abstract class BaseFivePostMviComponent<
    Intent : UiIntent,
    State : UiState,
    Effect : UiEffect,
    Route : UiRoute,
    >(
    componentContext: ComponentContext,
    initialState: State,
    onRoute: (Route) -> Unit,
) : DefaultBaseScreenComponent<Intent, State, Effect, Route>(
    componentContext = componentContext,
    initialState = initialState,
    onRoute = onRoute,
) {
    // Default icons of the success and empty dialogs are not shown
    override fun showDialog(dialogConfig: BaseScreenComponent.DialogConfig) {
        // `takeIf` turns the icon into null only when it equals the default, so a custom icon
        // passes through unchanged; Loading and Error configs are forwarded as they are.
        val adjustedDialogConfig = when (dialogConfig) {
            is BaseScreenComponent.DialogConfig.Loading -> dialogConfig
            is BaseScreenComponent.DialogConfig.Success ->
                dialogConfig.copy(
                    icon = dialogConfig.icon.takeIf { it != Icons.CHECK_CIRCLED },
                )

            is BaseScreenComponent.DialogConfig.Error -> dialogConfig
            is BaseScreenComponent.DialogConfig.Empty ->
                dialogConfig.copy(
                    icon = dialogConfig.icon.takeIf { it != Icons.DOCUMENT },
                )
        }
        super.showDialog(adjustedDialogConfig)
    }

    @Suppress("Deprecation")
    override fun onException(exception: Exception) {
        // No retry or business callback is passed here, so this path always ends in a snackbar:
        // either the locked one or the generic HTTP one.
        handleFivePostError(exception)
    }

    internal fun handleFivePostError(
        exception: Exception,
        retry: (() -> Unit)? = null,
        showBusinessError: (suspend (String?, StringResource?) -> Unit)? = null,
    ) {
        val httpException = exception as? HttpClientException.HttpException
        val httpStatus = httpException?.payload?.httpStatus
        val clientRequestError = httpException as? HttpClientException.HttpException.ClientRequestException
        // This is a "business" error only when a callback exists and the exception is a
        // `ClientRequestException` whose status is neither Unauthorized nor Locked. An
        // Unauthorized client error therefore falls through to the generic branch.
        val isBusinessClientError = showBusinessError != null &&
            clientRequestError != null &&
            httpStatus != HttpClientException.HttpException.HttpStatus.Unauthorized &&
            httpStatus != HttpClientException.HttpException.HttpStatus.Locked
        // A blank server message counts as no message, so the callback's fallback resource is used
        // instead.
        val businessErrorMessage = clientRequestError
            ?.takeIf { isBusinessClientError }
            ?.fivePostHttpUserMessage()
            ?.takeIf { it.isNotBlank() }

        // Locked is checked first, so it wins even when a callback is given; `errorHandler` is not
        // called on this path.
        if (httpStatus == HttpClientException.HttpException.HttpStatus.Locked) {
            launch {
                val message = getString(Res.string.fivePost__generic_error_locked)
                showSnackbar(
                    SnackbarProperties(
                        type = SnackbarProperties.Type.ERROR,
                        title = message,
                    ),
                )
            }
        } else if (clientRequestError != null && isBusinessClientError && showBusinessError != null) {
            // Exactly one argument is non-null. For example, a message of "  " becomes null, so
            // the callback receives (null, `fivePost__internal_error`).
            launch {
                showBusinessError(
                    businessErrorMessage,
                    if (businessErrorMessage == null) Res.string.fivePost__internal_error else null,
                )
            }
        } else {
            // Server-response and timeout errors go to the callback when one exists; everything
            // else, including an Unauthorized client error, gets the generic snackbar.
            launch {
                val businessMessage = fivePostHttpErrorMessageRes(exception)
                if (businessMessage != null && showBusinessError != null) {
                    // `errorHandler` is called only for its side effects here, and its result is
                    // dropped.
                    errorHandler(exception)
                    showBusinessError(null, businessMessage)
                } else {
                    showHttpErrorSnackbar(exception, retry)
                }
            }
        }
    }

    private fun showHttpErrorSnackbar(
        exception: Exception,
        retry: (() -> Unit)? = null,
    ) {
        // This starts a coroutine of its own, so calling it from inside the `launch` in
        // `handleFivePostError` nests a second coroutine.
        launch {
            val msg = exception.fivePostHttpUserMessage()
            val originalError = errorHandler(exception)
            // The text is chosen in priority order: the mapped resource for server or timeout
            // errors, then a non-blank server message, and otherwise the `errorHandler` result as
            // it is. A timeout shows the timeout text even if the server sent a message.
            val errorMessage = fivePostHttpErrorMessageRes(exception)
                ?.let { resolveFivePostErrorMessage(it) }
                ?: msg?.takeIf { it.isNotBlank() }
            // The chosen text becomes the first `copy` argument and the second argument is set to
            // null.
            val normalizedError = errorMessage?.let { originalError.copy(it, null) } ?: originalError
            // With no retry lambda, the list of buttons is empty.
            val buttons = retry?.let {
                listOf(
                    SnackbarProperties.Button(
                        text = getString(Res.string.fivePost__retry),
                        onClick = it,
                    ),
                )
            }.orEmpty()
            normalizedError.showErrorSnackbar(
                buttons = buttons,
                onDismiss = ::hideSnackbar,
            )
        }
    }

    /**
     * Subclasses can override this to change how a mapped resource becomes text. It suspends
     * because `getString` suspends.
     */
    protected open suspend fun resolveFivePostErrorMessage(res: StringResource): String = getString(res)

    /**
     * Only `ServerResponseException` and `RequestTimeoutException` map to a resource; every other
     * exception yields null.
     */
    internal fun fivePostHttpErrorMessageRes(exception: Exception): StringResource? =
        when {
            exception is HttpClientException.HttpException.ServerResponseException -> Res.string.fivePost__internal_error
            exception is HttpClientException.RequestTimeoutException -> Res.string.fivePost__timeout
            else -> null
        }
}
