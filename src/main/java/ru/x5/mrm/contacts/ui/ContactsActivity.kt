/*
 * Shows the contacts screen by wiring a RecyclerView to a DiffAdapter and a toolbar with back
 * navigation and search. The activity talks to ContactsViewModel only through posted UI events and
 * received UI states. Each show posts LoadContacts, each toolbar search posts Search with its
 * query, and every state delivered to handleUiData pushes its contact rows into the adapter.
 */
package ru.x5.mrm.contacts.ui

import androidx.recyclerview.widget.LinearLayoutManager
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ru.x5.mrm.base.BaseActivity
import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.contacts.databinding.ActivityContactsBinding
import ru.x5.mrm.contacts.ui.model.ContactsRouteEvent
import ru.x5.mrm.contacts.ui.model.ContactsUIEvent
import ru.x5.mrm.contacts.ui.model.ContactsUIState
import ru.x5.mrm.core.adapter.diff.DiffAdapter
import ru.x5.mrm.core.adapter.infoItemAdapterDelegate
import ru.x5.mrm.core.adapter.separatorAdapterDelegate
import ru.x5.mrm.core.adapter.titleInfoAdapterDelegate

class ContactsActivity : BaseActivity<ContactsUIEvent, ContactsUIState, ContactsRouteEvent, ActivityContactsBinding>() {

    override fun setViewModel(): BaseViewModel<ContactsUIEvent, ContactsUIState, ContactsRouteEvent, *> =
        getViewModel<ContactsViewModel>()

    /**
     * Built lazily on first use in initViews, with delegates for the separator, info and
     * title-info row types.
     */
    private val contactsAdapter: DiffAdapter by lazy {
        DiffAdapter(
            separatorAdapterDelegate(),
            infoItemAdapterDelegate(),
            titleInfoAdapterDelegate()
        )
    }

    override fun setViewBinding() = ActivityContactsBinding.inflate(layoutInflater)

    override fun initViews() {
        super.initViews()
        binding.contactsRv.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = contactsAdapter
        }
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        binding.toolbar.setOnSearchListener { query -> postEvent(ContactsUIEvent.Search(query)) }
    }

    override fun onShow() {
        super.onShow()
        postEvent(ContactsUIEvent.LoadContacts)
    }

    override fun handleUiData(data: ContactsUIState) {
        super.handleUiData(data)
        data.contacts?.let { contactsAdapter.setItems(it) }
        // Opens the search field with the saved query only while it is hidden, so a state carrying
        // a query restores search without resetting a search the user is already editing.
        data.searchQuery?.let { if (!binding.toolbar.isSearchVisible) binding.toolbar.showSearch(it) }
    }
}
