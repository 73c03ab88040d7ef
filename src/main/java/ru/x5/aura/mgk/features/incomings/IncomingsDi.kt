/*
 * Builds one Koin module that combines the data and presentation modules for incomings,
 * reclamations, excise and the incomings filter.
 */
package ru.x5.aura.mgk.features.incomings

import org.koin.core.module.Module
import org.koin.dsl.module

import ru.x5.aura.mgk.features.incomings.data.incomingsDataModule
import ru.x5.aura.mgk.features.incomings.data.reclamationsDataModule
import ru.x5.aura.mgk.features.incomings.data.exciseDataModule
import ru.x5.aura.mgk.features.incomings.presentation.incomingsPresentationModule
import ru.x5.aura.mgk.features.incomings.presentation.reclamationsPresentationModule
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.filter.incomingsFilterPresentationModule

public val incomingsModule: Module = module {
    // Loading incomingsModule loads every listed module with it. A module missing from this list
    // must be loaded separately for its definitions to resolve.
    includes(
        incomingsDataModule,
        reclamationsDataModule,
        exciseDataModule,
        incomingsPresentationModule,
        reclamationsPresentationModule,
        incomingsFilterPresentationModule,
    )
}
