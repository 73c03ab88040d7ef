/*
 * Registers the bakery task feature's use cases and analytics helpers in a Koin module. Use cases
 * are factories, so each injection builds a fresh instance, with its repositories resolved from
 * the container at that moment. The two analytics classes are scoped to their components, so each
 * component scope shares one instance that lives as long as that scope.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation

import org.koin.dsl.module
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.repository.BakeryTaskRepository
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.usecase.position.FilterBakeryPositionsUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.usecase.position.GetBakeryPositionDetailsUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.usecase.position.GroupBakeryPositionsUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.usecase.task.PrintBakeryTaskUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.usecase.task.StartBakeryTaskUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.usecase.task.complete.CompleteBakeryTaskUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.position.analytics.BakeryPositionAnalytics
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.position.component.DefaultBakeryPositionComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task.DefaultBakeryTaskComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task.analytics.BakeryTaskAnalytics
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.domain.repository.TasksRepository
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.domain.useCase.TaskReassignUseCase
import ru.x5.dalnetra.taskManager.features.tasks.shortPolling.domain.repository.TransactionRepository
import ru.x5.dalnetra.taskManager.features.tasks.shortPolling.domain.usecase.PollStatusUseCase

val bakeryPresentationModule = module {
    factory { StartBakeryTaskUseCase(get<BakeryTaskRepository>()) }
    // PollStatusUseCase is declared further down, which still works because Koin resolves get()
    // only when this factory runs, not when the module is built.
    factory { PrintBakeryTaskUseCase(get<BakeryTaskRepository>(), get<PollStatusUseCase>()) }
    factory { CompleteBakeryTaskUseCase(get<BakeryTaskRepository>()) }
    factory { TaskReassignUseCase(get<TasksRepository>()) }
    factory { PollStatusUseCase(get<TransactionRepository>()) }
    factory { FilterBakeryPositionsUseCase() }
    factory { GroupBakeryPositionsUseCase() }
    factory { GetBakeryPositionDetailsUseCase(get<BakeryTaskRepository>()) }

    // Only a scope tied to a DefaultBakeryTaskComponent can resolve BakeryTaskAnalytics; a get()
    // from the root container finds no definition for it.
    scope<DefaultBakeryTaskComponent> {
        scoped {
            BakeryTaskAnalytics(
                get<Analytics>()
            )
        }
    }
    // Same pattern for positions: one BakeryPositionAnalytics per position component scope,
    // dropped when that scope closes.
    scope<DefaultBakeryPositionComponent> {
        scoped {
            BakeryPositionAnalytics(
                get<Analytics>()
            )
        }
    }
}
