/*
 * Registers the schedule use cases in a Koin module, scoped to the default schedule component.
 */
package ru.x5.dalnetra.features.schedule.presentation

import org.koin.core.module.dsl.scopedOf
import org.koin.dsl.module

import ru.x5.dalnetra.aura.features.schedule.domain.useCase.GetNearestVacationUseCase
import ru.x5.dalnetra.aura.features.schedule.domain.useCase.GetScheduleUseCase
import ru.x5.dalnetra.features.schedule.presentation.components.ScheduleComponent

val schedulePresentationModule = module {
    scope<ScheduleComponent.DefaultScheduleComponent> {
        // scopedOf builds each use case through its constructor, creating one instance per
        // component scope.
        scopedOf(::GetNearestVacationUseCase)
        scopedOf(::GetScheduleUseCase)
    }
}
