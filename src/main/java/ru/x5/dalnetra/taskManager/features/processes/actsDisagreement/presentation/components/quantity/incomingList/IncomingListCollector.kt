/*
 * Collects each emitted list of incoming domain models, maps it to UI items, sorts them with
 * IncomingListDescendingComparator and writes them into the component state, clearing the loading
 * flag and any error.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.incomingList

import kotlinx.coroutines.flow.FlowCollector
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.UnaMigrationIncoming
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.mapper.IncomingListDomainToUiMapper

/**
 * Holds no state of its own; each emission goes through the given component's logger and
 * updateState.
 */
private class IncomingListCollector(
    private val component: DefaultUnaMigrationIncomingListComponent,
) : FlowCollector<List<UnaMigrationIncoming>> {

    override suspend fun emit(domainList: List<UnaMigrationIncoming>) {
        component.logger.d { "Flow emitted ${domainList.size} items" }

        val uiList = IncomingListDomainToUiMapper.toPresentationModel(domainList)
        component.logger.d { "Mapped to ${uiList.size} UI items" }

        // The items list is replaced, not appended to, so an empty emission leaves an empty list;
        // isLoading false and error null together mark the load as finished.
        component.updateState { state ->
            state
                .copy(items = uiList.sortedWith(IncomingListDescendingComparator()), isLoading = false, error = null)
        }
        component.logger.d { "Updated state with ${component.state.value.items.size} items" }
    }
}
