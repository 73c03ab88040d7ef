/*
 * Declares one suspending call that fetches act counts for the given status strings.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api

interface UnaMigrationActDisagreementSectionsApi {
    suspend fun getActsCounts(statuses: Array<String>): UnaMigrationActDisagreementSectionsResponseDto
}
