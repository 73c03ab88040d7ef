/*
 * Base ViewModel for Compose screens that turns route events, screen state, a loading flag and
 * user messages into Compose state a UI can read. Setters push values into flows, and coroutines
 * started in init copy each value into the matching MutableState or hand route events to the
 * current listener. Uncaught coroutine failures and posted errors go through errorConsumer, which
 * reports to Sentry, handles the another-device lock, posts a user message and logs out on
 * unauthorized responses. A per-instance Koin scope is created on first use and closed in
 * onCleared.
 */
package ru.x5.mrm.composeUiComponents.base

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.mp.KoinPlatformTools
import org.koin.mp.generateId
import ru.x5.mrm.analytics.SentryAnalytics
import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.base.delegates.AnotherDeviceErrorDelegate
import ru.x5.mrm.base.delegates.LogOutDelegate
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.base.ktx.toSentryError
import ru.x5.mrm.composeUiComponents.BuildConfig
import ru.x5.mrm.core.exception.ActionError
import ru.x5.mrm.core.exception.AppWithErrorIdException
import ru.x5.mrm.core.exception.handler.ErrorHandler
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.core.exception.network.keycloak.KeycloakHttpException
import ru.x5.mrm.core.exception.network.mrm.MrmHttpException
import ru.x5.mrm.core.logger.Timber
import ru.x5.mrm.core.network.HttpErrorCode
import ru.x5.mrm.core.provider.error.ErrorMessageProvider
import ru.x5.una.errors.types.BackendException.BackendHttpException.BackendHttpLockedException
import ru.x5.una.errors.types.BackendException.BackendHttpException.BackendHttpUnauthorizedException

