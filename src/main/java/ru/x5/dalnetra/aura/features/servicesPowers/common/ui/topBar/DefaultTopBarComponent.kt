/*
 * Holds the top bar state for an MVI screen by copying the external query and search-enabled flows
 * into its state and turning intents into the owner's callbacks. The initial state reads
 * searchEnabled.value, so search availability is already set before any subscription runs.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.common.ui.topBar

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.coroutines.withLifecycle
import com.arkivanov.essenty.lifecycle.doOnCreate
import com.arkivanov.essenty.lifecycle.doOnStart
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.DefaultMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.NoEffect

/**
 * searchEnabled defaults to a flow fixed at false, so search stays unavailable unless the caller
 * passes its own flow.
 */
@Suppress("detekt:LongParameterList")
internal class DefaultTopBarComponent(
    componentContext: ComponentContext,
    title: String,
    private val searchEnabled: StateFlow<Boolean> = MutableStateFlow(false),
    private val onBackClick: () -> Unit,
    private val searchQuery: StateFlow<String>,
    private val onUpdateQuery: (String) -> Unit,
) : DefaultMviComponent<TopBarComponent.Intent, TopBarComponent.State, NoEffect>(
    componentContext = componentContext,
    initialState = TopBarComponent.State(
        title = title,
        isSearchAvailable = searchEnabled.value
    )
), TopBarComponent {

    init {
        // The query flow is subscribed on create, but it is collected only while the lifecycle is
        // at least STARTED, so query updates pause while the component is stopped.
        lifecycle.doOnCreate {
            searchQuery
                .distinctUntilChangedBy { it }
                .withLifecycle(lifecycle, Lifecycle.State.STARTED)
                .onEach { newQuery ->
                    updateState { it.copy(searchQuery = newQuery) }
                }
                .launchIn(this)
        }

        // isOneTime makes this run on the first start only. The collection then lives in the
        // component's own scope and keeps running across later stops, unlike the query
        // subscription above.
        lifecycle.doOnStart(isOneTime = true) {
            searchEnabled
                .onEach { enabled ->
                    updateState { it.copy(isSearchAvailable = enabled) }
                }
                .launchIn(this@DefaultTopBarComponent)
        }
    }

    override fun handleIntent(intent: TopBarComponent.Intent) {
        when (intent) {
            // Back clicks and query edits only call the owner and do not write state. The visible
            // query changes once the searchQuery flow emits the new text back.
            TopBarComponent.Intent.BackClick -> onBackClick()
            is TopBarComponent.Intent.SearchQueryChange -> onUpdateQuery(intent.searchQuery)
            is TopBarComponent.Intent.SearchActiveChange -> {
                updateState {
                    // Toggling search clears the local query; onUpdateQuery clears the
                    // external query as well.
                    it.copy(
                        isSearchActive = intent.isActive,
                        searchQuery = "",
                    )
                }
                onUpdateQuery("")
            }
        }
    }
}
