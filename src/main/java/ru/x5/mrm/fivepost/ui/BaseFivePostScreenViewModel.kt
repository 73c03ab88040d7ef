package ru.x5.mrm.fivepost.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.koin.core.component.getScopeId
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope
import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.network.NetworkBoundResource.Resource
import ru.x5.mrm.fivepost.Screen

abstract class BaseFivePostScreenViewModel<UIEvent : Any, UIState, RouteEvent, StateManager : BaseStateManager<UIState>>(
    screen: Screen,
) : BaseScreenViewModel<UIEvent, UIState, RouteEvent, StateManager>(TypeQualifier(screen::class).value) {

    /**
     * This uses the same scope id and qualifier as BaseFivePostScreen, so it reuses the screen's
     * scope rather than creating a separate one.
     */
    override val scope: Scope by lazy {
        getKoin().getOrCreateScope(
            scopeId = screen.getScopeId(),
            qualifier = TypeQualifier(screen::class),
        )
    }

    /**
     * Each event runs in its own coroutine, so slow handlers don't block later events, and
     * completion order isn't guaranteed.
     */
    final override fun handleUIEvent(event: UIEvent) {
        launch { handleUIEventSuspended(event) }
    }

    /**
     * Eagerly starts collecting immediately and continues for this scope's lifetime. Loading is
     * exposed until the first value arrives.
     */
    // A resource of `out ResultType` holds values of ResultType, so it is shared as a resource of ResultType.
    @Suppress("UNCHECKED_CAST")
    protected fun <ResultType> Flow<Resource<out ResultType>>.stateIn(): StateFlow<Resource<ResultType>> = (this as Flow<Resource<ResultType>>).stateIn(
        scope = this@BaseFivePostScreenViewModel,
        started = SharingStarted.Eagerly,
        initialValue = Resource.Loading(),
    )

    protected abstract suspend fun handleUIEventSuspended(event: UIEvent)

    /**
     * Shows loading while the block runs; the flag is cleared also when the block throws.
     */
    protected suspend fun postLoadingState(block: suspend () -> Unit) {
        try {
            postLoadingState(true)
            block()
        } finally {
            postLoadingState(false)
        }
    }

}
