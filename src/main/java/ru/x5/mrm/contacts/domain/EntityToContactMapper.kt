/*
 * Converts a list of database contact entities into domain Contact objects, copying name,
 * position, phone and email for each entity.
 */
package ru.x5.mrm.contacts.domain

import ru.x5.mrm.database.entities.ContactEntity

object EntityToContactMapper : Function1<List<ContactEntity>, List<Contact>> {

    override fun invoke(listEntity: List<ContactEntity>): List<Contact> {
        listEntity.toMutableList().removeAll { !it.isHighPriority }
        return listEntity.map {
            Contact(it.name, it.position, it.phone, it.email)
        }
    }
}
