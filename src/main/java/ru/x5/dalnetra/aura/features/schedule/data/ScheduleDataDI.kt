/*
 * Koin module that supplies ScheduleRepository as a ScheduleRepositoryImpl.
 */
package ru.x5.dalnetra.aura.features.schedule.data

import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

import ru.x5.dalnetra.aura.features.schedule.data.repository.ScheduleRepositoryImpl
import ru.x5.dalnetra.aura.features.schedule.domain.repository.ScheduleRepository

val scheduleDataModule: Module = module {
    // factory rather than single, so every injection builds a fresh instance; both constructor
    // arguments are resolved from the Koin graph by their parameter types.
    factory {
        ScheduleRepositoryImpl(
            get(),
            get()
        )
    } bind ScheduleRepository::class
}
