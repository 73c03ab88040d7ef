/*
 * Turns database contact entities into domain contacts, keeping only high-priority ones in their
 * original order.
 */
package ru.x5.mrm.supermarket.general.domain

import ru.x5.mrm.database.entities.ContactEntity

object EntityToContactMapper : (List<ContactEntity>) -> List<Contact> {
    override fun invoke(listEntity: List<ContactEntity>) : List<Contact> {
        // Filtering a copy leaves the caller's list untouched.
        val listEntities = listEntity.toMutableList()
        listEntities.removeAll { !it.isHighPriority }
        return listEntities.map { Contact(it.name, it.position, it.phone, it.email) }
    }
}
