/*
 * Registers the supplier search use case with Koin, scoped to each supplier search component
 * rather than shared app-wide.
 */
package ru.x5.aura.mgk.features.movementsparticipants.presentation

import org.koin.core.module.dsl.scopedOf
import org.koin.dsl.module
import ru.x5.aura.mgk.features.movementsparticipants.domain.usecase.GetSuppliersByNameOrIdUseCase
import ru.x5.aura.mgk.features.movementsparticipants.presentation.components.supplier.search.DefaultSupplierSearchComponent

val movementsParticipantsPresentationModule = module {
    scope<DefaultSupplierSearchComponent> {
        // Koin builds one instance per component scope, resolving its constructor arguments from
        // the container.
        scopedOf(::GetSuppliersByNameOrIdUseCase)
    }
}
