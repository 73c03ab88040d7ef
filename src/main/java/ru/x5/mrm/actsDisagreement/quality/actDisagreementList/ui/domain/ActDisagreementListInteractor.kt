/*
 * Gives the list screen a live feed of acts. It turns a status type into the names of the statuses
 * in that type and subscribes to repository rows filtered by those names. It maps each emitted
 * entity list to domain models. delete only forwards to the repository.
 */
package ru.x5.mrm.actsDisagreement.quality.actDisagreementList.ui.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.x5.mrm.actsDisagreement.data.ActsDisagreementRepository
import ru.x5.mrm.actsDisagreement.quality.details.domain.model.ActDisagreementStatus
import ru.x5.mrm.actsDisagreement.quality.details.domain.model.ActDisagreementTypeStatus

class ActDisagreementListInteractor(
    private val actsDisagreementRepository: ActsDisagreementRepository
) {

    fun subscribeOn(type: ActDisagreementTypeStatus): Flow<List<ActDisagreement>> {
        // The repository filters by plain status-name strings, so the enum statuses are reduced to
        // their names here.
        val statuses = ActDisagreementStatus
            .getListByType(type)
            .map(ActDisagreementStatus::name)

        // The mapping runs again on every emission, so each new database list arrives already
        // converted.
        return actsDisagreementRepository
            .subscribeOnListByTypes(statuses)
            .map(ActDisagreementMapper::invoke)
    }

    suspend fun delete(actId: Long) {
        actsDisagreementRepository.actDelete(actId)
    }
}
