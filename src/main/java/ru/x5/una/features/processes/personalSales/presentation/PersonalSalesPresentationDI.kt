/*
 * Declares the Koin module for the personal sales screen's view model.
 */
package ru.x5.una.features.processes.personalsales.presentation

import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.dsl.module
import ru.x5.una.features.processes.personalsales.domain.useCases.AddPersonalSaleUseCase

val personalSalesPresentationModule = module {

    viewModelOf(::PersonalSalesViewModel)

    scope<PersonalSalesViewModel> {
        // One instance per view model scope; its dependency comes from Koin via get().
        scoped { AddPersonalSaleUseCase(get()) }
    }
}
