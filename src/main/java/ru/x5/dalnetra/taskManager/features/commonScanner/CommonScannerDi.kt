/*
 * Builds the Koin module for the common scanner by pulling in its data, presentation,
 * print-settings and planogram-placement modules and registering two use cases.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner

import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module
import ru.x5.dalnetra.aura.common.features.print.settings.printSettingsModule
import ru.x5.dalnetra.taskManager.features.commonScanner.components.DefaultCommonScannerRootComponent
import ru.x5.dalnetra.taskManager.features.commonScanner.data.commonScannerDataModule
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.useCase.AddToPrintQueueUseCase
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.useCase.GetProductUseCase
import ru.x5.dalnetra.taskManager.features.commonScanner.presentation.commonScannerPresentationModule
import ru.x5.dalnetra.taskManager.features.products.placement.planogramPlacementModule

val commonScannerModule = module {

	includes(commonScannerDataModule)
	includes(commonScannerPresentationModule)
	includes(printSettingsModule)
	includes(planogramPlacementModule)

	// The use cases resolve only inside a DefaultCommonScannerRootComponent scope; factoryOf
	// builds a new instance on each request, filling constructor parameters from the graph.
	scope<DefaultCommonScannerRootComponent> {
		factoryOf(::GetProductUseCase)
		factoryOf(::AddToPrintQueueUseCase)
	}
}
