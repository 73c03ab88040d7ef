/*
 * Abstract base for screens that adds routing, a message stream and a dialog slot to the MVI state
 * machine inherited from DefaultBaseMviComponent. Routes are not handled here; they are passed to
 * the handleRoute lambda given at construction. An exception passed to onCoroutineException goes
 * through handleError, and showHandledError shows the resulting HandledError. It appears either as
 * an error snackbar on the messages flow or as an error dialog through the owned dialog host. The
 * messages flow keeps only its latest value, while dialogs live in the dialog host's child slot,
 * so the two are independent.
 */
package ru.x5.una.kmp.core.base.presentation.component.screen

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.value.Value

import io.github.aakira.napier.Napier

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

import ru.x5.una.kmp.core.base.presentation.component.dialog.DefaultDialogHostComponent
import ru.x5.una.kmp.core.base.presentation.component.dialog.Dialog
import ru.x5.una.kmp.core.base.presentation.component.dialog.DialogConfig
import ru.x5.una.kmp.core.base.presentation.component.dialog.DialogHostComponent
import ru.x5.una.kmp.core.base.presentation.component.errors.ErrorsHandlerComponent
import ru.x5.una.kmp.core.base.presentation.component.message.BaseMessage
import ru.x5.una.kmp.core.base.presentation.component.message.MessageComponent
import ru.x5.una.kmp.core.base.presentation.component.message.SnackbarMessage
import ru.x5.una.kmp.core.base.presentation.component.mvi.BaseUiEffect
import ru.x5.una.kmp.core.base.presentation.component.mvi.BaseUiIntent
import ru.x5.una.kmp.core.base.presentation.component.mvi.BaseUiState
import ru.x5.una.kmp.core.base.presentation.component.mvi.DefaultBaseMviComponent
import ru.x5.una.kmp.core.base.presentation.component.route.BaseRoute
import ru.x5.una.kmp.core.errors.types.BackendException
import ru.x5.una.kmp.core.errors.types.CameraException
import ru.x5.una.kmp.core.errors.types.FivePostException
import ru.x5.una.kmp.core.errors.types.GkException
import ru.x5.una.kmp.core.errors.types.KeycloakException
import ru.x5.una.kmp.core.errors.types.ScanException
import ru.x5.una.kmp.core.errors.types.UnaException
import ru.x5.una.kmp.core.errors.types.UnsupportedAppVersionException

/**
 * Subclasses supply the initial MVI state and the handleRoute callback. ErrorsHandlerComponent
 * supplies the HandledError type that showHandledError consumes.
 */
