/*
 * Base view model for an MVI screen: UI events pass through an optional middleware into
 * handleUIEvent, and results come back through four flows for screen data, loading, one-off errors
 * and route events. postUIState chooses the flow from the ResultWrapper subtype. Every failure
 * ends in errorConsumer, either from postError or from the exception handler in this scope's own
 * context. errorConsumer shows the another-device notice or reports to Sentry and posts an error
 * state, and may then log out. stateManager.state must already be set when the view model is
 * built, because it seeds the screen flow.
 */
package ru.x5.mrm.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.x5.mrm.analytics.SentryAnalytics
import ru.x5.mrm.base.delegates.AnotherDeviceErrorDelegate
import ru.x5.mrm.base.delegates.LogOutDelegate
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.base.ktx.toSentryError
import ru.x5.mrm.core.base.BaseMiddleware
import ru.x5.mrm.core.exception.ActionError
import ru.x5.mrm.core.exception.AppWithErrorIdException
import ru.x5.mrm.core.exception.network.gk.GkHttpException
import ru.x5.mrm.core.exception.network.keycloak.KeycloakHttpException
import ru.x5.mrm.core.exception.network.mrm.MrmHttpException
import ru.x5.mrm.core.logger.Timber
import ru.x5.mrm.core.network.HttpErrorCode
import ru.x5.mrm.core.provider.error.ErrorMessageProvider
import ru.x5.mrm.core.types.ResultWrapper

private const val LOGGED_IN_ON_ANOTHER_DEVICE: String = "logged_in_on_another_device"

