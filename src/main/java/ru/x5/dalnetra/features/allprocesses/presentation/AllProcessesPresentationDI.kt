/*
 * Koin module, not created at start, that registers the all-processes use cases in the
 * UnaMigrationDefaultAllProcessesComponent scope. Each scope instance gets its own copies of these
 * definitions, and they are dropped when that scope closes.
 */
package ru.x5.dalnetra.features.allprocesses.presentation

import org.koin.core.module.Module
import org.koin.dsl.module

import ru.x5.dalnetra.features.allprocesses.domain.useCase.FilterProcessesByFeatureFlagUseCase
import ru.x5.dalnetra.features.allprocesses.domain.useCase.FilterProcessesByPlatformUseCase
import ru.x5.dalnetra.features.allprocesses.domain.useCase.UnaMigrationFetchAllProcessesUseCase
import ru.x5.dalnetra.features.allprocesses.domain.useCase.UnaMigrationUpdatePrimaryProcessesOrderUseCase
import ru.x5.dalnetra.features.allprocesses.presentation.components.UnaMigrationDefaultAllProcessesComponent

public val unaMigrationAllProcessesPresentationModule: Module = module(createdAtStart = false) {
    scope<UnaMigrationDefaultAllProcessesComponent> {
        scoped <UnaMigrationFetchAllProcessesUseCase> { UnaMigrationFetchAllProcessesUseCase(get(), get(), get()) }
        // The second get() resolves the FilterProcessesByPlatformUseCase declared below. Koin
        // resolves definitions when they are requested, so their order inside the scope block does
        // not matter.
        scoped <UnaMigrationUpdatePrimaryProcessesOrderUseCase> { UnaMigrationUpdatePrimaryProcessesOrderUseCase(get(), get()) }
        scoped { FilterProcessesByPlatformUseCase() }
        scoped <FilterProcessesByFeatureFlagUseCase> { FilterProcessesByFeatureFlagUseCase(get()) }
    }
}
