/*
 * Backs a recipient search screen that loads recipients when its lifecycle is created, reloads
 * them as the typed query settles, and routes back either plainly or with the chosen recipient.
 * Search intents only write to the query flow. A debounced collector copies the query into the
 * state and calls requestData, which sets itemsToShow to Loading and then to Success or Error. The
 * optional type filter goes unchanged into every use-case call.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.recipientsearch

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.Lifecycle
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.common.utils.datastate.DataState
import ru.x5.aura.mgk.features.goodsreturn.domain.model.Recipient
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.GetGoodsReturnRecipientsUseCase

class DefaultGoodsReturnRecipientSearchComponent(
    componentContext: ComponentContext,
    private val typeFilter: Recipient.Type?,
    onRoute: (GoodsReturnRecipientSearchComponent.Route) -> Unit,
) : MgkDefaultBaseScreenComponent<
    GoodsReturnRecipientSearchComponent.Intent,
    GoodsReturnRecipientSearchComponent.State,
    GoodsReturnRecipientSearchComponent.Effect,
    GoodsReturnRecipientSearchComponent.Route,
>(
    componentContext,
    initialState = GoodsReturnRecipientSearchComponent.State(),
    onRoute = onRoute,
), GoodsReturnRecipientSearchComponent {
    private val getRecipientsUseCase by scope.inject<GetGoodsReturnRecipientsUseCase>()

    /**
     * A StateFlow skips a value equal to its current one, so repeating the same query starts no
     * new load. The initial empty value also reaches the collector after the debounce.
     */
    private val queryStateFlow = MutableStateFlow("")

    init {
        lifecycle.subscribe(object : Lifecycle.Callbacks {
            override fun onCreate() {
                // Unsubscribing first means this callback runs a single time.
                lifecycle.unsubscribe(this)
                launch {
                    requestData()
                }
            }
        })

        launch {
            // The debounce waits 300 ms after the last value, so typing "a", "ab" and "abc" inside
            // that window loads only "abc".
            queryStateFlow
                .debounce(300L)
                .collect { query ->
                    updateState { it.copy(searchQuery = query) }
                    requestData(query)
                }
        }
    }

    override fun handleIntent(intent: GoodsReturnRecipientSearchComponent.Intent) {
        when (intent) {
            is GoodsReturnRecipientSearchComponent.Intent.BackClick -> handleBackClick()
            is GoodsReturnRecipientSearchComponent.Intent.Search -> search(intent.query)
            is GoodsReturnRecipientSearchComponent.Intent.Select -> select(intent.item)
        }
    }

    private fun handleBackClick() {
        route(GoodsReturnRecipientSearchComponent.Route.Back)
    }

    private fun search(query: String) {
        queryStateFlow.value = query
    }

    private fun select(item: Recipient) {
        route(GoodsReturnRecipientSearchComponent.Route.BackWithResult(item))
    }

    /**
     * The default reads the current state, so the onCreate load uses the searchQuery already
     * stored, which is empty at start.
     */
    private suspend fun requestData(query: String = state.value.searchQuery) {
        updateState { it.copy(itemsToShow = DataState.Loading()) }
        val result = try {
            Result.success(getRecipientsUseCase.invoke(query, typeFilter))
        } catch (throwable: Throwable) {
            Logger.e("", throwable)
            // Rethrow if the coroutine itself was cancelled
            if (throwable is CancellationException) {
                // ensureActive throws only if this coroutine is cancelled. A CancellationException
                // from the use case while the job is still active becomes an ordinary failure.
                coroutineContext.ensureActive()
            }
            Result.failure(throwable)
        }
        // A throwable that is not an Exception gives DataState.Error(null) and does not reach
        // onException.
        result.onFailure { exception ->
            updateState { state -> state.copy(itemsToShow = DataState.Error(exception as? Exception)) }
            (exception as? Exception)?.let { onException(it) }
        }.onSuccess { items ->
            updateState { it.copy(itemsToShow = DataState.Success(items)) }
        }
    }
}
