/*
 * A single suspend call takes an array of status strings and returns the sections response
 * directly instead of through a flow.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.UnaMigrationActDisagreementSectionsResponse

interface UnaMigrationActDisagreementSectionsRepository {
    suspend fun getCounts(statuses: Array<String>): UnaMigrationActDisagreementSectionsResponse
}
