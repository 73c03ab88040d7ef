/*
 * Declares a Koin module that gives each of the three price tag verification components (list,
 * document and scanner) its own scope of analytics and use case objects. Each scopedOf builds its
 * object from the referenced constructor, with Koin supplying the constructor parameters, and
 * keeps one instance per scope, so the object lives as long as that component's scope. No
 * definition here is shared between scopes.
 */
package ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation

import org.koin.core.module.dsl.scopedOf
import org.koin.dsl.module

import ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.useCase.PrintPriceTagUseCase
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.useCase.FetchPrintersUseCase
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.useCase.SubscribeOnPrintSettingsUseCase
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.domain.useCase.CreateVerificationUseCase
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.domain.useCase.GetPriceTagsDocumentsUseCase
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.domain.useCase.GetPriceTagsPositionsUseCase
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.domain.useCase.UpdateVerificationPositionUseCase
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.domain.useCase.VerificationReleaseUseCase
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.domain.useCase.VerifyAndCreatePositionUseCase
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.document.DefaultPriceTagsVerificationDocumentComponent
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.document.analytics.PriceTagsVerificationDocumentAnalytics
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.list.DefaultPriceTagsVerificationListComponent
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.list.analytics.PriceTagsVerificationListAnalytics
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.scanner.DefaultPriceTagsVerificationScannerComponent
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.scanner.analytics.PriceTagsVerificationScannerAnalytics

val priceTagsVerificationV2PresentationModule = module {
    // Only a scope opened for a DefaultPriceTagsVerificationListComponent can resolve these two
    // definitions from this module.
    scope<DefaultPriceTagsVerificationListComponent> {
        scopedOf(::PriceTagsVerificationListAnalytics)
        scopedOf(::GetPriceTagsDocumentsUseCase)
    }

    scope<DefaultPriceTagsVerificationDocumentComponent> {
        scopedOf(::PriceTagsVerificationDocumentAnalytics)
        scopedOf(::GetPriceTagsPositionsUseCase)
        // VerificationReleaseUseCase is declared again in the scanner scope, so the document and
        // scanner components each get a separate instance.
        scopedOf(::VerificationReleaseUseCase)
    }

    scope<DefaultPriceTagsVerificationScannerComponent> {
        scopedOf(::PriceTagsVerificationScannerAnalytics)
        // Verification creation and position updates are declared only in the scanner scope.
        scopedOf(::CreateVerificationUseCase)
        scopedOf(::VerifyAndCreatePositionUseCase)
        scopedOf(::VerificationReleaseUseCase)
        scopedOf(::UpdateVerificationPositionUseCase)
        // The printer and print settings use cases come from the shared print feature but are
        // scoped here, so each scanner scope builds its own instances.
        scopedOf(::FetchPrintersUseCase)
        scopedOf(::SubscribeOnPrintSettingsUseCase)
        scopedOf(::PrintPriceTagUseCase)
    }
}
