/*
 * Registers the two local inventory use cases with Koin, each built around a repository resolved
 * from the same container.
 */
package ru.x5.dalnetra.reporting.presentation.components.di

import org.koin.dsl.module
import ru.x5.dalnetra.reporting.domain.tsAll.localInventory.detail.repository.LocalInventoryDetailRepository
import ru.x5.dalnetra.reporting.domain.tsAll.localInventory.detail.usecase.LoadLocalInventoryPageUseCase
import ru.x5.dalnetra.reporting.domain.tsAll.localInventory.widget.repository.LocalInventoryRepository
import ru.x5.dalnetra.reporting.domain.tsAll.localInventory.widget.usecase.LoadLocalInventoryUseCase

val localInventoryPresentationModule = module {

    // As a factory, every request yields a new use case; if no loaded module provides the
    // repository, resolution fails at runtime.
    factory{
        LoadLocalInventoryUseCase(
            localInventoryRepository = get<LocalInventoryRepository>()
        )
    }

    factory{
        LoadLocalInventoryPageUseCase(
           localInventoryDetailRepository = get<LocalInventoryDetailRepository>()
        )
    }


}
