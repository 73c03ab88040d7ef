/*
 * Reads the acts-disagreement settings row from the settings DAO, keyed by the string form of its
 * settings type id, and decodes that row's JSON params into ActDisagreementParams.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.repository

import kotlinx.serialization.json.Json

import ru.x5.dalnetra.aura.common.database.dao.SettingsDao
import ru.x5.dalnetra.aura.common.database.model.ActDisagreementParams
import ru.x5.dalnetra.aura.common.database.model.UnaMigrationSettingsType
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.ActDisagreementSettingsRepository

@Deprecated("")
class ActDisagreementSettingsRepositoryImpl(
    private val dao: SettingsDao,
) : ActDisagreementSettingsRepository {

    override suspend fun getParams(): ActDisagreementParams? =
        dao.getById(UnaMigrationSettingsType.ACTS_DISAGREEMENT.id.toString())
            ?.params
            ?.let {
                // A missing row or null params gives null, but malformed JSON makes
                // decodeFromString throw rather than return null.
                Json.decodeFromString<ActDisagreementParams>(it)
            }
}
