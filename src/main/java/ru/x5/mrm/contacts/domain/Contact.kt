/*
 * Plain holder for one contact's fields, where only the name may be null.
 */
package ru.x5.mrm.contacts.domain

class Contact(
    val name: String?,
    val position: String,
    val phone: String,
    val email: String
)
