/*
 * Turns exceptions raised on a screen into error dialogs, and gives subclasses ready-made error,
 * success, info and confirmation dialogs plus an info snackbar. onException runs in a launched
 * coroutine: it passes the exception to errorHandler, picks a branch by the exception's type, and
 * hands either a GkErrorData to onGkException or the handler's ErrorData to onAuraException; by
 * default both end in showErrorDialog. Each dialog button runs the caller's callback first and
 * then hideDialog. With inSequence set, a dialog helper waits DELAY_BETWEEN_DIALOGS before calling
 * showDialog.
 */
package ru.x5.aura.mgk.common.presentation.component

import brilerel.common.presentation.generated.resources.Res
import brilerel.common.presentation.generated.resources.common_txt_error
import brilerel.common.presentation.generated.resources.common_txt_error_connection
import brilerel.common.presentation.generated.resources.common_txt_no
import brilerel.common.presentation.generated.resources.common_txt_ok
import brilerel.common.presentation.generated.resources.common_txt_yes

import com.arkivanov.decompose.ComponentContext

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.getString

import ru.x5.aura.mgk.common.domain.exception.GkErrorData
import ru.x5.aura.mgk.common.domain.exception.MgkException
import ru.x5.dalnetra.aura.common.base.presentation.Icons
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent.DialogConfig
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent.DialogConfig.Button
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties.Type
import ru.x5.dalnetra.aura.common.errors.handler.errorData.ErrorData
import ru.x5.dalnetra.aura.common.network.gkApiException.GkHttpClientException.ClientRequestHttpClientException
import ru.x5.dalnetra.aura.common.network.gkApiException.GkHttpClientException.NoConnectionHttpClientException
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

/**
 * Base for MGK screens. Subclasses change error display by overriding onGkException or
 * onAuraException, and call the protected dialog helpers from coroutines.
 */
