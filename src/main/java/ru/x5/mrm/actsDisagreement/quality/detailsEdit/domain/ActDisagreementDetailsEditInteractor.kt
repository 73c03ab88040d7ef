/*
 * Sits between the details edit screen and the repository and passes each call through unchanged.
 * fetchDetails returns nothing, so callers get the loaded details only through the Flow from
 * subscribeOnDetails.
 */
package ru.x5.mrm.actsDisagreement.quality.detailsEdit.domain

import kotlinx.coroutines.flow.Flow

import ru.x5.mrm.actsDisagreement.quality.detailsEdit.data.ActDisagreementDetailsEditRepository
import ru.x5.mrm.actsDisagreement.quality.detailsEdit.domain.model.ActDisagreementDetails

class ActDisagreementDetailsEditInteractor(
    private val repository: ActDisagreementDetailsEditRepository
) {

    suspend fun fetchDetails(id: Long) {
        repository.fetchActDisagreementDetails(id)
    }

    fun subscribeOnDetails(id: Long): Flow<ActDisagreementDetails> =
        repository.subscribeOnActDisagreementDetailsById(id)

    /**
     * Save and update both take the whole model. The caller chooses which repository path to use.
     */
    suspend fun saveDetails(actDetails: ActDisagreementDetails) {
        repository.saveActDisagreementDetails(actDetails)
    }

    suspend fun updateDetails(actDetails: ActDisagreementDetails) {
        repository.updateActDisagreementDetails(actDetails)
    }

}
