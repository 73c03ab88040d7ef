/*
 * Gives callers act disagreement details by id: fetchDetails triggers the repository load, and
 * subscribeOnDetails maps each stored entity that the repository flow emits into the domain model.
 */
package ru.x5.mrm.actsDisagreement.quality.details.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.x5.mrm.actsDisagreement.domain.AttachmentUrlProvider
import ru.x5.mrm.actsDisagreement.quality.details.data.ActDisagreementDetailsRepository
import ru.x5.mrm.actsDisagreement.quality.details.domain.model.ActDisagreementDetails

class ActDisagreementDetailsInteractor(
    private val repository: ActDisagreementDetailsRepository,
    val urlProvider: AttachmentUrlProvider,
) {

    suspend fun fetchDetails(id: Long) {
        repository.fetchActDisagreementDetails(id)
    }

    fun subscribeOnDetails(id: Long): Flow<ActDisagreementDetails> {
        return repository.subscribeOnActDisagreementDetailsById(id).map {
            // A new mapper, and with it a new attachment mapper, is created for every emission of
            // the flow.
            ActDisagreementDetailsMapper(urlProvider).invoke(it)
        }
    }
}
