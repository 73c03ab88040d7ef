/*
 * Registers Koin dependency definitions for two component scopes, so each component's scope
 * supplies its own analytics and use-case instances. Constructor parameters of each definition are
 * resolved by Koin from the surrounding graph.
 */
package ru.x5.dalnetra.taskManager.features.mainBlock.presentation

import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.scopedOf
import org.koin.dsl.module
import ru.x5.dalnetra.taskManager.features.mainBlock.domain.usecase.TasksBlockFetchMainInfoUseCase
import ru.x5.dalnetra.taskManager.features.mainBlock.presentation.analytics.TasksBlockComponentAnalytics
import ru.x5.dalnetra.taskManager.features.mainBlock.presentation.component.DefaultTasksBlockComponent
import ru.x5.dalnetra.taskManager.features.mainBlock.presentation.component.digitalCoreCard.DefaultDigitalCoreCardComponent
import ru.x5.dalnetra.taskManager.features.mainBlock.presentation.component.digitalCoreCard.analytics.DigitalCoreCardAnalytics
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.domain.usecase.GetHiddenTaskTypesUseCase
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.domain.usecase.IcqSurveyFeatureToggleUseCase
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.domain.usecase.TaskInfoFeatureToggleUseCase

val tasksBlockPresentationModule = module {
    // Definitions in this block resolve only inside a scope tied to a DefaultTasksBlockComponent.
    scope<DefaultTasksBlockComponent> {
        // Factory, so every request yields a new instance, unlike the scoped definitions below.
        factoryOf(::TasksBlockFetchMainInfoUseCase)
        // Scoped definitions keep one instance per scope, shared until that scope closes.
        scopedOf(::TasksBlockComponentAnalytics)
        scopedOf(::TaskInfoFeatureToggleUseCase)
        scopedOf(::IcqSurveyFeatureToggleUseCase)
        scopedOf(::GetHiddenTaskTypesUseCase)
    }
    // Separate scope, so its analytics instance is not shared with the tasks block scope.
    scope<DefaultDigitalCoreCardComponent> {
        scopedOf(::DigitalCoreCardAnalytics)
    }
}
