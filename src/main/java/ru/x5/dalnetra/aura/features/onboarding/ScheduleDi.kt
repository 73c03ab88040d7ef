/*
 * Combines the schedule data and presentation bindings into one Koin module, which is placed in
 * the onboarding package and marked deprecated.
 */
package ru.x5.dalnetra.aura.features.onboarding

import org.koin.dsl.module
import ru.x5.dalnetra.aura.features.schedule.data.scheduleDataModule
import ru.x5.dalnetra.features.schedule.presentation.schedulePresentationModule

@Deprecated("")
val scheduleModule = module {
    includes(scheduleDataModule)
    includes(schedulePresentationModule)
}
