/*
 * Declares a Koin module that makes the two bag-list use cases resolvable only inside the scope
 * tied to DefaultReturnToDistributionCenterReturnComponent.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation

import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.usecase.ObserveReturnBagsUseCase
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.usecase.RefreshReturnBagsUseCase
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.returnCenter.DefaultReturnToDistributionCenterReturnComponent

/**
 * Use case списка сумок, доступные в scope [DefaultReturnToDistributionCenterReturnComponent].
 */
val returnToDistributionCenterReturnPresentationModule = module {
    // These definitions are registered only in this scope, so they can be resolved only from
    // within the component's scope.
    scope<DefaultReturnToDistributionCenterReturnComponent> {
        // factoryOf builds a new instance on every request and fills its constructor parameters
        // from the Koin graph.
        factoryOf(::ObserveReturnBagsUseCase)
        factoryOf(::RefreshReturnBagsUseCase)
    }
}
