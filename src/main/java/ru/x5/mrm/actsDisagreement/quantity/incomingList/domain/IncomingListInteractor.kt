/*
 * Supplies the incoming list as a flow of domain Incoming lists and asks the repository to load
 * entries filtered by act status. Subscribing and loading are separate calls: the flow maps
 * whatever lists the repository emits, while load only passes a status filter. The filter depends
 * on the acts-disagreement retail config, which is read each time load runs.
 */
package ru.x5.mrm.actsDisagreement.quantity.incomingList.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.x5.mrm.actsDisagreement.quality.details.domain.model.ActDisagreementStatus
import ru.x5.mrm.actsDisagreement.quality.details.domain.model.ActDisagreementTypeStatus
import ru.x5.mrm.actsDisagreement.quantity.incomingList.data.IncomingListRepository
import ru.x5.mrm.core.provider.retailConfigProvider.RetailConfigProvider
import ru.x5.mrm.core.retailConfigProvider.ActsDisagreementConfig

class IncomingListInteractor(
        private val repository: IncomingListRepository,
        private val retailConfigProvider: RetailConfigProvider
) {
    fun subscribeOnIncomingList(): Flow<List<Incoming>> {
        // Each emitted entity list is converted by IncomingListMapper, so subscribers never see
        // database entities.
        return repository.subscribeOnIncomingList().map { IncomingListMapper(it) }
    }

    suspend fun load() {
        val isVisibleQuantityClosedActs = retailConfigProvider.getConfig(ActsDisagreementConfig::class).isVisibleQuantityClosedActs
        // Opened status names come first, followed by closed ones only when closed quantity acts
        // are visible; otherwise the request covers opened statuses alone.
        val statusesForRequest =
                if (isVisibleQuantityClosedActs) {
                    (ActDisagreementStatus.getListByType(ActDisagreementTypeStatus.OPENED).map { it.name } +
                            ActDisagreementStatus.getListByType(ActDisagreementTypeStatus.CLOSED).map { it.name }).toTypedArray()
                } else{
                    (ActDisagreementStatus.getListByType(ActDisagreementTypeStatus.OPENED).map { it.name }).toTypedArray()
                }

        repository.load(statusesForRequest)
    }
}
