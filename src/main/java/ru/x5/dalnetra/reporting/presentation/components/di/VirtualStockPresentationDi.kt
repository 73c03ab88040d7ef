/*
 * Koin module registering the virtual stock widget and table-info loaders as factories over their
 * repositories.
 */
package ru.x5.dalnetra.reporting.presentation.components.di

import org.koin.dsl.module
import ru.x5.dalnetra.reporting.domain.tsx.virtualStock.detail.repository.VirtualStockDetailRepository
import ru.x5.dalnetra.reporting.domain.tsx.virtualStock.detail.usecase.LoadVirtualStockTableInfo
import ru.x5.dalnetra.reporting.domain.tsx.virtualStock.widget.repository.VirtualStockRepository
import ru.x5.dalnetra.reporting.domain.tsx.virtualStock.widget.usecase.LoadVirtualStockWidgetUseCase

internal val virtualStockPresentationModule = module {

    factory { LoadVirtualStockWidgetUseCase(get<VirtualStockRepository>()) }
    // Like the widget loader, LoadVirtualStockTableInfo is created anew for each injection and
    // needs a VirtualStockDetailRepository definition in a loaded Koin module.
    factory { LoadVirtualStockTableInfo(get<VirtualStockDetailRepository>()) }
}
