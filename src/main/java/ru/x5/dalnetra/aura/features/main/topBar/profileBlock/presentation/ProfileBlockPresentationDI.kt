/*
 * Registers Koin bindings that resolve only within a DefaultProfileBlockComponent scope.
 */
package ru.x5.dalnetra.aura.features.main.topBar.profileBlock.presentation

import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.scopedOf
import org.koin.dsl.module
import ru.x5.dalnetra.aura.common.features.employees.domain.useCase.FetchEmployeeUseCase
import ru.x5.dalnetra.aura.features.main.topBar.profileBlock.domain.GetProfileUseCase
import ru.x5.dalnetra.aura.features.main.topBar.profileBlock.presentation.analytics.ProfileBlockAnalytics
import ru.x5.dalnetra.aura.features.main.topBar.profileBlock.presentation.component.DefaultProfileBlockComponent

internal val profileBlockPresentationModule = module {

    scope<DefaultProfileBlockComponent> {

        // factoryOf builds a new GetProfileUseCase on each lookup and resolves its constructor
        // arguments from Koin.
        factoryOf(::GetProfileUseCase)

        factoryOf(::FetchEmployeeUseCase)

        // scopedOf keeps one ProfileBlockAnalytics per scope instance, shared by every consumer
        // until that scope closes.
        scopedOf(::ProfileBlockAnalytics)
    }
}
