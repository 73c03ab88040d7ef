/*
 * Base class for Decompose components built on intents, state and effects. postIntent emits onto a
 * shared flow, and a collector started when the lifecycle is created passes each intent to the
 * subclass's handleIntent. Subclasses change state through updateState and send one-off effects
 * over a channel. Every coroutine runs in the component's own scope, which is cancelled on
 * destroy.
 */
package ru.x5.dalnetra.platform.core.ui.decompose.mvi

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.doOnCreate
import com.arkivanov.essenty.lifecycle.doOnDestroy
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.core.scope.Scope
import ru.x5.dalnetra.platform.core.ui.decompose.utils.CoroutineScopeComponent
import ru.x5.dalnetra.platform.core.ui.decompose.utils.KoinScopeComponent
import ru.x5.dalnetra.platform.core.ui.decompose.utils.componentScope
import ru.x5.dalnetra.platform.core.ui.decompose.utils.createCoroutineContext

abstract class DefaultMviComponent<Intent: UiIntent, State: UiState, Effect: UiEffect>(
    componentContext: ComponentContext,
    initialState: State,
): KoinScopeComponent,
    CoroutineScopeComponent,
    UiIntentComponent<Intent>,
    ComponentContext by componentContext {

    final override val scope: Scope by componentScope()

    override val coroutineContext: CoroutineContext = createCoroutineContext()

    private val _state: MutableStateFlow<State> = MutableStateFlow(initialState)

    val state: StateFlow<State> = _state.asStateFlow()

    /**
     * Has no replay or buffer, so an intent emitted while nothing collects, such as before
     * onCreate starts the collector, is dropped rather than queued.
     */
    internal val event: MutableSharedFlow<Intent> = MutableSharedFlow()

    /**
     * The default Channel() is a rendezvous channel, so send suspends until the UI receives.
     * postEffect therefore launches a coroutine for each effect instead of blocking the caller.
     */
    private val _effect: Channel<Effect> = Channel()
    val effect: Channel<Effect> = _effect

    abstract fun handleIntent(intent: Intent)

    /**
     * update may rerun the function when another writer changes the state at the same time, so the
     * function must not have side effects.
     */
    fun <S : UiState> DefaultMviComponent<Intent, S, Effect>.updateState(function: (S) -> S) {
        _state.update { state -> function(state) }
    }

    fun <S : UiState> DefaultMviComponent<Intent, S, Effect>.updateStateBy(function: (S) -> S) {
        _state.update(function)
    }

    fun <E : UiEffect> DefaultMviComponent<Intent, State, E>.postEffect(effect: E) {
        launch {
            _effect.send(effect)
        }
    }

    init {
        lifecycle.doOnCreate {
            launch {
                event.asSharedFlow().collect { intent -> handleIntent(intent) }
            }
        }
        // If the lifecycle is already destroyed, doOnDestroy would never fire, so the scope is
        // cancelled straight away.
        if (lifecycle.state == Lifecycle.State.DESTROYED) cancel()
        else lifecycle.doOnDestroy { cancel() }
    }

    override fun postIntent(intent: Intent) {
        launch {
            event.emit(intent)
        }
    }
}
