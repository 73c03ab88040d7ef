/*
 * Two events drive the contacts screen: loading the list, and setting a search query that may be
 * null.
 */
package ru.x5.mrm.contacts.ui.model

sealed class ContactsUIEvent {

    object LoadContacts : ContactsUIEvent()

    data class Search(
        val searchQuery: String?,
    ) : ContactsUIEvent()
}
