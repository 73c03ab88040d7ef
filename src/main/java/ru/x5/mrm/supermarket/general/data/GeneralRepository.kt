/*
 * Exposes contacts and the single supermarket record from the local database as flows, reading
 * through ContactDao and SupermarketDao.
 */
package ru.x5.mrm.supermarket.general.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

import ru.x5.mrm.database.dao.ContactDao
import ru.x5.mrm.database.dao.SupermarketDao
import ru.x5.mrm.database.entities.ContactEntity
import ru.x5.mrm.database.entities.SupermarketEntity

class GeneralRepository(
    private val contactDao: ContactDao,
    private val supermarketDao: SupermarketDao
) {

    /**
     * Null selects the unfiltered all-contacts query; true or false is passed to the DAO as a
     * filter.
     */
    fun getContacts(isImportance: Boolean? = null): Flow<List<ContactEntity>> {
        return if (isImportance == null) {
            contactDao.getAllContactsFlow()
        } else {
            contactDao.getContactsFlow(isImportance)
        }
    }

    fun getSupermarket(): Flow<SupermarketEntity> {
        // Null emissions from the DAO are dropped, so collectors receive nothing until a record
        // exists.
        return supermarketDao.getSupermarketFlow().filterNotNull()
    }
}