abstract class DefaultScreenComponent<UiIntent : BaseUiIntent, UiState : BaseUiState, UiEffect : BaseUiEffect, Route : BaseRoute>(
    componentContext: ComponentContext,
    initialState: UiState,
    private val handleRoute: (Route) -> Unit,
) : DefaultBaseMviComponent<UiIntent, UiState, UiEffect>(componentContext, initialState),
    BaseScreenComponent<UiIntent, UiState, UiEffect, Route>,
    ErrorsHandlerComponent {

    /**
     * Built on the same componentContext as the screen, so its dialog slot lives in this screen's
     * context; dialog and showDialog below only forward to it.
     */
    private val dialogHost = DefaultDialogHostComponent(componentContext)

    /**
     * Declared as a member extension on this component type, so it can be called only where a
     * DefaultScreenComponent receiver is in scope, such as inside subclasses; it does no routing
     * itself.
     */
    fun DefaultScreenComponent<UiIntent, UiState, UiEffect, Route>.route(route: Route) {
        // The owner's lambda decides what each route does and runs synchronously inside this call.
        handleRoute(route)
    }

    /**
     * Any exception handed to this override takes the same display path as errors shown explicitly
     * by subclasses.
     */
    override fun onCoroutineException(throwable: Throwable) {
        // When handleError returns null, nothing is shown; otherwise showHandledError decides, and
        // it may still show nothing for some causes.
        handleError(throwable)?.let { showHandledError(it) }
    }

    // The last message is replayed to new collectors; null clears it once dismissed.
    private val _messages = MutableSharedFlow<BaseMessage?>(replay = 1)
    /**
     * Exposed as a read-only Flow so only this class emits; a collector that subscribes after a
     * message is posted still receives it until messageDismissed replaces it with null.
     */
    override val messages: Flow<BaseMessage?> = _messages

    /**
     * Accepts any BaseMessage whatever the receiver's Message type; because this class is itself a
     * MessageComponent<BaseMessage>, showHandledError can call it without an explicit receiver.
     */
    override fun <Message : BaseMessage> MessageComponent<Message>.postMessage(message: BaseMessage) {
        // emit is a suspend call, so it runs in a launched coroutine and postMessage returns
        // before the value is emitted.
        launch { _messages.emit(message) }
    }

    override fun messageDismissed() {
        // Emits null asynchronously, replacing the replayed message so later collectors see no
        // pending message.
        launch { _messages.emit(null) }
    }

    // Connection and server failures go to a snackbar, request and device failures to an error dialog.
    protected fun showHandledError(error: ErrorsHandlerComponent.HandledError) {
        // Logged at error level on every call, including causes that end up showing nothing.
        Napier.e("SHOW ERROR")
        // The first matching branch wins and there is no else branch, so a cause that matches
        // nothing shows nothing; that covers any cause that is not an UnaException. The general
        // KeycloakException branch at the end only catches Keycloak errors not listed above it.
        // For example, BackendTimeoutException posts an error snackbar, and
        // BackendHttpNotFoundException opens Dialog.Error built from the error's source, message
        // and id. BackendHttpLockedException and UnsupportedAppVersionException show nothing.
        when (error.cause) {
            is UnaException -> when (error.cause) {
                is BackendException.BackendConnectionErrorException,
                is BackendException.BackendNoConnectionException,
                is BackendException.BackendTimeoutException,
                is BackendException.BackendUnknownHostException,
                is BackendException.BackendHttpException.BackendHttpBadGatewayException,
                is BackendException.BackendHttpException.BackendHttpGatewayTimeoutException,
                is BackendException.BackendHttpException.BackendHttpInternalServerErrorException,
                is BackendException.BackendHttpException.BackendHttpServerErrorException,
                is BackendException.BackendHttpException.BackendHttpServiceUnavailableException,

                is GkException.GkConnectionErrorException,
                is GkException.GkNoConnectionException,
                is GkException.GkTimeoutException,
                is GkException.GkUnknownHostException,
                is GkException.GkHttpException.GkHttpBadGatewayException,
                is GkException.GkHttpException.GkHttpGatewayTimeoutException,
                is GkException.GkHttpException.GkHttpInternalServerErrorException,
                is GkException.GkHttpException.GkHttpServerErrorException,
                is GkException.GkHttpException.GkHttpServiceUnavailableException,

                is FivePostException.NoConnection,
                is FivePostException.Timeout,
                is FivePostException.UnknownHost,
                is FivePostException.HttpException.BadGateway,
                is FivePostException.HttpException.GatewayTimeout,
                is FivePostException.HttpException.InternalServerError,
                is FivePostException.HttpException.ServerError,
                is FivePostException.HttpException.ServiceUnavailable,

                is KeycloakException.KeycloakConnectionErrorException,
                is KeycloakException.KeycloakNoConnectionException,
                is KeycloakException.KeycloakTimeoutException,
                is KeycloakException.KeycloakUnknownHostException,
                is KeycloakException.KeycloakHttpException.KeycloakHttpBadGatewayException,
                is KeycloakException.KeycloakHttpException.KeycloakHttpGatewayTimeoutException,
                is KeycloakException.KeycloakHttpException.KeycloakHttpInternalServerErrorException,
                is KeycloakException.KeycloakHttpException.KeycloakHttpServerErrorException,
                is KeycloakException.KeycloakHttpException.KeycloakHttpServiceUnavailableException,
                -> {
                    // Only error.message is carried into the snackbar, and isError marks it as an
                    // error; it replaces any message currently replayed on the messages flow.
                    postMessage(message = SnackbarMessage(message = error.message, isError = true))
                }

                is BackendException.BackendHttpException.BackendHttpLockedException -> Unit

                is BackendException.BackendInvalidFormatException,
                is BackendException.BackendHttpException.BackendHttpBadRequestException,
                is BackendException.BackendHttpException.BackendHttpForbiddenException,
                is BackendException.BackendHttpException.BackendHttpUnauthorizedException,
                is BackendException.BackendHttpException.BackendHttpNotFoundException,
                is BackendException.BackendHttpException.BackendHttpUnprocessableEntityException,
                is BackendException.BackendHttpException.BackendHttpCustomForbiddenException,
                is BackendException.BackendHttpException.BackendHttpClientErrorException,

                is GkException.GkInvalidFormatException,
                is GkException.GkHttpException.GkHttpBadRequestException,
                is GkException.GkHttpException.GkHttpClientErrorException,
                is GkException.GkHttpException.GkHttpForbiddenException,
                is GkException.GkHttpException.GkHttpNotFoundException,
                is GkException.GkHttpException.GkHttpUnauthorizedException,
                is GkException.GkHttpException.GkHttpUnprocessableEntityException,
                is GkException.GkHttpException.GkHttpCustomForbiddenException,

                is FivePostException.InvalidConfiguration,
                is FivePostException.InvalidFormat,
                is FivePostException.HttpException.BadRequest,
                is FivePostException.HttpException.ClientError,
                is FivePostException.HttpException.Forbidden,
                is FivePostException.HttpException.NotFound,
                is FivePostException.HttpException.Unauthorized,
                is FivePostException.HttpException.UnprocessableEntity,
                is FivePostException.Expected,

                is KeycloakException.KeycloakInvalidFormatException,
                is KeycloakException.KeycloakHttpException.KeycloakHttpBadRequestException,
                is KeycloakException.KeycloakHttpException.KeycloakHttpClientErrorException,
                is KeycloakException.KeycloakHttpException.KeycloakHttpForbiddenException,
                is KeycloakException.KeycloakHttpException.KeycloakHttpNotFoundException,
                is KeycloakException.KeycloakHttpException.KeycloakHttpUnauthorizedException,
                is KeycloakException.KeycloakHttpException.KeycloakHttpUnprocessableEntityException,

                is CameraException.CameraDisabledException,
                is CameraException.CameraFatalException,
                is CameraException.CameraInUseException,
                is CameraException.DoNotDisturbModeEnabledException,
                is CameraException.MaxCamerasInUseException,
                is CameraException.OtherRecoverableException,
                is CameraException.StreamConfigException,
                is CameraException.UnknownException,
                is ScanException.CameraScanException,
                is ScanException.HardwareScanException,
                -> showDialog(Dialog.Error(DialogConfig.Error(error.source, error.message, error.id)))

                is KeycloakException,
                is UnsupportedAppVersionException,
                -> Unit
            }
        }
    }

    /**
     * Delegates to the owned dialog host, so the slot reflects dialogs opened through showDialog
     * here, including error dialogs from showHandledError.
     */
    override val dialog: Value<ChildSlot<*, DialogHostComponent.Child>>
        get() = dialogHost.dialog

    /**
     * Entry point for subclasses and callers. It forwards the dialog unchanged to the dialog host,
     * which decides what happens when a dialog is already showing.
     */
    override fun showDialog(dialog: Dialog) {
        dialogHost.showDialog(dialog)
    }
}
