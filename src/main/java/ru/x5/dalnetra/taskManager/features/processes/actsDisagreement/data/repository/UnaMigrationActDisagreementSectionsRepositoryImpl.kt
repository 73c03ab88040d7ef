/*
 * Fetches act disagreement counts for the given statuses from the API and converts the response
 * into the domain model with ActDisagreementSectionsMapper.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.repository

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.UnaMigrationActDisagreementSectionsApi
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.mapper.ActDisagreementSectionsMapper
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.UnaMigrationActDisagreementSectionsResponse
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.UnaMigrationActDisagreementSectionsRepository

@Deprecated("")
internal class UnaMigrationActDisagreementSectionsRepositoryImpl(
    private val api: UnaMigrationActDisagreementSectionsApi
) : UnaMigrationActDisagreementSectionsRepository {

    /**
     * The statuses are passed to the API unchanged. Errors from the call reach the caller.
     */
    override suspend fun getCounts(statuses: Array<String>): UnaMigrationActDisagreementSectionsResponse {
        val dto = api.getActsCounts(statuses)
        return ActDisagreementSectionsMapper.toDomain(dto)
    }
}
