/*
 * Registers the print queue repository for Koin injection under its domain interface.
 */
package ru.x5.dalnetra.features.reMain.quickActions.data

import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.bind
import org.koin.dsl.module

import ru.x5.dalnetra.features.reMain.quickActions.data.repository.PrintQueueRepositoryImpl
import ru.x5.dalnetra.features.reMain.quickActions.domain.repository.PrintQueueRepository

val quickActionsBlockDataModule = module {
    // factoryOf builds a new PrintQueueRepositoryImpl for each request and resolves its
    // PriceTagDao from the graph; bind lets callers ask for PrintQueueRepository.
    factoryOf(::PrintQueueRepositoryImpl) bind PrintQueueRepository::class
}
