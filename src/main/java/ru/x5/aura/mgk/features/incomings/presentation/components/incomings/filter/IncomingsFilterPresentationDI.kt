/*
 * Registers filter and sort dependencies in Koin, each bound to the scope of one component type,
 * so every component instance that opens its scope gets its own instances. The scopedOf calls
 * build each class through its constructor, with Koin resolving its parameters from the same scope
 * or from global definitions. An instance is created the first time it is requested within a scope
 * and is released when that scope is closed.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.filter

import org.koin.core.module.dsl.scopedOf
import org.koin.dsl.module

import ru.x5.aura.mgk.features.incomings.domain.usecase.ClearFilterCacheUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.CreateFilterCacheUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.GetOrderNumberListUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.GetPalletNumberListUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.GetTnListUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.GetTtnListUseCase
import ru.x5.aura.mgk.features.incomings.presentation.analytics.IncomingsFilterMainAnalytics
import ru.x5.aura.mgk.features.incomings.presentation.analytics.IncomingsSortAnalytics
import ru.x5.aura.mgk.features.incomings.presentation.analytics.SelectorFilterAnalytics
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.filter.main.DefaultIncomingsFilterMainComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.filter.root.DefaultIncomingsFilterRootComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.filter.selector.DefaultOrderNumberFilterComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.filter.selector.DefaultPalletNumberFilterComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.filter.selector.DefaultTnNumberFilterComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.filter.selector.DefaultTtnNumberFilterComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.sort.common.DefaultIncomingsSortComponent

val incomingsFilterPresentationModule = module {
    // Both cache use cases share the root component's scope, so within one root scope they resolve
    // to a single instance each.
    scope<DefaultIncomingsFilterRootComponent> {
        scopedOf(::CreateFilterCacheUseCase)
        scopedOf(::ClearFilterCacheUseCase)
    }
    // SelectorFilterAnalytics is declared again in each of the four selector scopes, so every
    // selector component gets a separate instance rather than a shared one.
    scope<DefaultTtnNumberFilterComponent> {
        scopedOf(::GetTtnListUseCase)
        scopedOf(::SelectorFilterAnalytics)
    }
    scope<DefaultOrderNumberFilterComponent> {
        scopedOf(::GetOrderNumberListUseCase)
        scopedOf(::SelectorFilterAnalytics)
    }
    scope<DefaultPalletNumberFilterComponent> {
        scopedOf(::GetPalletNumberListUseCase)
        scopedOf(::SelectorFilterAnalytics)
    }
    scope<DefaultTnNumberFilterComponent> {
        scopedOf(::GetTnListUseCase)
        scopedOf(::SelectorFilterAnalytics)
    }
    // The sort and main filter scopes hold only their analytics classes, one instance per scope.
    scope<DefaultIncomingsSortComponent> {
        scopedOf(::IncomingsSortAnalytics)
    }
    scope<DefaultIncomingsFilterMainComponent> {
        scopedOf(::IncomingsFilterMainAnalytics)
    }
}