abstract class MgkDefaultBaseScreenComponent<Intent : UiIntent, State : UiState, Effect : UiEffect, Route : UiRoute>(
    componentContext: ComponentContext,
    initialState: State,
    onRoute: (Route) -> Unit,
) : DefaultBaseScreenComponent<Intent, State, Effect, Route>(componentContext, initialState, onRoute) {

    /**
     * errorHandler runs for every exception, even those that end up as GkErrorData, because its
     * errorId and title are reused in the first two branches. The branches are checked in order,
     * so a MessageMgkException never reaches the HTTP branches.
     */
    override fun onException(exception: Exception) {
        launch {
            val errorData = errorHandler.invoke(exception)
            when {
                // Message exceptions always get status code 422 and no error code. The dialog text
                // is the exception's own message.
                exception is MgkException.MessageMgkException -> {
                    onGkException(
                        GkErrorData(
                            errorId = errorData.errorId,
                            statusCode = 422,
                            errorMessage = exception.message,
                            errorCode = null,
                            exception = exception
                        )
                    )
                }
                // The handler's title is only the fallback text. If the server sent an
                // errorMessage, that is shown instead.
                exception is ClientRequestHttpClientException -> onGkException(
                    exception.toGkErrorData(errorData.errorId, errorData.title)
                )
                // No-connection errors drop the handler's errorId and pass null.
                exception is NoConnectionHttpClientException -> onGkException(exception.toGkErrorData(null))
                else -> onAuraException(errorData)
            }
        }
    }

    /**
     * Извлечь экзепшн связанный с сетью и достать из него поля для [GkErrorData].
     * @receiver перехваченный экзепшн
     * @return модель данных, которая содержит удобные для отображения поля, или null для остальных экзепшнов
     */
    protected suspend fun Exception.tryExtractNetworkExceptionAsGkErrorData(): GkErrorData? {
        // Unlike the branch in onException, a client request error here gets a null errorId, and
        // the connection-error string is its fallback text. Every other type, including
        // NoConnectionHttpClientException, yields null.
        return when (this) {
            is ClientRequestHttpClientException ->
                toGkErrorData(null, getString(Res.string.common_txt_error_connection))
            //TODO обработать NoConnectionHttpClientException
            else -> null
        }
    }

    /**
     * errorMessage is the server text if present, otherwise defaultMessage.
     */
    private fun ClientRequestHttpClientException.toGkErrorData(errorId: String?, defaultMessage: String) =
        GkErrorData(
            errorId = errorId,
            statusCode = payload.httpStatus.code,
            errorMessage = this.errorMessage ?: defaultMessage,
            errorCode = this.errorCode,
            exception = this
        )

    /**
     * Status code 0 marks a no-connection error, with no error code. The message is always the
     * connection-error string and never server text.
     */
    private suspend fun NoConnectionHttpClientException.toGkErrorData(errorId: String?) =
        GkErrorData(
            errorId = errorId,
            statusCode = 0,
            errorMessage = getString(Res.string.common_txt_error_connection),
            errorCode = null,
            exception = this
        )

    /**
     * By default only errorMessage is shown; the status and error codes are ignored.
     */
    protected open suspend fun onGkException(errorData: GkErrorData) = showErrorDialog(errorData.errorMessage)

    /**
     * By default the dialog shows the handler's title as its description, under the generic
     * "error" heading.
     */
    protected open suspend fun onAuraException(errorData: ErrorData) = showErrorDialog(errorData.title)

    /**
     * Error dialog with a cross icon and a single primary OK button. onDismissRequest is null, so
     * it closes only through that button, which calls onClick before hideDialog.
     */
    protected suspend fun showErrorDialog(
        message: String,
        inSequence: Boolean = false,
        onClick: () -> Unit = {},
    ) {
        // With inSequence true, a 150 ms pause (DELAY_BETWEEN_DIALOGS) comes before the dialog is
        // shown. The suspend call holds the caller for that long.
        if (inSequence) delay(DELAY_BETWEEN_DIALOGS)
        showDialog(
            dialogConfig = DialogConfig.Error(
                icon = Icons.ERROR_CROSS_FILLED,
                title = getString(Res.string.common_txt_error),
                description = message,
                onDismissRequest = null,
                buttons = listOf(
                    Button(
                        text = getString(Res.string.common_txt_ok),
                        onClick = {
                            onClick()
                            hideDialog()
                        },
                        isPrimary = true
                    )
                )
            )
        )
    }

    /**
     * Success dialog with no title. The button label is successText, or "OK" when successText is
     * null. The dialog cannot be dismissed except by the button.
     */
    protected suspend fun showSuccessDialog(
        message: String,
        successText: String? = null,
        inSequence: Boolean = false,
        onSuccess: () -> Unit = {},
    ) {
        if (inSequence) delay(DELAY_BETWEEN_DIALOGS)
        showDialog(
            dialogConfig = DialogConfig.Success(
                icon = Icons.CHECK_CIRCLED,
                title = null,
                description = message,
                onDismissRequest = null,
                buttons = listOf(
                    Button(
                        text = successText
                            ?: getString(Res.string.common_txt_ok),
                        onClick = {
                            onSuccess()
                            hideDialog()
                        },
                        isPrimary = true
                    )
                )
            )
        )
    }

    /**
     * Info dialog with an exclamation icon and an optional title. It has one primary button
     * labelled infoText, or "OK" when infoText is null.
     */
    protected suspend fun showInfoDialog(
        message: String,
        title: String? = null,
        infoText: String? = null,
        inSequence: Boolean = false,
        onClick: () -> Unit = {},
    ) {
        if (inSequence) delay(DELAY_BETWEEN_DIALOGS)
        showDialog(
            dialogConfig = DialogConfig.Empty(
                icon = Icons.EXCLAMATION,
                title = title,
                description = message,
                onDismissRequest = null,
                buttons = listOf(
                    Button(
                        text = infoText
                            ?: getString(Res.string.common_txt_ok),
                        onClick = {
                            onClick()
                            hideDialog()
                        },
                        isPrimary = true
                    )
                )
            )
        )
    }

    /**
     * Two-button dialog, with the non-primary No first and the primary Yes second. With
     * isDismissable true, dismissing the dialog calls hideDialog alone, so neither onNo nor onYes
     * runs in that case.
     */
    protected suspend fun showConfirmationDialog(
        message: String,
        title: String? = null,
        yesText: String? = null,
        noText: String? = null,
        inSequence: Boolean = false,
        isDismissable: Boolean = false,
        onYes: () -> Unit = {},
        onNo: () -> Unit = {},
    ) {
        if (inSequence) delay(DELAY_BETWEEN_DIALOGS)
        showDialog(
            dialogConfig = DialogConfig.Empty(
                icon = Icons.EXCLAMATION,
                title = title,
                description = message,
                onDismissRequest = if (isDismissable) ::hideDialog else null,
                buttons = listOf(
                    Button(
                        text = noText
                            ?: getString(Res.string.common_txt_no),
                        onClick = {
                            onNo()
                            hideDialog()
                        },
                        isPrimary = false
                    ),
                    Button(
                        text = yesText
                            ?: getString(Res.string.common_txt_yes),
                        onClick = {
                            onYes()
                            hideDialog()
                        },
                        isPrimary = true
                    ),
                )
            )
        )
    }

    /**
     * The confirmation in the form most MGK screens call it: [onConfirm] on the confirm button,
     * [onCancel] on the cancel one. Without [withCancel] the dialog has the confirm button only.
     * [isDestructive] marks a confirmation that deletes; the dialog's look does not change with it.
     */
    @Suppress("UNUSED_PARAMETER")
    protected suspend fun showConfirmationDialog(
        message: String,
        title: String? = null,
        confirmText: String? = null,
        cancelText: String? = null,
        onConfirm: () -> Unit,
        isDestructive: Boolean = false,
        withCancel: Boolean = true,
        onCancel: () -> Unit = {},
    ) = if (withCancel) {
        // The named yesText and noText arguments resolve to the two-button overload. inSequence
        // and isDismissable stay at their defaults (false), so this form never waits and cannot be
        // dismissed.
        showConfirmationDialog(message, title, yesText = confirmText, noText = cancelText, onYes = onConfirm, onNo = onCancel)
    } else {
        // With only one button, the confirm text becomes the info button label ("OK" if null), and
        // onCancel is never called.
        showInfoDialog(message, title, infoText = confirmText, onClick = onConfirm)
    }

    /**
     * Snackbar whose OK button and dismiss action both just call hideSnackbar. type defaults to
     * SUCCESS.
     */
    protected suspend fun showInfoSnackbar(
        message: String,
        title: String? = null,
        type: Type = Type.SUCCESS
    ) = showSnackbar(
        snackbarProperties = SnackbarProperties(
            type = type,
            title = title,
            description = message,
            buttons = listOf(SnackbarProperties.Button(text = getString(Res.string.common_txt_ok), onClick = ::hideSnackbar)),
            onDismiss = ::hideSnackbar
        )
    )

    /**
     * Holds the pause shared by all four dialog helpers.
     */
    companion object {
        // In milliseconds. It is used only when a caller passes inSequence = true.
        private const val DELAY_BETWEEN_DIALOGS = 150L
    }
}
