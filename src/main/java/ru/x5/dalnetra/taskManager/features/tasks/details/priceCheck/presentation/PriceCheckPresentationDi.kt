/*
 * Koin wiring for the price-check screens. PriceCheckPrintQueueStore is a single instance, while
 * each use case and analytics helper is scoped to one component instance. The task and scan
 * components therefore each get their own copies, and only the print queue store is shared between
 * them.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation

import org.koin.core.module.dsl.scopedOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.useCase.PrintPriceTagUseCase
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.useCase.FetchPrintersUseCase
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.useCase.SubscribeOnPrintSettingsUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.domain.useCase.TaskReassignUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.useCase.ApplyPriceCheckItemStatusUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.useCase.GetMobilePrinterStateUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.useCase.GetPriceCheckTaskUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.useCase.ResolveMobilePrintDecisionUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.useCase.ResolvePriceCheckFilterUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.useCase.ResolvePriceCheckScanTargetUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.analytics.PriceCheckAnalytics
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.component.scan.DefaultPriceCheckScanComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.component.task.DefaultPriceCheckTaskComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.component.task.PriceCheckPrintQueueStore

val priceCheckPresentationModule = module {
    // singleOf keeps one instance for the whole Koin context. Both components reach the same
    // store, and it outlives any component scope.
    singleOf(::PriceCheckPrintQueueStore)
    // Definitions in this block resolve only inside a scope tied to a
    // DefaultPriceCheckTaskComponent. scopedOf builds each one from its constructor, resolving the
    // constructor arguments from Koin.
    scope<DefaultPriceCheckTaskComponent> {
        scopedOf(::GetPriceCheckTaskUseCase)
        scopedOf(::ApplyPriceCheckItemStatusUseCase)
        scopedOf(::ResolvePriceCheckFilterUseCase)
        scopedOf(::PriceCheckAnalytics)
        scopedOf(::TaskReassignUseCase)
    }
    // The scan scope redeclares ApplyPriceCheckItemStatusUseCase and PriceCheckAnalytics. It gets
    // its own instances of these, not the ones in the task scope.
    scope<DefaultPriceCheckScanComponent> {
        scopedOf(::ResolvePriceCheckScanTargetUseCase)
        scopedOf(::ApplyPriceCheckItemStatusUseCase)
        // The print-settings, printer and price-tag use cases are declared only here, so they
        // resolve only in the scan scope.
        scopedOf(::SubscribeOnPrintSettingsUseCase)
        scopedOf(::FetchPrintersUseCase)
        scopedOf(::PrintPriceTagUseCase)
        scopedOf(::GetMobilePrinterStateUseCase)
        scopedOf(::ResolveMobilePrintDecisionUseCase)
        scopedOf(::PriceCheckAnalytics)
    }
}
