/*
 * Drives a document status filter. The selection starts from the filters passed in, and the
 * choosable statuses are loaded from the repository once, when the lifecycle first starts. User
 * intents toggle, apply or cancel the selection. Results leave only through the constructor
 * callbacks: onApply gets the selection, onCancel covers both cancel and dismiss, and onError
 * receives load failures through onException.
 */
package ru.x5.dalnetra.aura.sap.features.writeOff.presentation.components.docs.components.statusFilter

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import ru.x5.dalnetra.aura.common.base.presentation.DefaultBaseComponent
import ru.x5.dalnetra.aura.sap.features.writeOff.domain.model.DocStatus
import ru.x5.dalnetra.aura.sap.features.writeOff.domain.repository.DocsRepository
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.NoEffect
import ru.x5.dalnetra.aura.sap.features.writeOff.presentation.components.docs.components.statusFilter.StatusFilterComponent.Intent

class DefaultStatusFilterComponent(
    componentContext: ComponentContext,
    initialFilters: List<DocStatus>,
    private val onError: (exception: Exception) -> Unit,
    private val onCancel: () -> Unit,
    private val onApply: (items: List<DocStatus>) -> Unit,

    private val docsRepository: DocsRepository,
) : DefaultBaseComponent<StatusFilterComponent.Intent, StatusFilterComponent.State, NoEffect>(
    componentContext = componentContext,
    initialState = StatusFilterComponent.State(
        selectedItems = initialFilters.toSet(),
    ),
), StatusFilterComponent {

    init {
        // isOneTime = true keeps a later restart from loading the statuses again.
        lifecycle.doOnStart(isOneTime = true) {
            launch { loadStatuses() }
        }
    }

    override fun handleIntent(intent: StatusFilterComponent.Intent) {
        when (intent) {
            // The set holds no duplicates, so the list has one entry per selected status.
            Intent.ApplyClick -> onApply(state.value.selectedItems.toList())
            Intent.CancelClick -> onCancel()
            is Intent.ItemClick -> toggleItem(status = intent.status)
            Intent.Dismiss -> onCancel()
        }
    }

    private fun toggleItem(status: DocStatus) {
        // With {CREATED} selected, clicking CREATED gives {} and clicking READY_FOR_WRITE_OFF
        // gives {CREATED, READY_FOR_WRITE_OFF}.
        updateState { state ->
            state.copy(
                selectedItems = if (status in state.selectedItems) {
                    state.selectedItems - status
                } else {
                    state.selectedItems + status
                },
            )
        }
    }

    private suspend fun loadStatuses() {
        // On success the loaded statuses replace items with duplicates dropped in first-seen
        // order, so [A, B, A] becomes [A, B]. The current selection is left as it is.
        runCatching {
            docsRepository.getDocStatuses()
        }.onFailure { exception ->
            Logger.e("", exception)
            // Propagate cancellation instead of swallowing it
            if (exception is CancellationException) {
                // ensureActive throws only if this coroutine is cancelled. A CancellationException
                // while still active falls through without reaching onException.
                coroutineContext.ensureActive()
            } else if (exception is Exception) {
                // Throwables that are not Exceptions, such as Errors, are only logged.
                onException(exception)
            }
        }.onSuccess { statuses ->
            updateState { state ->
                state.copy(
                    items = statuses.distinct(),
                )
            }
        }
    }

    /**
     * Every load failure that reaches here is passed straight to the parent's onError callback.
     */
    override fun onException(exception: Exception) {
        onError(exception)
    }
}
