/*
 * Keeps a local copy of the contact list and turns UI events into posted states through the state
 * manager. LoadContacts starts a coroutine that collects the interactor's flow. Each emission
 * replaces the cached list, then posts either the full list state or a filtered result if a search
 * query is saved. Search events save the query first and then filter the cache again only when the
 * query really changed. Both paths share the cache, so a search always filters the latest
 * emission.
 */
package ru.x5.mrm.contacts.ui

import kotlinx.coroutines.launch
import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.contacts.domain.Contact
import ru.x5.mrm.contacts.domain.ContactsInteractor
import ru.x5.mrm.contacts.ui.model.ContactsRouteEvent
import ru.x5.mrm.contacts.ui.model.ContactsUIEvent
import ru.x5.mrm.contacts.ui.model.ContactsUIState

class ContactsViewModel(
    stateManager: ContactsStateManager,
    private val interactor: ContactsInteractor,
) : BaseViewModel<ContactsUIEvent, ContactsUIState, ContactsRouteEvent, ContactsStateManager>(
    stateManager
) {
    private val contacts = mutableListOf<Contact>()

    override fun handleUIEvent(event: ContactsUIEvent) {
        when (event) {
            is ContactsUIEvent.LoadContacts -> loadContacts()
            is ContactsUIEvent.Search -> handleSearchEvent(event)
        }
    }

    private fun loadContacts() {
        launch {
            interactor.getContacts().collect { list ->
                contacts.clear()
                contacts.addAll(list)
                val contactsState = stateManager.createContactsState(list)
                // If a search is active, the filtered result is posted instead of the full list,
                // so a reload keeps the search applied.
                postUIState(
                    if (stateManager.state.searchQuery.isNullOrEmpty()) contactsState
                    else stateManager.searchContacts(contacts)
                )
            }
        }
    }

    private fun handleSearchEvent(
        event: ContactsUIEvent.Search,
    ) {
        val oldSearchQuery = stateManager.state.searchQuery
        // The old query is read before this save because searchContacts reads the new query from
        // state; a null query is saved but posts nothing.
        stateManager.saveSearchQueryToState(event.searchQuery)
        // вход в поиск и неизменённый запрос не требуют новой выдачи
        if (event.searchQuery != null
            && !searchIsOpened(oldSearchQuery, event.searchQuery)
            && event.searchQuery != oldSearchQuery
        ) {
            postUIState(stateManager.searchContacts(contacts))
        }
    }

    private fun searchIsOpened(oldSearchQuery: String?, newSearchQuery: String): Boolean {
        // This is true only for the step from null to an empty string. If the old query was "a"
        // and the new one is empty, the result is false, so clearing typed text still filters
        // again.
        return oldSearchQuery == null && newSearchQuery.isEmpty()
    }
}