abstract class BaseViewModel<
        UIEvent,
        UIState : Any,
        RouteEvent,
        StateManager : BaseStateManager<UIState>>(
    val stateManager: StateManager,
    private val middleware: BaseMiddleware<UIEvent>? = null
) : ViewModel(), KoinComponent, CoroutineScope {

    /**
     * Guards onFirstShow so its action runs once for each view model instance.
     */
    private var firstShowFlag = false

    /**
     * Adds an exception handler to viewModelScope's context, so an uncaught failure in a coroutine
     * launched from this scope becomes an error state and also hides the loading indicator.
     */
    override val coroutineContext: CoroutineContext =
        viewModelScope.coroutineContext +
                object : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key),
                    CoroutineExceptionHandler {
                    override fun handleException(context: CoroutineContext, exception: Throwable) {
                        postError(exception)
                        postUIState(stateManager.createLoadingState(isShow = false))
                    }
                }

    private val logOutDelegate by inject<LogOutDelegate>()

    private val anotherDeviceErrorDelegate by inject<AnotherDeviceErrorDelegate>()

    private val sentryAnalytics by inject<SentryAnalytics>()

    private val errorMessageProvider by inject<ErrorMessageProvider>()

    protected abstract fun handleUIEvent(event: UIEvent)

    /**
     * Starts from the manager's state as read at construction time.
     */
    private val screenStateFlow =
        MutableStateFlow<ResultWrapper<UIState>>(ResultWrapper.Data(stateManager.state))

    /**
     * Null means no loading state has been posted yet; after that it holds the last show or hide
     * flag.
     */
    private val loadingFlow =
        MutableStateFlow<ResultWrapper.Loading?>(null)

    private val errorFlow =
        createSharedFlow<ResultWrapper.Error>()

    private val routeEventFlow =
        createSharedFlow<RouteEvent>()

    /**
     * Each update is launched on viewModelScope, so it runs on that scope's dispatcher rather than
     * directly in the caller. Data and Loading replace the current value, while Error is emitted
     * as an event that only current collectors see.
     */
    fun postUIState(state: ResultWrapper<out UIState>) {
        when (state) {
            is ResultWrapper.Data -> viewModelScope.launch { screenStateFlow.value = state }
            is ResultWrapper.Error -> viewModelScope.launch { errorFlow.emit(state) }
            is ResultWrapper.Loading -> viewModelScope.launch { loadingFlow.value = state }
        }
    }

    fun postRouteEvent(event: RouteEvent) {
        viewModelScope.launch { routeEventFlow.emit(event) }
    }

    /**
     * Only the first call runs its action; later calls on the same view model do nothing, even
     * with a different action.
     */
    fun onFirstShow(action: () -> Unit) {
        if (!firstShowFlag) {
            firstShowFlag = true
            action.invoke()
        }
    }

    /**
     * When there is no middleware, or its result is null, the original event goes to handleUIEvent
     * unchanged.
     */
    fun postEvent(event: UIEvent) {
        (middleware?.onUIEvent(event) ?: event).also { handleUIEvent(it) }
    }

    /**
     * Routes through errorConsumer, so a subclass that overrides it changes handling for every
     * error path here.
     */
    fun postError(throwable: Throwable) {
        errorConsumer.invoke(throwable)
    }

    fun observeScreenState(): StateFlow<ResultWrapper<UIState>> {
        return screenStateFlow
    }

    fun observeLoadingState(): StateFlow<ResultWrapper.Loading?> {
        return loadingFlow
    }

    fun observeErrorState(): Flow<ResultWrapper.Error> {
        return errorFlow
    }

    fun observeRouteEventsState(): Flow<RouteEvent> {
        return routeEventFlow
    }

    /**
     * New collectors get only values emitted after they subscribe, because nothing is replayed.
     * The unbounded extra buffer means emit never suspends.
     */
    private fun <T> createSharedFlow(): MutableSharedFlow<T> {
        return MutableSharedFlow(
            replay = 0,
            extraBufferCapacity = Int.MAX_VALUE,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
    }

    /**
     * Blocking counterpart of loadingHandler: the loading flag is posted before block runs and
     * cleared in finally, even when block throws.
     */
    protected fun <R> withLoading(block: () -> R): R = try {
        postUIState(stateManager.createLoadingState(isShow = true))
        block.invoke()
    } finally {
        postUIState(stateManager.createLoadingState(isShow = false))
    }

    /** Shows loading while [block] runs; the loading is cleared even when it throws. */
    protected suspend fun <R> loadingHandler(block: suspend () -> R): R = try {
        postUIState(stateManager.createLoadingState(isShow = true))
        block()
    } finally {
        postUIState(stateManager.createLoadingState(isShow = false))
    }

    /**
     * runCatching also catches cancellation, so CancellationException is rethrown to keep the job
     * cancellable. By default onError rethrows, which sends the failure to this view model's
     * exception handler when the receiver is this scope.
     */
    fun CoroutineScope.launchWithError(
        onError: (Throwable) -> Unit = { throw it },
        coroutineContext: CoroutineContext = EmptyCoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend () -> Unit
    ): Job = launch(coroutineContext, start) {
        runCatching { block() }.onFailure {
            if (it is CancellationException) throw it
            onError(it)
        }
    }

    /**
     * Works like launchWithError, except that a GK HTTP error with an unauthorized code calls
     * onGKAuthError instead of onError.
     */
    fun CoroutineScope.launchWithGKError(
        onError: (Throwable) -> Throwable = { throw it },
        onGKAuthError: () -> Unit,
        coroutineContext: CoroutineContext = EmptyCoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend () -> Unit
    ): Job = launch(coroutineContext, start) {
        runCatching { block() }.onFailure {
            if (it is CancellationException) throw it
            if (it is GkHttpException && HttpErrorCode.isUnauthorizedCode(it.responseCode)) {
                onGKAuthError()
            } else {
                onError(it)
            }
        }
    }

    /**
     * A logout failure is rethrown after addAction is given a callback that calls logout again;
     * that callback is what lets the error shown to the user retry the logout.
     */
    private fun logout() {
        launchWithError(
            onError = { throw it.addAction { logout() } }
        ) {
            logOutDelegate.logout()
        }
    }

    /**
     * Unwraps ActionError to read the message and the response details, but the posted error state
     * still wraps initialError, so any attached action survives.
     */
    open val errorConsumer: (Throwable) -> Unit = errorConsumer@{ initialError ->
        val resultError = when (initialError) {
            is ActionError -> initialError.throwable
            else -> initialError
        }
        val errorMessage = errorMessageProvider.getErrorMessage(resultError)
        val sentryError = resultError.toSentryError(errorMessage)
        if (BuildConfig.DEBUG) {
            Timber.e(resultError)
        }
        // 423 with this code means the session is now held by another device
        if (resultError is MrmHttpException && resultError.responseCode == 423) {
            // A body that is missing or is not valid JSON gives null and skips the another-device
            // check.
            val responseBody = resultError.responseBody?.let { responseBodyString ->
                runCatching { JSONObject(responseBodyString) }.getOrNull()
            }
            if (responseBody != null) {
                val code = responseBody.optString("code")
                if (code.equals("logged_in_on_another_device", ignoreCase = true)) {
                    // This path returns early: no Sentry report, no error state and no logout.
                    anotherDeviceErrorDelegate.showError()
                    return@errorConsumer
                }
            }
        }

        // The id Sentry returns is carried in AppWithErrorIdException, so the shown error can be
        // matched with its report.
        val errorId = sentryAnalytics.captureError(sentryError)
        val state = stateManager.createErrorState(AppWithErrorIdException(initialError, errorId))
        postUIState(state)
        // An unauthorized MRM or Keycloak response logs out after the error state is posted; GK
        // codes are handled only by launchWithGKError.
        val mayLogout =
            when (resultError) {
                is MrmHttpException ->
                    HttpErrorCode.isUnauthorizedCode(resultError.responseCode)

                is KeycloakHttpException ->
                    HttpErrorCode.isUnauthorizedCode(resultError.responseCode)

                else -> false
            }
        if (mayLogout) logout()
    }
}
