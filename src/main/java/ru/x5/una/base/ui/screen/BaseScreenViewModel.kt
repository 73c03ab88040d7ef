/*
 * Base screen ViewModel that turns errors into snackbar messages or dialogs and keeps the
 * callbacks of each shown message or dialog until the UI reports how it closed. Messages go out on
 * a replaying flow and dialogs on a non-replaying one. Each post stores the effect's callbacks in
 * fields before emitting it, and the internal notify methods run the stored callback and then
 * clear it. Coroutines launched here route uncaught failures through handleError and
 * showHandledError, and any RouteUiEffect on the inherited effect stream clears the current
 * message and every stored dialog callback. Locked backend responses are parsed as JSON to choose
 * between a deprecated-client dialog and an update dialog, both of which open a store page.
 */
package ru.x5.una.base.ui.screen

import android.net.Uri
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named
import ru.x5.mrm.core.delegates.BrowserDelegate
import ru.x5.mrm.navigation.slot.dialog.DialogOptions
import ru.x5.mrm.storeAppPageUriProvider.StoreAppPageUriProvider
import ru.x5.una.base.ui.BaseUiEffect
import ru.x5.una.base.ui.BaseUiEvent
import ru.x5.una.base.ui.BaseUiState
import ru.x5.una.base.ui.BaseViewModel
import ru.x5.una.errors.types.BackendException.BackendConnectionErrorException
import ru.x5.una.errors.types.BackendException.BackendInvalidFormatException
import ru.x5.una.errors.types.BackendException.BackendNoConnectionException
import ru.x5.una.errors.types.BackendException.BackendTimeoutException
import ru.x5.una.errors.types.BackendException.BackendUnknownHostException
import ru.x5.una.errors.types.BackendException.BackendHttpException.BackendHttpBadGatewayException
import ru.x5.una.errors.types.BackendException.BackendHttpException.BackendHttpBadRequestException
import ru.x5.una.errors.types.BackendException.BackendHttpException.BackendHttpClientErrorException
import ru.x5.una.errors.types.BackendException.BackendHttpException.BackendHttpCustomForbiddenException
import ru.x5.una.errors.types.BackendException.BackendHttpException.BackendHttpForbiddenException
import ru.x5.una.errors.types.BackendException.BackendHttpException.BackendHttpGatewayTimeoutException
import ru.x5.una.errors.types.BackendException.BackendHttpException.BackendHttpInternalServerErrorException
import ru.x5.una.errors.types.BackendException.BackendHttpException.BackendHttpLockedException
import ru.x5.una.errors.types.BackendException.BackendHttpException.BackendHttpNotFoundException
import ru.x5.una.errors.types.BackendException.BackendHttpException.BackendHttpServerErrorException
import ru.x5.una.errors.types.BackendException.BackendHttpException.BackendHttpServiceUnavailableException
import ru.x5.una.errors.types.BackendException.BackendHttpException.BackendHttpUnauthorizedException
import ru.x5.una.errors.types.BackendException.BackendHttpException.BackendHttpUnprocessableEntityException
import ru.x5.una.errors.types.CameraException.CameraDisabledException
import ru.x5.una.errors.types.CameraException.CameraFatalException
import ru.x5.una.errors.types.CameraException.CameraInUseException
import ru.x5.una.errors.types.CameraException.DoNotDisturbModeEnabledException
import ru.x5.una.errors.types.CameraException.MaxCamerasInUseException
import ru.x5.una.errors.types.CameraException.OtherRecoverableException
import ru.x5.una.errors.types.CameraException.StreamConfigException
import ru.x5.una.errors.types.CameraException.UnknownException
import ru.x5.una.errors.types.FivePostException
import ru.x5.una.errors.types.GkException.GkConnectionErrorException
import ru.x5.una.errors.types.GkException.GkInvalidFormatException
import ru.x5.una.errors.types.GkException.GkNoConnectionException
import ru.x5.una.errors.types.GkException.GkTimeoutException
import ru.x5.una.errors.types.GkException.GkUnknownHostException
import ru.x5.una.errors.types.GkException.GkHttpException.GkHttpBadGatewayException
import ru.x5.una.errors.types.GkException.GkHttpException.GkHttpBadRequestException
import ru.x5.una.errors.types.GkException.GkHttpException.GkHttpClientErrorException
import ru.x5.una.errors.types.GkException.GkHttpException.GkHttpCustomForbiddenException
import ru.x5.una.errors.types.GkException.GkHttpException.GkHttpForbiddenException
import ru.x5.una.errors.types.GkException.GkHttpException.GkHttpGatewayTimeoutException
import ru.x5.una.errors.types.GkException.GkHttpException.GkHttpInternalServerErrorException
import ru.x5.una.errors.types.GkException.GkHttpException.GkHttpNotFoundException
import ru.x5.una.errors.types.GkException.GkHttpException.GkHttpServerErrorException
import ru.x5.una.errors.types.GkException.GkHttpException.GkHttpServiceUnavailableException
import ru.x5.una.errors.types.GkException.GkHttpException.GkHttpUnauthorizedException
import ru.x5.una.errors.types.GkException.GkHttpException.GkHttpUnprocessableEntityException
import ru.x5.una.errors.types.KeycloakException
import ru.x5.una.errors.types.KeycloakException.KeycloakConnectionErrorException
import ru.x5.una.errors.types.KeycloakException.KeycloakInvalidFormatException
import ru.x5.una.errors.types.KeycloakException.KeycloakNoConnectionException
import ru.x5.una.errors.types.KeycloakException.KeycloakTimeoutException
import ru.x5.una.errors.types.KeycloakException.KeycloakUnknownHostException
import ru.x5.una.errors.types.KeycloakException.KeycloakHttpException.KeycloakHttpBadGatewayException
import ru.x5.una.errors.types.KeycloakException.KeycloakHttpException.KeycloakHttpBadRequestException
import ru.x5.una.errors.types.KeycloakException.KeycloakHttpException.KeycloakHttpClientErrorException
import ru.x5.una.errors.types.KeycloakException.KeycloakHttpException.KeycloakHttpForbiddenException
import ru.x5.una.errors.types.KeycloakException.KeycloakHttpException.KeycloakHttpGatewayTimeoutException
import ru.x5.una.errors.types.KeycloakException.KeycloakHttpException.KeycloakHttpInternalServerErrorException
import ru.x5.una.errors.types.KeycloakException.KeycloakHttpException.KeycloakHttpNotFoundException
import ru.x5.una.errors.types.KeycloakException.KeycloakHttpException.KeycloakHttpServerErrorException
import ru.x5.una.errors.types.KeycloakException.KeycloakHttpException.KeycloakHttpServiceUnavailableException
import ru.x5.una.errors.types.KeycloakException.KeycloakHttpException.KeycloakHttpUnauthorizedException
import ru.x5.una.errors.types.KeycloakException.KeycloakHttpException.KeycloakHttpUnprocessableEntityException
import ru.x5.una.errors.types.ScanException.CameraScanException
import ru.x5.una.errors.types.ScanException.HardwareScanException
import ru.x5.una.errors.types.UnaException
import ru.x5.una.errors.types.UnsupportedAppVersionException
import ru.x5.una.update.UpdateManager

