/*
 * Reads the stored acts-disagreement settings entry from SettingsDao by its type id.
 */
package ru.x5.mrm.actsDisagreement.data

import ru.x5.mrm.core.types.SettingsType
import ru.x5.mrm.database.dao.SettingsDao

class ActDisagreementSettingsRepository(private val dao: SettingsDao) {

    suspend fun getParams() = dao.getSettingById(SettingsType.ACTS_DISAGREEMENT.id)
}
