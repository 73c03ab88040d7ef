/*
 * Registers Koin definitions for the local inventory schedule screens, grouping each use case and
 * analytics helper under a scope keyed by the component class that uses it. A definition here can
 * be resolved only inside a scope of that component type. Each scope instance builds and caches
 * its own objects on first request, so different component scopes do not share these instances.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation

import org.koin.core.module.dsl.scopedOf
import org.koin.dsl.module
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.domain.usecase.ActivateLocalInventoryUseCase
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.domain.usecase.CreateLocalInventoryByCategoryUseCase
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.domain.usecase.CreateLocalInventoryByReasonUseCase
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.domain.usecase.GetCategoriesUseCase
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.domain.usecase.GetDailyScheduleUseCase
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.domain.usecase.GetReasonListUseCase
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.analytics.CreateManualLocalInventoryAnalytics
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.analytics.LocalInventoryScheduleAnalytics
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.activation.DefaultActivationInventoryBottomSheetComponent
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.confirmCreate.DefaultConfirmCreateBottomSheetComponent
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.create.category.DefaultCreateLocalInventoryByCategoryComponent
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.create.reason.DefaultCreateLocalInventoryByReasonComponent
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.reasonSelect.DefaultReasonSelectBottomSheetComponent
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.schedule.DefaultDayScheduleComponent
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.schedule.DefaultLocalInventoryScheduleComponent
import ru.x5.dalnetra.taskManager.features.tasks.shortPolling.domain.usecase.PollStatusUseCase

/**
 * Top-level module value that takes effect only once it is handed to Koin's module loading.
 */
val localInventorySchedulePresentationModule = module {
    scope<DefaultLocalInventoryScheduleComponent> {
        // PollStatusUseCase is scoped here, so the schedule component gets its own polling
        // instance that lives as long as its scope.
        scopedOf(::PollStatusUseCase)
        scopedOf(::LocalInventoryScheduleAnalytics)
    }

    scope<DefaultDayScheduleComponent> {
        scopedOf(::GetDailyScheduleUseCase)
        // Same analytics class as in the schedule scope, declared again because a scoped
        // definition is visible only within its own scope; this scope gets a separate instance.
        scopedOf(::LocalInventoryScheduleAnalytics)
    }

    scope<DefaultActivationInventoryBottomSheetComponent> {
        scopedOf(::ActivateLocalInventoryUseCase)
        scopedOf(::LocalInventoryScheduleAnalytics)
    }

    scope<DefaultCreateLocalInventoryByCategoryComponent> {
        scopedOf(::GetCategoriesUseCase)
        scopedOf(::CreateManualLocalInventoryAnalytics)
    }

    scope<DefaultConfirmCreateBottomSheetComponent> {
        // Confirmation both creates by category and activates, so it needs both use cases; the
        // ActivateLocalInventoryUseCase here is a different instance from the one in the
        // activation sheet scope.
        scopedOf(::CreateLocalInventoryByCategoryUseCase)
        scopedOf(::ActivateLocalInventoryUseCase)
        scopedOf(::CreateManualLocalInventoryAnalytics)
    }

    scope<DefaultReasonSelectBottomSheetComponent> {
        // The reason selection and creation-by-reason scopes each register only their use case and
        // no analytics class.
        scopedOf(::GetReasonListUseCase)
    }

    scope<DefaultCreateLocalInventoryByReasonComponent> {
        scopedOf(::CreateLocalInventoryByReasonUseCase)
    }
}
