/*
 * Registers a Koin module that builds the configuration use case inside the
 * DefaultQuickActionsBlockComponent scope. The repository is resolved from another part of the
 * graph.
 */
package ru.x5.dalnetra.features.main.quickActions.presentation

import org.koin.dsl.module
import ru.x5.dalnetra.features.main.quickActions.domain.repository.QuickActionsBlockRepository
import ru.x5.dalnetra.features.main.quickActions.domain.useCase.GetQuickActionsBlockConfigurationUseCase
import ru.x5.dalnetra.features.main.quickActions.presentation.components.DefaultQuickActionsBlockComponent

val quickActionsBlockPresentationModule = module {
    scope<DefaultQuickActionsBlockComponent> {
        // Scoped gives one use case instance for each component scope, and that instance is
        // dropped when the scope closes.
        scoped {
            GetQuickActionsBlockConfigurationUseCase(get<QuickActionsBlockRepository>())
        }
    }
}
