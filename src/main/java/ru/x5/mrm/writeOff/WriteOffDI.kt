/*
 * Registers the Koin dependencies for the write-off list, details and filter screens, each group
 * in a scope tied to its own activity. A scoped object is created once per scope and shared by
 * everything in that scope that asks for its type. Each get() fills one constructor argument by
 * type, from the same scope or from other loaded modules.
 */
package ru.x5.mrm.writeOff

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ru.x5.mrm.writeOff.data.CategoryRepository
import ru.x5.mrm.writeOff.data.WriteOffRepository
import ru.x5.mrm.writeOff.details.data.WriteOffDetailsRepository
import ru.x5.mrm.writeOff.details.domain.WriteOffDetailsInteractor
import ru.x5.mrm.writeOff.details.ui.WriteOffDetailsActivity
import ru.x5.mrm.writeOff.details.ui.WriteOffDetailsStateManager
import ru.x5.mrm.writeOff.details.ui.WriteOffDetailsViewModel
import ru.x5.mrm.writeOff.domain.WriteOffInteractor
import ru.x5.mrm.writeOff.filter.domain.WriteOffFilterInteractor
import ru.x5.mrm.writeOff.filter.ui.WriteOffFilterActivity
import ru.x5.mrm.writeOff.filter.ui.WriteOffFilterStateManager
import ru.x5.mrm.writeOff.filter.ui.WriteOffFilterViewModel
import ru.x5.mrm.writeOff.ui.WriteOffActivity
import ru.x5.mrm.writeOff.ui.WriteOffStateManager
import ru.x5.mrm.writeOff.ui.WriteOffViewModel

val writeOffModule = module {
    scope<WriteOffActivity> {
        scoped { WriteOffRepository(get(), get(), get(), get(), get(), get()) }
        scoped { CategoryRepository(get()) }
        scoped { WriteOffInteractor(get(), get(), get()) }
        scoped { WriteOffStateManager(get()) }
        // Declared with viewModel rather than scoped, so Android's ViewModel machinery holds the
        // instance and passes it back to the activity.
        viewModel { WriteOffViewModel(get(), get()) }
    }
    scope<WriteOffDetailsActivity> {
        scoped { WriteOffDetailsRepository(get(), get(), get(), get(), get(), get()) }
        scoped { WriteOffDetailsInteractor(get()) }
        scoped { WriteOffDetailsStateManager(get(), get()) }
        viewModel { WriteOffDetailsViewModel(get(), get()) }
    }
    scope<WriteOffFilterActivity> {
        // This is a second declaration of CategoryRepository, so the filter screen gets its own
        // instance rather than the list screen's.
        scoped { CategoryRepository(get()) }
        scoped { WriteOffFilterInteractor(get()) }
        scoped { WriteOffFilterStateManager(get()) }
        viewModel { WriteOffFilterViewModel(get(), get()) }
    }
}
