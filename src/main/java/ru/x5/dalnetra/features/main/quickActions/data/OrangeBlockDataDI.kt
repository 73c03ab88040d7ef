/*
 * Koin module that supplies a new QuickActionsBlockRepositoryImpl on every request, exposed only
 * as the QuickActionsBlockRepository interface.
 */
package ru.x5.dalnetra.features.main.quickActions.data

import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.bind
import org.koin.dsl.module

import ru.x5.dalnetra.features.main.quickActions.data.repository.QuickActionsBlockRepositoryImpl
import ru.x5.dalnetra.features.main.quickActions.domain.repository.QuickActionsBlockRepository

val quickActionsBlockDataModule = module {
    // factoryOf resolves the UserInfoStorage constructor argument from the Koin graph.
    factoryOf(::QuickActionsBlockRepositoryImpl) bind QuickActionsBlockRepository::class
}
