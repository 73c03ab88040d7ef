/*
 * Registers ten use cases as scoped Koin definitions tied to the scope of
 * DefaultMarkingCheckScreenComponent, mixing marking-check, write-off and expiration-date use
 * cases for that screen.
 */
package ru.x5.una.kmp.features.processes.markingCheck.presentation

import org.koin.core.module.dsl.scopedOf
import org.koin.dsl.module
import ru.x5.una.kmp.features.expirationDates.domain.usecase.productInfo.FetchExpirationDatesProductUseCase
import ru.x5.una.kmp.features.processes.markingCheck.domain.useCase.FetchInnerMarkingProductUseCase
import ru.x5.una.kmp.features.processes.writeOff.domain.useCase.AddCisToWriteOffDocumentUseCase
import ru.x5.una.kmp.features.processes.writeOff.domain.useCase.BuildDataForWriteOffUseCase
import ru.x5.una.kmp.features.processes.writeOff.domain.useCase.CheckCisUseCase
import ru.x5.una.kmp.features.processes.writeOff.domain.useCase.FetchWriteOffUseCase
import ru.x5.una.kmp.features.processes.writeOff.domain.useCase.GetMerchandiseGroupUI2NameUseCase
import ru.x5.una.kmp.features.processes.writeOff.domain.useCase.GetWriteOffPositionsUseCase
import ru.x5.una.kmp.features.processes.writeOff.domain.useCase.SearchItemsWriteOffUseCase
import ru.x5.una.kmp.features.processes.writeOff.domain.useCase.SendWriteOffUseCase

val markingCheckPresentationModule = module {
    // Each open scope of this component type gets its own single instance of every use case below,
    // released when that scope closes; resolving them with no such scope open fails.
    scope<DefaultMarkingCheckScreenComponent> {
        // scopedOf builds the instance through its constructor, resolving every constructor
        // parameter from Koin, so each dependency must be defined somewhere reachable.
        scopedOf(::FetchInnerMarkingProductUseCase)
        scopedOf(::GetMerchandiseGroupUI2NameUseCase)
        scopedOf(::AddCisToWriteOffDocumentUseCase)
        scopedOf(::CheckCisUseCase)
        scopedOf(::FetchWriteOffUseCase)
        scopedOf(::SendWriteOffUseCase)
        scopedOf(::SearchItemsWriteOffUseCase)
        scopedOf(::GetWriteOffPositionsUseCase)
        scopedOf(::BuildDataForWriteOffUseCase)
        scopedOf(::FetchExpirationDatesProductUseCase)
    }
}
