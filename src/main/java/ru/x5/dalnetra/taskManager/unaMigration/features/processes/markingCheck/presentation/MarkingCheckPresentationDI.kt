/*
 * Koin module that registers marking-check use cases, write-off use cases, an expiration-dates
 * product use case and screen analytics inside a scope tied to DefaultMarkingCheckScreenComponent.
 * Each definition yields one instance per scope instance, which is reused for every request made
 * through that scope.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markingCheck.presentation

import org.koin.core.module.dsl.scopedOf
import org.koin.dsl.module
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.domain.useCase.productInfo.FetchExpirationDatesProductUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markingCheck.presentation.analytics.MarkingCheckScreenAnalytics
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markingCheck.presentation.components.DefaultMarkingCheckScreenComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markingCheck.domain.useCase.FetchInnerMarkingProductUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.AddCisToWriteOffDocumentUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.BuildDataForWriteOffUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.CheckCisUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.FetchWriteOffUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.GetMerchandiseGroupUI2NameUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.GetWriteOffPositionsUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.SearchItemsWriteOffUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.SendWriteOffUseCase

@Deprecated("")
val markingCheckPresentationModule = module {

    // Definitions are visible only when resolved from a scope created for
    // DefaultMarkingCheckScreenComponent, and they are dropped when that scope closes.
    scope<DefaultMarkingCheckScreenComponent> {

        // scopedOf takes a constructor reference, so Koin resolves every constructor parameter
        // itself; a parameter type with no reachable definition fails when the instance is first
        // requested.
        scopedOf(::FetchInnerMarkingProductUseCase)
        scopedOf(::GetMerchandiseGroupUI2NameUseCase)
        scopedOf(::AddCisToWriteOffDocumentUseCase)
        scopedOf(::CheckCisUseCase)
        scopedOf(::FetchWriteOffUseCase)
        scopedOf(::SendWriteOffUseCase)
        scopedOf(::SearchItemsWriteOffUseCase)
        scopedOf(::GetWriteOffPositionsUseCase)
        scopedOf(::BuildDataForWriteOffUseCase)

        // Registered in this scope so the component gets it from the same scope as the write-off
        // use cases.
        scopedOf(::FetchExpirationDatesProductUseCase)

        scopedOf(::MarkingCheckScreenAnalytics)
    }
}
