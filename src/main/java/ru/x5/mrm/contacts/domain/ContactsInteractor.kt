/*
 * Turns each list emitted by the repository's contact Flow into domain Contact objects through
 * EntityToContactMapper.
 */
package ru.x5.mrm.contacts.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.x5.mrm.contacts.data.ContactsRepository

class ContactsInteractor(private val repository: ContactsRepository) {

    fun getContacts(): Flow<List<Contact>> = repository.getContacts().map(EntityToContactMapper)
}
