/*
 * Registers with Koin the use cases and analytics object used by the single-scan component,
 * covering product lookup, permissions, printing, markdown, write-off and local stocktaking. One
 * use case is a factory at module level. All the others are scoped to DefaultSingleScanComponent,
 * so each component scope gets its own instances, which live as long as that scope does. Koin
 * builds each one from its constructor reference and resolves the constructor's parameters from
 * the same scope, falling back to the root.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.presentation

import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.scopedOf
import org.koin.dsl.module
import ru.x5.dalnetra.aura.common.features.permissions.domain.HasPermissionUseCase
import ru.x5.dalnetra.aura.common.features.print.settings.domain.useCase.SubscribeOnPrintersUseCase
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.useCase.AddOrUpdateProductUseCase
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.useCase.AddPositionsToLocalStocktakingUseCase
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.useCase.AddProductToLocalStocktakingUseCase
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.useCase.AddToPrintQueueUseCase
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.useCase.CheckLocalStocktakingRestrictionsUseCase
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.useCase.FindLocalStocktakingPositionsUseCase
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.useCase.GetOrCreateLocalStocktakingUseCase
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.useCase.GetProductUseCase
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.useCase.GetSingleScanConfigurationUseCase
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.useCase.IsScannerSgCheckEnabledUseCase
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.useCase.LoadMovementItemsUseCase
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.useCase.ResolveLocalStocktakingDependenciesUseCase
import ru.x5.dalnetra.taskManager.features.commonScanner.presentation.components.DefaultSingleScanComponent
import ru.x5.dalnetra.taskManager.features.commonScanner.presentation.components.analytics.SingleScanComponentAnalytics
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.usecases.AddOrUpdateMarkdownProductUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.AddProductToWriteOffUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.BuildDataForWriteOffUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.CreateWriteOffDocumentPositionUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.CreateWriteOffUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.FetchWriteOffUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.GetMerchandiseGroupUI2NameUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.GetWriteOffPositionsUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.GetWriteOffReasonsUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.SearchItemsForWriteOffByReasonUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.SearchItemsWriteOffUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.SendWriteOffUseCase

/**
 * This module has to be loaded together with the modules that provide these constructors' own
 * dependencies. Otherwise resolution fails the first time a component asks for one of them.
 */
val commonScannerPresentationModule: Module = module {
    // This is defined outside the scope, so it can be resolved without a
    // DefaultSingleScanComponent scope, and every request creates a new instance.
    factoryOf(::IsScannerSgCheckEnabledUseCase)
    // Definitions in this block can only be resolved from a Koin scope linked to a
    // DefaultSingleScanComponent. Within one scope, each type is created on its first request and
    // then reused, and another component's scope gets separate instances.
    scope<DefaultSingleScanComponent> {
        scopedOf(::GetProductUseCase)
        scopedOf(::GetSingleScanConfigurationUseCase)
        // These come from the shared common features but are scoped here as well, so inside this
        // scope the scoped definition is the one that gets resolved.
        scopedOf(::HasPermissionUseCase)
        scopedOf(::AddOrUpdateProductUseCase)
        scopedOf(::LoadMovementItemsUseCase)
        scopedOf(::SubscribeOnPrintersUseCase)
        scopedOf(::AddToPrintQueueUseCase)
        scopedOf(::AddOrUpdateMarkdownProductUseCase)
        scopedOf(::SingleScanComponentAnalytics)
        // Write-off use cases from the migration package. Because they share one scope, a use case
        // that takes another of them as a constructor parameter gets the scope's existing
        // instance.
        scopedOf(::FetchWriteOffUseCase)
        scopedOf(::SendWriteOffUseCase)
        scopedOf(::SearchItemsWriteOffUseCase)
        scopedOf(::GetWriteOffPositionsUseCase)
        scopedOf(::BuildDataForWriteOffUseCase)
        scopedOf(::GetMerchandiseGroupUI2NameUseCase)
        scopedOf(::CreateWriteOffUseCase)
        scopedOf(::CreateWriteOffDocumentPositionUseCase)
        scopedOf(::SearchItemsForWriteOffByReasonUseCase)
        scopedOf(::GetWriteOffReasonsUseCase)
        scopedOf(::AddProductToWriteOffUseCase)
        // Local stocktaking use cases are grouped here. Since all of them are scoped, a chain such
        // as resolving dependencies and then adding positions shares one instance per component.
        scopedOf(::FindLocalStocktakingPositionsUseCase)
        scopedOf(::CheckLocalStocktakingRestrictionsUseCase)
        scopedOf(::ResolveLocalStocktakingDependenciesUseCase)
        scopedOf(::GetOrCreateLocalStocktakingUseCase)
        scopedOf(::AddPositionsToLocalStocktakingUseCase)
        scopedOf(::AddProductToLocalStocktakingUseCase)
    }
}
