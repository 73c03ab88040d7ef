/*
 * Registers, in a Koin module, the use cases that the top-task screen component relies on, all
 * inside a scope keyed to DefaultTopTaskComponent. Each entry is built from its constructor on
 * first request within a scope and reused for the rest of that scope's life, so one component
 * instance shares a single copy of each use case while another component instance gets its own.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation

import org.koin.core.module.dsl.scopedOf
import org.koin.dsl.module

import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.useCase.PrintPriceTagUseCase
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.useCase.SubscribeOnPriceTagsUseCase
import ru.x5.dalnetra.aura.common.features.print.settings.domain.useCase.FetchItemsLayoutsUseCase
import ru.x5.dalnetra.aura.common.features.print.settings.domain.useCase.FetchPrintersUseCase
import ru.x5.dalnetra.aura.common.features.print.settings.domain.useCase.SubscribeOnLayoutsUseCase
import ru.x5.dalnetra.aura.common.features.print.settings.domain.useCase.SubscribeOnPrintSettingsUseCase
import ru.x5.dalnetra.aura.common.features.print.settings.domain.useCase.SubscribeOnPrinterWithLayoutsUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.top.domain.useCase.BarcodeTypeUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.top.domain.useCase.ChangeTaskStateUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.top.domain.useCase.ChangeTopTaskItemUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.top.domain.useCase.GetScannedProductOrPriceTagUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.top.domain.useCase.LoadTopTaskUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.top.domain.useCase.SubscribeOnTaskUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.top.domain.useCase.SubscribeToPrintDataUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.top.domain.useCase.UpdateProductFromGkUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.top.domain.useCase.UpdateSelectedLayoutUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.top.domain.useCase.UpdateTaskAfterReassignedUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.task.DefaultTopTaskComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.domain.useCases.ReassignUseCase

/**
 * Marked deprecated, so Kotlin raises a warning at the default level wherever this module is
 * referenced.
 */
@Deprecated("")
val topTaskPresentationModule = module {
    // These definitions resolve only from a scope created for a DefaultTopTaskComponent, and they
    // are released when that scope is closed.
    scope<DefaultTopTaskComponent> {
        // scopedOf fills each constructor parameter through Koin's get() when the instance is
        // first created, so the order of these lines does not matter and a use case may depend on
        // one listed after it.
        scopedOf(::BarcodeTypeUseCase)
        scopedOf(::ChangeTaskStateUseCase)
        scopedOf(::ChangeTopTaskItemUseCase)
        scopedOf(::GetScannedProductOrPriceTagUseCase)
        scopedOf(::LoadTopTaskUseCase)
        scopedOf(::SubscribeOnTaskUseCase)
        scopedOf(::SubscribeToPrintDataUseCase)
        scopedOf(::UpdateProductFromGkUseCase)
        scopedOf(::UpdateSelectedLayoutUseCase)
        scopedOf(::UpdateTaskAfterReassignedUseCase)
        // The print-settings and price-tag use cases from the common print feature are scoped here
        // as well, so this component gets its own instances, kept apart from those in any other
        // scope that declares them.
        scopedOf(::SubscribeOnLayoutsUseCase)
        scopedOf(::SubscribeOnPrinterWithLayoutsUseCase)
        scopedOf(::SubscribeOnPrintSettingsUseCase)
        scopedOf(::SubscribeOnPriceTagsUseCase)
        scopedOf(::FetchPrintersUseCase)
        scopedOf(::FetchItemsLayoutsUseCase)
        scopedOf(::PrintPriceTagUseCase)
        scopedOf(::ReassignUseCase)
    }
}
