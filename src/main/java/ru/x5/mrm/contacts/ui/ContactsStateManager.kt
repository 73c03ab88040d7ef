/*
 * Builds the contacts screen state by turning domain contacts into a flat list of adapter rows,
 * and keeps the current search query in the same state object. searchContacts reads the query from
 * state, so saveSearchQueryToState must run first for a new query to take effect. Both paths end
 * in createContactsState, which replaces the stored state and returns it wrapped as data.
 */
package ru.x5.mrm.contacts.ui

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.contacts.domain.Contact
import ru.x5.mrm.contacts.ui.model.ContactsUIState
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.adapter.model.InfoItem
import ru.x5.mrm.core.adapter.model.SeparatorItem
import ru.x5.mrm.core.adapter.model.TitleInfoItem
import ru.x5.mrm.core.types.ResultWrapper
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate

class ContactsStateManager constructor(resourceDelegate: ResourceDelegate) :
    BaseStateManager<ContactsUIState>() {

    override var state = ContactsUIState()

    /**
     * Labels and icons are resolved through resourceDelegate only on first access, and the email
     * label comes from the post string resource.
     */
    private val person by resourceDelegate.lazyString(R.string.full_name_short)
    private val phone by resourceDelegate.lazyString(R.string.phone)
    private val email by resourceDelegate.lazyString(R.string.post)

    private val phoneIcon by resourceDelegate.lazyDrawable(R.drawable.ic_phone)
    private val personIcon by resourceDelegate.lazyDrawable(R.drawable.ic_person)
    private val emailIcon by resourceDelegate.lazyDrawable(R.drawable.ic_email)

    private val topMarginDimen by resourceDelegate.lazyDimension(ru.x5.mrm.contacts.R.dimen.contacts_top_separator_top_margin)

    fun createContactsState(list: List<Contact>): ResultWrapper.Data<ContactsUIState> {
        val contactItems = mutableListOf<AdapterItem>()
        // An empty list yields no rows at all, not even the top separator; otherwise the rows
        // start with one separator that uses the top margin dimension.
        if (list.isNotEmpty()) {
            contactItems.add(SeparatorItem(topMarginDimen))
        }
        // Each contact adds five rows: a title with the position, name, phone and email info rows,
        // then a separator. Two contacts give 1 + 10 = 11 rows.
        list.forEach {
            contactItems.add(TitleInfoItem(it.position))
            contactItems.add(
                InfoItem(
                    personIcon,
                    person,
                    it.name
                )
            )
            contactItems.add(
                InfoItem(
                    phoneIcon,
                    phone,
                    it.phone
                )
            )
            contactItems.add(
                InfoItem(
                    emailIcon,
                    email,
                    it.email
                )
            )
            contactItems.add(SeparatorItem())
        }
        state = state.copy(contacts = contactItems)
        return ResultWrapper.Data(state)
    }

    fun searchContacts(contacts: List<Contact>): ResultWrapper.Data<ContactsUIState> {
        // A null query leaves the list unfiltered, while an empty query matches every contact
        // because any string contains the empty string. Matching is case-insensitive on name,
        // position, phone or email, and a null name never matches.
        return state.searchQuery?.let { searchQuery ->
            val filteredContacts = contacts.filter {
                val containsName = it.name?.contains(searchQuery, ignoreCase = true) == true
                val containsPosition =
                    it.position.contains(searchQuery, ignoreCase = true) == true
                val containsFullName = containsName || containsPosition

                val containsPhone = it.phone.contains(searchQuery, ignoreCase = true)
                val containsEmail = it.email.contains(searchQuery, ignoreCase = true)
                val containsPhoneOrEmail = containsPhone || containsEmail

                containsFullName || containsPhoneOrEmail
            }
            createContactsState(filteredContacts)
        } ?: createContactsState(contacts)
    }

    fun saveSearchQueryToState(searchQuery: String?) {
        state = state.copy(searchQuery = searchQuery)
    }
}
