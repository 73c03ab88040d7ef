/*
 * Declares a Koin module that registers use cases inside scopes keyed by the promo calendar list
 * and filter component types, so each use case is resolvable only from a scope of its component.
 */
package ru.x5.dalnetra.taskManager.features.processes.promoCalendar.presentation

import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module
import ru.x5.dalnetra.aura.common.features.categories.domain.useCase.SubscribeOnCategoriesUseCase
import ru.x5.dalnetra.taskManager.features.processes.promoCalendar.domain.usecase.AddPromoProductToPrintQueueUseCase
import ru.x5.dalnetra.taskManager.features.processes.promoCalendar.domain.usecase.LoadPromoProductsUseCase
import ru.x5.dalnetra.taskManager.features.processes.promoCalendar.domain.usecase.LoadUserCategoriesUseCase
import ru.x5.dalnetra.taskManager.features.processes.promoCalendar.domain.usecase.SinglePrintPriceTagUseCase
import ru.x5.dalnetra.taskManager.features.processes.promoCalendar.presentation.filter.component.DefaultPromoCalendarFilterComponent
import ru.x5.dalnetra.taskManager.features.processes.promoCalendar.presentation.list.component.DefaultPromoCalendarListComponent

val promoCalendarPresentationModule = module {
    // Definitions in this block are looked up only through a Koin scope created for this component
    // type, not from the root scope.
    scope<DefaultPromoCalendarListComponent> {
        // factoryOf builds a new instance on every request and fills its constructor parameters
        // from Koin.
        factoryOf(::LoadPromoProductsUseCase)
        factoryOf(::AddPromoProductToPrintQueueUseCase)
        factoryOf(::SinglePrintPriceTagUseCase)
        factoryOf(::LoadUserCategoriesUseCase)
    }

    // Only the filter component's scope gets the category subscription use case.
    scope<DefaultPromoCalendarFilterComponent> {
        factoryOf(::SubscribeOnCategoriesUseCase)
    }
}
