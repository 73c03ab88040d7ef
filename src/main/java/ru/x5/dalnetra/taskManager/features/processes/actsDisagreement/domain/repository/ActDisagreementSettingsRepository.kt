/*
 * Deprecated contract with one suspend call yielding the act-disagreement parameters or null,
 * which callers must handle.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository

import ru.x5.dalnetra.aura.common.database.model.ActDisagreementParams

@Deprecated("")
interface ActDisagreementSettingsRepository {
    suspend fun getParams(): ActDisagreementParams?
}
