/*
 * Binds DebugMenuRepository to DebugMenuRepositoryImpl as a Koin factory, so each injection builds
 * a new instance through its constructor.
 */
package ru.x5.dalnetra.aura.features.debugMenu.data

import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.x5.dalnetra.aura.features.debugMenu.data.repository.DebugMenuRepositoryImpl
import ru.x5.dalnetra.aura.features.debugMenu.domain.repository.DebugMenuRepository

val debugMenuDataModule = module {
    factoryOf(::DebugMenuRepositoryImpl) bind DebugMenuRepository::class
}
