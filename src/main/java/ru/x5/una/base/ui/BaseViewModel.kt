package ru.x5.una.base.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.createScope
import org.koin.core.scope.Scope
import ru.x5.una.errors.handler.ErrorsHandler

/**
 * Базовый вью модель
 *
 * @param UiState Сотстояние экрана
 * @param UiEvent События полученные от view
 * @param UiEffect Команды отпраленные в view
 */
abstract class BaseViewModel<UiState : BaseUiState, UiEvent : BaseUiEvent, UiEffect : BaseUiEffect>(
    initialUiState: UiState,
) : ViewModel(), KoinScopeComponent, CoroutineScope {

    /**
     * Created during construction because the errorsHandler initializer below reads from this
     * scope, so it must stay declared above that property.
     */
    override val scope: Scope = createScope(this)

    // Состояние экрана
    private val _uiState: MutableStateFlow<UiState> = MutableStateFlow(initialUiState)

    /**
     * Текущее состояние view
     */
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    // ивенты от view
    private val _uiEvent = MutableSharedFlow<UiEvent>()
    private val uiEvent: SharedFlow<UiEvent> = _uiEvent.asSharedFlow()

    // Команды отправленные во view
    private val _uiEffect = MutableSharedFlow<UiEffect>()
    internal val uiEffect: SharedFlow<UiEffect> = _uiEffect.asSharedFlow()

    private val errorsHandler: ErrorsHandler = scope.get()

    /**
     * Корутин контекст на базе viewModelScope + [CoroutineExceptionHandler]
     * Необходимо использовать при создании новых корутин, чтобы ошибки передавались в [handleError]
     */
    override val coroutineContext: CoroutineContext
        get() = viewModelScope.coroutineContext + object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
            // The result of handleError is ignored here; uncaught failures are only passed on to
            // errorsHandler.
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                handleError(exception)
            }
        }

    /**
     * Must stay after all property declarations, because launching reads coroutineContext,
     * errorsHandler and uiEvent, which would still be null if this block ran earlier.
     */
    init {
        subscribeOnUiEvents()
    }

    private fun subscribeOnUiEvents() {
        launch {
            uiEvent.collect { handleUiEvent(it) }
        }
    }

    /**
     * Обработчик событий view
     */
    abstract fun handleUiEvent(uiEvent: UiEvent)

    /**
     * Отправка события от view
     * @param uiAction событие
     */
    internal fun postUiEvent(uiAction: UiEvent) {
        // With no buffer or replay, emit suspends until the collector takes the event, so it runs
        // in its own coroutine instead of blocking the caller.
        launch {
            _uiEvent.emit(uiAction)
        }
    }

    /**
     * Отправка нового состояния во view
     * @param uiState
     */
    fun postUiState(uiState: (UiState) -> UiState) {
        _uiState.update(uiState)
    }

    /**
     * Отправка команды во view
     * @param uiEffect команда
     */
    fun postUiEffect(uiEffect: UiEffect) {
        // No replay or buffer, so an effect posted while no view collects is dropped.
        launch {
            _uiEffect.emit(uiEffect)
        }
    }

    /**
     * Очистка скоупа, чтобы не было утечек памяти
     */
    override fun onCleared() {
        super.onCleared()
        scope.close()
    }

    fun handleError(error: Throwable): HandledError? {
        return errorsHandler
            .handle(error)
            ?.let { HandledError(it.source, it.message, it.id, it.cause) }
    }

    /**
     * Обработка ошибки и вызов action
     */
    protected fun <T> Result<T>.handleError(action: (HandledError) -> Unit): Result<T> {
        // Cancellation is rethrown so a cancelled coroutine stops instead of being reported as an
        // error.
        onFailure { error ->
            if (error is CancellationException) throw error

            // action runs only when errorsHandler returns a non-null result.
            handleError(error)?.let(action)
        }

        return this
    }

    /**
     * Ошибка, обработанная [ErrorsHandler]
     */
    class HandledError(
        val source: String? = null,
        override val message: String,
        val id: String?,
        override val cause: Throwable? = null,
    ) : Throwable(message, cause)
}
