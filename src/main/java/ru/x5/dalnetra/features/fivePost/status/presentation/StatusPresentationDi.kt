/*
 * Registers sixteen use cases with Koin for injection into DefaultStatusComponent. All are bound
 * inside that component's scope, and each is a factory, so every lookup builds a fresh instance
 * whose constructor parameters Koin resolves from the same scope or its parents.
 */
package ru.x5.dalnetra.features.fivePost.status.presentation

import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module
import ru.x5.dalnetra.features.fivePost.status.domain.usecase.BarcodePrintResultUseCase
import ru.x5.dalnetra.features.fivePost.status.domain.usecase.ChangeShelfUseCase
import ru.x5.dalnetra.features.fivePost.status.domain.usecase.CheckCargoPackingUseCase
import ru.x5.dalnetra.features.fivePost.status.domain.usecase.GenerateBarcodeUseCase
import ru.x5.dalnetra.features.fivePost.status.domain.usecase.GetDeliveryInfoUseCase
import ru.x5.dalnetra.features.fivePost.status.domain.usecase.GetPointInfoUseCase
import ru.x5.dalnetra.features.fivePost.status.domain.usecase.GetPrintersUseCase
import ru.x5.dalnetra.features.fivePost.status.domain.usecase.GetShelvesUseCase
import ru.x5.dalnetra.features.fivePost.status.domain.usecase.GetShipmentMessageUseCase
import ru.x5.dalnetra.features.fivePost.status.domain.usecase.GetStatusUseCase
import ru.x5.dalnetra.features.fivePost.status.domain.usecase.LinkBarcodeUseCase
import ru.x5.dalnetra.features.fivePost.status.domain.usecase.ObtainCheckUseCase
import ru.x5.dalnetra.features.fivePost.status.domain.usecase.ObtainRejectUseCase
import ru.x5.dalnetra.features.fivePost.status.domain.usecase.ObtainUseCase
import ru.x5.dalnetra.features.fivePost.status.domain.usecase.PrintCargoBarcodeUseCase
import ru.x5.dalnetra.features.fivePost.status.domain.usecase.UnlinkBarcodeUseCase
import ru.x5.dalnetra.features.fivePost.status.presentation.component.DefaultStatusComponent

/**
 * Declared public so code outside this package can include it in the module list when Koin starts.
 */
public val statusPresentationModule: Module = module {
    // These definitions resolve only from a Koin scope created for a DefaultStatusComponent, so
    // requesting one of these use cases outside such a scope fails with a missing-definition
    // error.
    scope<DefaultStatusComponent> {
        // factoryOf takes the constructor reference and fills each constructor parameter with
        // get(). A parameter added to a use case therefore needs a matching definition somewhere
        // in the graph, or the failure appears at lookup time rather than at startup.
        factoryOf(::GetPointInfoUseCase)
        factoryOf(::GetStatusUseCase)
        factoryOf(::GetDeliveryInfoUseCase)
        factoryOf(::ObtainUseCase)
        factoryOf(::ObtainCheckUseCase)
        factoryOf(::ObtainRejectUseCase)
        factoryOf(::GetShelvesUseCase)
        factoryOf(::ChangeShelfUseCase)
        factoryOf(::GetShipmentMessageUseCase)
        factoryOf(::GenerateBarcodeUseCase)
        factoryOf(::GetPrintersUseCase)
        factoryOf(::PrintCargoBarcodeUseCase)
        factoryOf(::BarcodePrintResultUseCase)
        factoryOf(::CheckCargoPackingUseCase)
        factoryOf(::LinkBarcodeUseCase)
        factoryOf(::UnlinkBarcodeUseCase)
    }
}