private const val DEPRECATED_CLIENT = "deprecated_client"

/**
 * Базовая ViewModel экрана: показ сообщений и диалоговых окон, обработка ошибок.
 */
abstract class BaseScreenViewModel<UiState : BaseUiState, UiEvent : BaseUiEvent, UiEffect : BaseUiEffect>(
    initialUiState: UiState
) : BaseViewModel<UiState, UiEvent, UiEffect>(initialUiState), KoinComponent {

    /**
     * Holds the current message with a replay of one, so a collector that subscribes later still
     * gets it; emitting null replaces the replayed message, which is how a shown message is
     * cleared. With no extra buffer and SUSPEND, emit waits while a subscriber has not yet taken
     * the previous value.
     */
    private val _messageUiEffect = MutableSharedFlow<MessageUiEffect?>(
        replay = 1,
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.SUSPEND
    )
    internal val messageUiEffect = _messageUiEffect.asSharedFlow()

    /**
     * Callbacks of the message currently posted; they are replaced on every post and reset to null
     * when null is posted, so they belong to at most one message at a time.
     */
    private var onMessageDismissed: (() -> Unit)? = null
    private var onMessageActionPerformed: (() -> Unit)? = null

    private val updateManager by inject<UpdateManager>()
    private val storeAppPageUriProvider by inject<StoreAppPageUriProvider>()
    /**
     * Second, qualified StoreAppPageUriProvider binding, consulted first when building the
     * deprecated-client store link.
     */
    private val storeAuraPageUriProvider by inject<StoreAppPageUriProvider>(named("STORE_AURA_PAGE_URI_PROVIDER"))
    /**
     * Opens the URIs chosen by the confirm buttons of the locked-error dialogs.
     */
    private val browserDelegate by inject<BrowserDelegate>()

    /**
     * No replay and no buffer: emit suspends until every current subscriber has received the
     * dialog, and a dialog emitted while nothing collects is dropped rather than kept for later.
     */
    private val _dialogUiEffect = MutableSharedFlow<DialogUiEffect>()
    internal val dialogUiEffect = _dialogUiEffect.asSharedFlow()

    /**
     * Callbacks of the last posted SimpleDialogUiEffect.
     */
    private var simpleDialogButtonAction: (() -> Unit)? = null
    private var simpleDialogDismissed: (() -> Unit)? = null

    /**
     * One shared set of slots for confirmation, update-app and deprecated-client dialogs, so
     * posting any of them overwrites the callbacks of another one still shown.
     */
    private var confirmationDialogConfirmButtonAction: (() -> Unit)? = null
    private var confirmationDialogCancelButtonAction: (() -> Unit)? = null
    private var confirmationDialogDismissed: (() -> Unit)? = null

    init {
        // Started from init so every instance clears its callbacks on navigation without
        // subclasses having to call anything.
        subscribeOnUiEffects()
    }

    /**
     * Context used by this class's launch calls: the viewModelScope context plus a handler, so an
     * uncaught failure in any such coroutine goes to handleError and, when that returns a
     * HandledError, is shown through showHandledError. A new handler is built on each read.
     */
    override val coroutineContext: CoroutineContext
        get() {
            val handler = CoroutineExceptionHandler { _, error ->
                handleError(error)?.also(::showHandledError)
            }
            return this.viewModelScope.coroutineContext + handler
        }

    /**
     * Подписка на все обрабатываемые нотификации.
     */
    private fun subscribeOnUiEffects() {
        // Runs until viewModelScope is cancelled, collecting the inherited uiEffect stream.
        launch {
            uiEffect.collect { uiEffect ->
                when (uiEffect) {
                    is RouteUiEffect -> {
                        // A route change hides the current message and drops all stored dialog
                        // callbacks, so a button press or dismissal reported after navigation
                        // invokes nothing registered before the route change.
                        postMessageUiEffect(null)
                        clearSimpleDialogActions()
                        clearConfirmationDialogActions()
                    }

                    else -> Unit
                }
            }
        }
    }

    /**
     * Зарегистрировать показ сообщения.
     * @param messageUiEffect описание сообщения
     */
    protected fun postMessageUiEffect(messageUiEffect: MessageUiEffect?) {
        // The callbacks are stored before emit inside the same coroutine, so a message never
        // reaches the UI before its callbacks are set.
        launch {
            if (messageUiEffect != null) {
                onMessageDismissed = messageUiEffect.onDismissed
                onMessageActionPerformed = messageUiEffect.onActionPerformed
            } else {
                // Null means no message: the callbacks are cleared together with the replayed
                // value.
                onMessageDismissed = null
                onMessageActionPerformed = null
            }
            // May suspend while a collector has not taken the previous message; only this
            // coroutine waits, not the caller.
            _messageUiEffect.emit(messageUiEffect)
        }
    }

    /**
     * Уведомить о скрытии сообщения.
     */
    internal fun messageDismissed() {
        // Invokes the callback first, then posts null, which clears the replayed message and
        // resets both callbacks; a repeated call therefore only posts null again.
        onMessageDismissed?.invoke()
        postMessageUiEffect(null)
    }

    /**
     * Уведомить о нажатии на кнопку сообщения.
     */
    internal fun messageActionPerformed() {
        // Same order as messageDismissed: the action callback runs first, then posting null clears
        // both callbacks.
        onMessageActionPerformed?.invoke()
        postMessageUiEffect(null)
    }

    /**
     * Stores the callbacks of the given dialog according to its type, then emits it to
     * dialogUiEffect. Dialog types other than the four listed are emitted without storing any
     * callbacks.
     */
    protected fun postDialogUiEffect(dialogUiEffect: DialogUiEffect) {
        launch {
            when (dialogUiEffect) {
                is SimpleDialogUiEffect -> {
                    // Replaces any earlier simple-dialog callbacks, even if that dialog is still
                    // shown.
                    simpleDialogButtonAction = dialogUiEffect.buttonAction
                    simpleDialogDismissed = dialogUiEffect.onDismissed
                }

                is ConfirmationDialogUiEffect -> {
                    // Confirmation dialogs fill all three shared slots.
                    confirmationDialogConfirmButtonAction = dialogUiEffect.confirmButtonAction
                    confirmationDialogCancelButtonAction = dialogUiEffect.cancelButtonAction
                    confirmationDialogDismissed = dialogUiEffect.onDismissed
                }

                is UpdateAppConfirmationDialogUiEffect -> {
                    // Update-app dialogs reuse the confirmation slots, so the confirmationDialog
                    // notify methods drive them.
                    confirmationDialogConfirmButtonAction = dialogUiEffect.confirmButtonAction
                    confirmationDialogCancelButtonAction = dialogUiEffect.cancelButtonAction
                    confirmationDialogDismissed = dialogUiEffect.onDismissed
                }

                is DeprecatedClientDialogUiEffect -> {
                    // Deprecated-client dialogs also reuse the confirmation slots.
                    confirmationDialogConfirmButtonAction = dialogUiEffect.confirmButtonAction
                    confirmationDialogCancelButtonAction = dialogUiEffect.cancelButtonAction
                    confirmationDialogDismissed = dialogUiEffect.onDismissed
                }

                else -> Unit
            }
            // Suspends until current collectors take the dialog; a dialog emitted while no screen
            // collects is lost, although its callbacks stay stored.
            _dialogUiEffect.emit(dialogUiEffect)
        }
    }

    /**
     * Used after any simple-dialog outcome and on route change.
     */
    private fun clearSimpleDialogActions() {
        simpleDialogButtonAction = null
        simpleDialogDismissed = null
    }

    /**
     * Уведомить о нажатии на кнопку диалогового окна.
     */
    internal fun simpleDialogButtonAction() {
        // Runs the stored button callback and clears both simple-dialog callbacks, so a later
        // dismissal report for the same dialog invokes nothing.
        simpleDialogButtonAction?.invoke()
        clearSimpleDialogActions()
    }

    /**
     * Уведомить об отмене диалогового окна.
     */
    internal fun simpleDialogDismissed() {
        // Runs the dismissal callback, then clears both slots just as a button press does.
        simpleDialogDismissed?.invoke()
        clearSimpleDialogActions()
    }

    /**
     * Clears the shared slots used by confirmation, update-app and deprecated-client dialogs.
     */
    private fun clearConfirmationDialogActions() {
        confirmationDialogConfirmButtonAction = null
        confirmationDialogCancelButtonAction = null
        confirmationDialogDismissed = null
    }

    /**
     * Уведомить об нажатии кнопки подтверждения диалогового окна.
     */
    internal fun confirmationDialogConfirmButtonAction() {
        // Runs the confirm action; for update-app and deprecated-client dialogs this is the
        // store-opening lambda built in handleLockedException.
        confirmationDialogConfirmButtonAction?.invoke()
        clearConfirmationDialogActions()
    }

    /**
     * Уведомить об нажатии кнопки отмены диалогового окна.
     */
    internal fun confirmationDialogCancelButtonAction() {
        // Runs the cancel action and clears all three slots; the locked-error dialogs pass an
        // empty lambda here.
        confirmationDialogCancelButtonAction?.invoke()
        clearConfirmationDialogActions()
    }

    /**
     * Уведомить о скрытии диалогового окна.
     */
    internal fun confirmationDialogDismissed() {
        // Runs the dismissal callback, which the locked-error dialogs leave null, then clears all
        // three slots.
        confirmationDialogDismissed?.invoke()
        clearConfirmationDialogActions()
    }

    /**
     * Обработать ошибку и вывести её как сообщение или диалоговое окно.
     * @param error [Throwable|исключение], произошедшее в ходе выполнения корутины
     */
    fun postError(error: Throwable): Unit? {
        // Returns null when handleError yields no HandledError, in which case nothing is shown,
        // and Unit once the error has been passed to showHandledError.
        return handleError(error)?.let { showHandledError(it) }
    }

    /**
     * Chooses how to show an already handled error from the type of its cause. Network and server
     * failures become a snackbar with a dismiss action, while client, format, camera and scan
     * failures become a simple dialog. Locked backend responses go to handleLockedException, and
     * the remaining Keycloak errors and unsupported-version errors show nothing.
     */
    fun showHandledError(
        error: HandledError
    ) {
        // A cause outside UnaException, including a null cause, gets the simple dialog.
        if (error.cause is UnaException) {
            // Branches are tested top to bottom, so the specific Keycloak subtypes listed earlier
            // match before the general KeycloakException branch; an UnaException that matches no
            // branch shows nothing, because the when has no else.
            when (error.cause) {
                is BackendConnectionErrorException,
                is BackendNoConnectionException,
                is BackendTimeoutException,
                is BackendUnknownHostException,
                is BackendHttpBadGatewayException,
                is BackendHttpGatewayTimeoutException,
                is BackendHttpInternalServerErrorException,
                is BackendHttpServerErrorException,
                is BackendHttpServiceUnavailableException,
                is GkConnectionErrorException,
                is GkNoConnectionException,
                is GkTimeoutException,
                is GkUnknownHostException,
                is GkHttpBadGatewayException,
                is GkHttpGatewayTimeoutException,
                is GkHttpInternalServerErrorException,
                is GkHttpServerErrorException,
                is GkHttpServiceUnavailableException,
                is FivePostException.NoConnection,
                is FivePostException.Timeout,
                is FivePostException.UnknownHost,
                is FivePostException.HttpException.BadGateway,
                is FivePostException.HttpException.GatewayTimeout,
                is FivePostException.HttpException.InternalServerError,
                is FivePostException.HttpException.ServerError,
                is FivePostException.HttpException.ServiceUnavailable,
                is KeycloakConnectionErrorException,
                is KeycloakNoConnectionException,
                is KeycloakTimeoutException,
                is KeycloakUnknownHostException,
                is KeycloakHttpBadGatewayException,
                is KeycloakHttpGatewayTimeoutException,
                is KeycloakHttpInternalServerErrorException,
                is KeycloakHttpServerErrorException,
                is KeycloakHttpServiceUnavailableException -> {
                    // показ тостов для проблем с сетью и сервером
                    postMessageUiEffect(
                        MessageUiEffect(
                            text = error.message,
                            withDismissAction = true
                        )
                    )
                }

                is BackendHttpLockedException -> handleLockedException(error.cause, error)

                // показ попапов на устройстве
                is BackendInvalidFormatException,
                is BackendHttpBadRequestException,
                is BackendHttpForbiddenException,
                is BackendHttpUnauthorizedException,
                is BackendHttpNotFoundException,
                is BackendHttpUnprocessableEntityException,
                is BackendHttpCustomForbiddenException,
                is BackendHttpClientErrorException,

                is GkInvalidFormatException,
                is GkHttpBadRequestException,
                is GkHttpClientErrorException,
                is GkHttpForbiddenException,
                is GkHttpNotFoundException,
                is GkHttpUnauthorizedException,
                is GkHttpUnprocessableEntityException,
                is GkHttpCustomForbiddenException,

                is FivePostException.InvalidConfiguration,
                is FivePostException.InvalidFormat,
                is FivePostException.HttpException.BadRequest,
                is FivePostException.HttpException.ClientError,
                is FivePostException.HttpException.Forbidden,
                is FivePostException.HttpException.NotFound,
                is FivePostException.HttpException.Unauthorized,
                is FivePostException.HttpException.UnprocessableEntity,
                is FivePostException.Expected,

                is KeycloakInvalidFormatException,
                is KeycloakHttpBadRequestException,
                is KeycloakHttpClientErrorException,
                is KeycloakHttpForbiddenException,
                is KeycloakHttpNotFoundException,
                is KeycloakHttpUnauthorizedException,
                is KeycloakHttpUnprocessableEntityException,
                is CameraDisabledException,
                is CameraFatalException,
                is CameraInUseException,
                is DoNotDisturbModeEnabledException,
                is MaxCamerasInUseException,
                is OtherRecoverableException,
                is StreamConfigException,
                is UnknownException,
                is CameraScanException,
                is HardwareScanException -> {
                    // Dialog fields map as follows: the title comes from source, the text from
                    // message and the button label from id. No button action is set, so pressing
                    // the button only clears the simple-dialog slots.
                    postDialogUiEffect(
                        SimpleDialogUiEffect(
                            title = error.source,
                            description = error.message,
                            buttonText = error.id
                        )
                    )
                }

                is KeycloakException,
                is UnsupportedAppVersionException -> {
                    //пропускаем
                }
            }
        } else {
            // Same dialog as the client-error branch.
            postDialogUiEffect(
                SimpleDialogUiEffect(
                    title = error.source,
                    description = error.message,
                    buttonText = error.id
                )
            )
        }
    }

    /**
     * Reads the response body of a locked backend error as JSON. A code equal to deprecated_client
     * in any letter case shows a deprecated-client dialog; anything else, including a missing
     * body, a body that is not JSON or a missing code, shows the update-app dialog. For example, a
     * body whose code is Deprecated_Client picks the first dialog, while a plain text body Locked
     * fails to parse, leaves code null and picks the second.
     */
    private fun handleLockedException(
        cause: BackendHttpLockedException,
        error: HandledError
    ) {
        val responseBody = cause.responseBody
        // runCatching turns a parse failure into null instead of letting it reach the coroutine
        // exception handler.
        val result = runCatching {
            responseBody?.let { JSONObject(it) }
        }.getOrNull()
        // getJSONObject throws when extra_data is missing or is not an object; runCatching turns
        // that into null.
        val extraData = runCatching { result?.getJSONObject("extra_data") }.getOrNull()
        // Null when there is no parsed body.
        val code = result?.optString("code")

        // The Kotlin standard library's String?.equals returns false for a null code here, so a
        // failed parse falls through to the update dialog.
        if (code.equals("deprecated_client", ignoreCase = true)) {
            // Neither locked-error dialog sets onDismissed, and both pass DialogOptions(false,
            // false); for the update dialog this overrides its class default of (false, true).
            postDialogUiEffect(
                DeprecatedClientDialogUiEffect(
                    description = error.message,
                    confirmButtonAction = {
                        val uri = runCatching {
                            // The named provider's URI wins; the link_to_new_app value from
                            // extra_data is parsed only when that provider returns null. Any
                            // exception here leaves uri null, and then no page is opened.
                            storeAuraPageUriProvider.getAppPageUri() ?: extraData?.optString("link_to_new_app")?.let(Uri::parse)
                        }.getOrNull()
                        uri?.let(browserDelegate::open)
                    },
                    cancelButtonAction = {},
                    options = DialogOptions(false, false),
                )
            )
        } else {
            // Confirm opens the page from the default store provider, or nothing if it returns
            // null; cancel does nothing beyond clearing the slots.
            postDialogUiEffect(
                UpdateAppConfirmationDialogUiEffect(
                    description = error.message,
                    confirmButtonAction = {
                        storeAppPageUriProvider.getAppPageUri()?.let(browserDelegate::open)
                    },
                    cancelButtonAction = {},
                    options = DialogOptions(false, false),
                )
            )
        }
    }

}
