/*
 * Declares the Koin bindings for the contacts screen, tied to the ContactsActivity scope.
 */
package ru.x5.mrm.contacts

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

import ru.x5.mrm.contacts.data.ContactsRepository
import ru.x5.mrm.contacts.domain.ContactsInteractor
import ru.x5.mrm.contacts.ui.ContactsActivity
import ru.x5.mrm.contacts.ui.ContactsStateManager
import ru.x5.mrm.contacts.ui.ContactsViewModel

val contactsModule: Module = module {
    // Each scoped object is created once per ContactsActivity scope and shared within it.
    scope<ContactsActivity> {
        scoped { ContactsRepository(get()) }
        scoped { ContactsInteractor(get()) }
        scoped { ContactsStateManager(get()) }
        viewModel { ContactsViewModel(get(), get()) }
    }
}
