/*
 * An abstract base for Decompose components in MVI style: it keeps UI state in a StateFlow, passes
 * posted intents through a shared flow to handleIntent, and sends one-off effects over a channel.
 * A Koin scope and a coroutine context are taken from the component context. The intent collector
 * starts on the first onCreate, and all coroutines are cancelled on destroy.
 */
package ru.x5.una.kmp.core.base.presentation.component.mvi

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.Lifecycle
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.core.scope.Scope
import ru.x5.una.kmp.core.base.presentation.component.coroutine.CoroutineScopeComponent
import ru.x5.una.kmp.core.base.presentation.component.coroutine.createCoroutineContext
import ru.x5.una.kmp.core.base.presentation.component.koin.KoinScopeComponent
import ru.x5.una.kmp.core.base.presentation.component.koin.componentScope
import kotlin.coroutines.CoroutineContext

abstract class DefaultBaseMviComponent<UiIntent: BaseUiIntent, UiState: BaseUiState, UiEffect: BaseUiEffect>(
    componentContext: ComponentContext,
    initialState: UiState
) : KoinScopeComponent, CoroutineScopeComponent, BaseMviIntentComponent<UiIntent>, ComponentContext by componentContext {
    private val _state = MutableStateFlow(initialState)
    /**
     * With no replay or buffer, an intent emitted while nothing collects is dropped, so intents
     * posted before the first onCreate are not handled.
     */
    private val _event = MutableSharedFlow<UiIntent>()
    /**
     * Rendezvous channel: each send suspends until a receiver takes the effect, and each effect
     * goes to one receiver.
     */
    private val _effect = Channel<UiEffect>()

    final override val scope: Scope by componentScope(componentContext)
    override val coroutineContext: CoroutineContext = createCoroutineContext(componentContext)

    val state: StateFlow<UiState> = _state.asStateFlow()
    private val event: SharedFlow<UiIntent> = _event.asSharedFlow()
    val effect: Channel<UiEffect> = _effect

    init {
        // Start handling intents once, on the first lifecycle creation
        lifecycle.subscribe(object : Lifecycle.Callbacks {
            override fun onCreate() {
                // Removing the callback first ensures the collector is launched only once.
                lifecycle.unsubscribe(this)
                launch { event.collect { handleIntent(it) } }
            }
        })

        // Cancel all component coroutines when the lifecycle is destroyed
        if (lifecycle.state == Lifecycle.State.DESTROYED) {
            this@DefaultBaseMviComponent.cancel()
        } else {
            lifecycle.subscribe(object : Lifecycle.Callbacks {
                override fun onDestroy() {
                    this@DefaultBaseMviComponent.cancel()
                }
            })
        }
    }

    abstract fun handleIntent(intent: UiIntent)

    override fun postIntent(intent: UiIntent) {
        // After cancellation this launch does not run, so intents posted after destroy are
        // ignored.
        launch { _event.emit(intent) }
    }

    fun <UiState : BaseUiState> DefaultBaseMviComponent<UiIntent, UiState, UiEffect>.updateState(function: (UiState) -> UiState) {
        // StateFlow.update may rerun the function if the state changes concurrently, so it should
        // be side-effect free.
        _state.update { state -> function(state) }
    }

    protected fun <UiState : BaseUiState> DefaultBaseMviComponent<UiIntent, UiState, UiEffect>.updateStateBy(function: UiState.() -> UiState) {
        _state.update(function)
    }

    fun <UiEffect : BaseUiEffect> DefaultBaseMviComponent<UiIntent, UiState, UiEffect>.postEffect(effect: UiEffect) {
        // Launched because send suspends until the effect is received.
        launch { _effect.send(effect) }
    }
}