abstract class BaseScreenViewModel<
        UIEvent,
        UIState,
        RouteEvent,
        StateManager : BaseStateManager<UIState>
        >(screenName: String) : ViewModel(),
    BaseScreenViewModelInterface<UIEvent, UIState>,
    KoinComponent,
    CoroutineScope {

    /**
     * Each instance gets its own scope with a freshly generated id, so two open screens with the
     * same screenName do not share scoped objects.
     */
    protected open val scope: Scope by lazy {
        getKoin().getOrCreateScope(KoinPlatformTools.generateId(), named(screenName))
    }

    /**
     * Built on viewModelScope's context, so these coroutines are cancelled on clear; any exception
     * they leave uncaught goes to postError.
     */
    override val coroutineContext: CoroutineContext =
        viewModelScope.coroutineContext +
                CoroutineExceptionHandler { _, throwable -> postError(throwable) }

    /**
     * First read during construction by uiStateFlow, so initStateManager runs before the
     * subclass's own property initializers and must not depend on them.
     */
    val stateManager: StateManager by lazy { initStateManager() }

    private val logOutDelegate: LogOutDelegate by inject()
    private val anotherDeviceErrorDelegate: AnotherDeviceErrorDelegate by inject()
    private val sentryAnalytics: SentryAnalytics by inject()

    private val errorMessageProvider: ErrorMessageProvider by inject()
    private val errorHandler: ErrorHandler by inject()

    /**
     * With unlimited replay and extra buffer, tryEmit never suspends or fails; the only collector
     * is started in init.
     */
    private val routeEventsFlow = MutableSharedFlow<RouteEvent>(
        replay = Int.MAX_VALUE,
        extraBufferCapacity = Int.MAX_VALUE,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * As a StateFlow, posting a state equal to the current one does not reach the Compose state
     * again.
     */
    private val uiStateFlow = MutableStateFlow(stateManager.state)
    private val loadingStateFlow = MutableStateFlow(false)
    private val uiMessageStateFlow = MutableSharedFlow<UiMessage?>(
        replay = Int.MAX_VALUE,
        extraBufferCapacity = Int.MAX_VALUE,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Null means no listener: route events collected while it is null are consumed and not
     * delivered later.
     */
    internal val routeListener = MutableStateFlow<((RouteEvent) -> Unit)?>(null)
    internal var uiMutableState = mutableStateOf(stateManager.state)
    internal var uiLoadingMutableState = mutableStateOf(false)
    internal var uiMessageMutableState = mutableStateOf<UiMessage?>(null)

    override var uiState: State<UIState> = uiMutableState
    override var uiLoadingState: State<Boolean> = uiLoadingMutableState
    override var uiMessageState = uiMessageMutableState

    init {
        // Each collector forwards flow values into Compose state; collectLatest on the state flow
        // cancels handling of a state when a newer one arrives.
        launch { routeEventsFlow.collect { event -> routeListener.value?.invoke(event) } }
        launch { uiStateFlow.collectLatest { state -> uiMutableState.value = state } }
        launch { loadingStateFlow.collect { loading -> uiLoadingMutableState.value = loading } }
        launch { uiMessageStateFlow.collect { message -> uiMessageMutableState.value = message } }
    }

    override fun getKoin(): Koin = super.getKoin()

    abstract fun initStateManager(): StateManager

    override fun onCleared() {
        super.onCleared()

        scope.close()
    }

    override fun postEvent(event: UIEvent) {
        handleUIEvent(event)
    }

    override fun postError(error: Throwable) {
        errorConsumer(error)
    }

    override fun postMessage(message: UiMessage) {
        postUiMessage(message)
    }

    fun postRouteEvent(event: RouteEvent) {
        routeEventsFlow.tryEmit(event)
    }

    fun setRouteListener(listener: ((RouteEvent) -> Unit)?) {
        routeListener.value = listener
    }

    fun postUiState(state: UIState) {
        uiStateFlow.tryEmit(state)
    }

    fun postLoadingState(state: Boolean) {
        loadingStateFlow.tryEmit(state)
    }

    fun postUiMessage(message: UiMessage?) {
        uiMessageStateFlow.tryEmit(message)
    }

    /**
     * The finally block posts false even if block throws; nested calls post false when the inner
     * block ends, while the outer one may still be running.
     */
    protected inline fun <R> withLoading(block: () -> R): R = try {
        postLoadingState(true)
        block()
    } finally {
        postLoadingState(false)
    }

    protected abstract fun handleUIEvent(event: UIEvent)

    /**
     * Example: an MrmHttpException with code 423 and body {"code":"Logged_In_On_Another_Device"}
     * gets no Sentry id, matches ignoring case, shows the another-device error and returns before
     * any UI message or logout.
     */
    protected val errorConsumer: (Throwable) -> Unit = consumer@{
        // An ActionError is unwrapped for classification and reporting, while the wrapper itself
        // is what goes to errorHandler.
        val error = (it as? ActionError)?.throwable ?: it
        val errorMessage = errorMessageProvider.getErrorMessage(error)

        if (BuildConfig.DEBUG) Timber.e(error)

        // 423 (Locked) responses are not reported to Sentry
        val id = if (error is MrmHttpException && error.responseCode == 423) {
            null
        } else {
            sentryAnalytics.captureError(
                error.toSentryError(errorMessage.orEmpty())
            )
        }

        if (
            (error is MrmHttpException && error.responseCode == 423)
            || error is BackendHttpLockedException
        ) {
            // A missing or non-JSON body gives null here instead of throwing inside the error
            // path.
            val responseBody = runCatching {
                when (error) {
                    is MrmHttpException -> error.responseBody?.let { JSONObject(it) }
                    is BackendHttpLockedException -> error.responseBody?.let { JSONObject(it) }
                    else -> null
                }
            }.getOrNull()
            // If responseBody or the code is null, this nullable equals returns false and handling
            // goes on normally.
            if (responseBody?.optString("code").equals("logged_in_on_another_device", true)) {
                anotherDeviceErrorDelegate.showError()
                return@consumer
            }
        }

        // Keeps the Sentry id (null for 423) so the user message can reference the reported error.
        val sentryError = AppWithErrorIdException(it, id)
        val uiMessage = errorHandler.getUserUIMessage(sentryError)

        postUiMessage(uiMessage)

        // Logout runs after the message is posted, for unauthorized Mrm or Keycloak codes and for
        // the backend unauthorized type.
        if (
            (error is MrmHttpException && HttpErrorCode.isUnauthorizedCode(error.responseCode))
            || (error is KeycloakHttpException && HttpErrorCode.isUnauthorizedCode(error.responseCode))
            || error is BackendHttpUnauthorizedException
        ) {
            logout()
        }
    }

    private fun logout() {
        // A logout failure is rethrown with a logout retry action attached; it then reaches the
        // exception handler and comes back through errorConsumer.
        launchWithError(
            onError = { throw it.addAction { logout() } },
            block = {
                logOutDelegate.logout()
            }
        )
    }

    /**
     * The error from onError is thrown from the coroutine, so with this ViewModel as receiver it
     * ends in postError; the default rethrows the original.
     */
    fun CoroutineScope.launchWithError(
        onError: (Throwable) -> Throwable = { throw it },
        coroutineContext: CoroutineContext = EmptyCoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend () -> Unit
    ): Job = launch(coroutineContext, start) {
        try {
            block()
        } catch (e: Throwable) {
            throw onError(e)
        }
    }

    /**
     * Keycloak unauthorized failures go only to onGKAuthError and are not thrown, so they skip
     * errorConsumer and its logout; every other failure behaves as in launchWithError.
     */
    fun CoroutineScope.launchWithGKError(
        onError: (Throwable) -> Throwable = { throw it },
        onGKAuthError: () -> Unit,
        coroutineContext: CoroutineContext = EmptyCoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend () -> Unit
    ): Job = launch(coroutineContext, start) {
        try {
            block()
        } catch (e: Throwable) {
            if (e is KeycloakHttpException && HttpErrorCode.isUnauthorizedCode(e.responseCode)) {
                onGKAuthError()
            } else {
                throw onError(e)
            }
        }
    }
}

private const val LOGGED_IN_ON_ANOTHER_DEVICE = "logged_in_on_another_device"
