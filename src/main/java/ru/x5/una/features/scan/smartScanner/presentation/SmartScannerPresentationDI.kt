/*
 * Registers the route use case with Koin inside the SmartScannerViewModel scope, so each scope
 * gets its own instance, kept for as long as that scope lives.
 */
package ru.x5.una.features.scan.smartScanner.presentation

import org.koin.core.module.Module
import org.koin.dsl.module

import ru.x5.una.features.scan.smartScanner.domain.useCase.DefineSmartScannerRouteUseCase
import ru.x5.una.features.scan.smartScanner.presentation.screen.SmartScannerViewModel

public val smartScannerPresentationModule: Module = module {
    scope<SmartScannerViewModel> {
        scoped { DefineSmartScannerRouteUseCase() }
    }
}
