/*
 * Exposes the stored contact list from the DAO as a Flow, always passing false to getContactsFlow.
 */
package ru.x5.mrm.contacts.data

import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.dao.ContactDao
import ru.x5.mrm.database.entities.ContactEntity

class ContactsRepository(private val dao: ContactDao) {

    fun getContacts(): Flow<List<ContactEntity>> = dao.getContactsFlow(false)
}
