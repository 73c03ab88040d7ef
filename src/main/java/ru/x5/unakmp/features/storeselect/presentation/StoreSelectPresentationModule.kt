/*
 * Koin module that gives each DefaultStoreSelectStoreListComponent scope its own
 * FetchAllStoreSelectUseCase, built from the graph's StoreSelectRepository; it is not defined
 * outside that scope.
 */
package ru.x5.unakmp.features.storeselect.presentation

import org.koin.dsl.module

import ru.x5.unakmp.features.storeselect.domain.useCase.FetchAllStoreSelectUseCase
import ru.x5.unakmp.features.storeselect.presentation.components.storeList.DefaultStoreSelectStoreListComponent

internal val storeSelectPresentationModule = module {
    scope<DefaultStoreSelectStoreListComponent> {
        scoped {
            FetchAllStoreSelectUseCase(repository = get())
        }
    }
}
