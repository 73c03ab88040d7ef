/*
 * Screen state holding the items to show and the saved query; both are null until they are set.
 */
package ru.x5.mrm.contacts.ui.model

import ru.x5.mrm.core.adapter.diff.AdapterItem

data class ContactsUIState(
    val contacts: List<AdapterItem>? = null,
    val searchQuery: String? = null,
)
