/*
 * Registers the portals feature with Koin inside the PortalsActivity scope, so the repository,
 * interactor and state manager exist once per scope.
 */
package ru.x5.mrm.portals

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ru.x5.mrm.portals.ui.PortalsActivity
import ru.x5.mrm.portals.data.PortalsRepository
import ru.x5.mrm.portals.domain.PortalsInteractor
import ru.x5.mrm.portals.ui.PortalsStateManager
import ru.x5.mrm.portals.ui.PortalsViewModel

val portalsModule = module {
    scope<PortalsActivity>{
        scoped { PortalsRepository(get()) }
        scoped { PortalsInteractor(get()) }
        scoped { PortalsStateManager(get()) }
        // Both get() calls resolve the view model's constructor arguments by type.
        viewModel { PortalsViewModel(get(), get()) }
    }
}
