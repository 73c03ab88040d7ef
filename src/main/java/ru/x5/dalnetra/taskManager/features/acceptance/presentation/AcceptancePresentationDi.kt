package ru.x5.dalnetra.taskManager.features.acceptance.presentation

import org.koin.core.module.dsl.scopedOf
import org.koin.dsl.module
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.distributionCenterList.DefaultDCListComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletPositions.DefaultPalletPositionsComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.printReports.DefaultPrintReportsComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.searchPallet.DefaultSearchPalletComponent
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.arrivalList.GetPalletIdUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.arrivalList.GetScannedDCArrivalUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.arrivalList.LoadArrivalsUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.arrivalList.SubscribeOnDCArrivalsListUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.palletPositions.FetchPositionsUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.palletPositions.FetchProductFromGkUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.palletPositions.GetPalletWithPositionsUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.printReports.GetIncomingReportsUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.printReports.GetPrinterListUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.printReports.PrintIncomingReportsUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.searchPallet.SearchPalletsByPluUseCase

/**
 * The acceptance screens' use cases, each in its screen component's own Koin scope (the
 * components take them with `scope.inject()`).
 */
@Deprecated("")
val unaMigrationAcceptancePresentationModule = module {
    scope<DefaultDCListComponent> {
        scopedOf(::SubscribeOnDCArrivalsListUseCase)
        scopedOf(::LoadArrivalsUseCase)
        scopedOf(::GetScannedDCArrivalUseCase)
        scopedOf(::GetPalletIdUseCase)
    }
    scope<DefaultPalletPositionsComponent> {
        scopedOf(::GetPalletWithPositionsUseCase)
        scopedOf(::FetchPositionsUseCase)
        scopedOf(::FetchProductFromGkUseCase)
    }
    scope<DefaultSearchPalletComponent> {
        scopedOf(::SearchPalletsByPluUseCase)
    }
    scope<DefaultPrintReportsComponent> {
        scopedOf(::GetPrinterListUseCase)
        scopedOf(::GetIncomingReportsUseCase)
        scopedOf(::PrintIncomingReportsUseCase)
    }
}
