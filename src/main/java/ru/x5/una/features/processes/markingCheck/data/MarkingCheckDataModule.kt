/*
 * Binds the marking check repository interface to its implementation in Koin.
 */
package ru.x5.una.features.processes.markingCheck.data

import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.x5.una.features.processes.markingCheck.data.repository.MarkingCheckRepositoryImpl
import ru.x5.una.kmp.features.processes.markingCheck.domain.repository.MarkingCheckRepository

/**
 * Модуль для работы с данными компонента проверки маркировки
 */
val markingCheckDataModule: Module = module {
    // As a factory, this creates a new instance on each injection rather than sharing one.
    factory {
        // All three constructor arguments are resolved by type from other loaded modules.
        MarkingCheckRepositoryImpl(
            get(),
            get(),
            get()
        )
    } bind MarkingCheckRepository::class
}
