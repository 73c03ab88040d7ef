/*
 * Binds CategoryRepositoryImpl to CategoryRepository in Koin and includes the database module,
 * which supplies its DAO.
 */
package ru.x5.dalnetra.aura.common.features.categories.data

import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.bind
import org.koin.dsl.module

import ru.x5.dalnetra.aura.common.database.databaseModule
import ru.x5.dalnetra.aura.common.features.categories.data.repository.CategoryRepositoryImpl
import ru.x5.dalnetra.aura.common.features.categories.domain.repository.CategoryRepository

val categoryDataModule = module {
    includes(databaseModule)
    // Registered as a factory, so each injection creates a new repository.
    factoryOf(::CategoryRepositoryImpl) bind CategoryRepository::class
}
