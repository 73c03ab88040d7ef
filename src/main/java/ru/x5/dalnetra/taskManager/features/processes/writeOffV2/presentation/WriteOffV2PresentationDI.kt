/*
 * Wires the write-off screens into Koin dependency injection by giving each screen component type
 * its own scope and declaring inside it, with scopedOf, the analytics helper and use cases that
 * screen needs. A class listed under several scopes is declared separately in each, so every
 * component scope builds and keeps its own instance rather than sharing one across screens. Koin
 * resolves each constructor parameter when the instance is first requested, looking in the same
 * scope and then in the definitions visible to it, so collaborators such as repositories must be
 * declared in some loaded module.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation

import org.koin.core.module.dsl.scopedOf
import org.koin.dsl.module
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.useCase.AddWithoutCisToWriteOffDocumentUseCase
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.useCase.CreateWriteOffDocumentPositionsUseCase
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.useCase.CreateWriteOffUseCase
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.useCase.DeleteWriteOffDocumentPositionsUseCase
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.useCase.DeleteWriteOffDocumentUseCase
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.useCase.FetchWriteOffUseCase
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.useCase.FindWriteOffDocumentForUpdateUseCase
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.useCase.GetMerchantGroupsUseCase
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.useCase.GetProductIngredientInfoUseCase
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.useCase.GetProductMarkingInfoUseCase
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.useCase.GetTopFrovWriteOffProductsUseCase
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.useCase.GetWriteOffDocumentPositionsUseCase
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.useCase.GetWriteOffDocumentUseCase
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.useCase.GetWriteOffReasonsUseCase
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.useCase.GetWriteOffTypesUseCase
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.useCase.ReleaseWriteOffDocumentUseCase
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.useCase.SearchItemsByNameUseCase
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.useCase.SearchItemsWriteOffUseCase
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.useCase.UpdateWriteOffPositionUseCase
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.useCase.UpdateWriteOffUseCase
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.choiceGroup.DefaultWriteOffChoiceGroupComponent
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.create.DefaultWriteOffCreateComponent
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.detail.DefaultWriteOffDetailComponent
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.detail.analytics.WriteOffDocumentAnalytics
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list.DefaultWriteOffListComponent
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list.analytics.WriteOffListDocumentsAnalytics
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.position.DefaultWriteOffPositionComponent
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.position.analytics.WriteOffPositionAnalytics
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.scanner.DefaultWriteOffScannerComponent
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.scanner.analytics.WriteOffScannerAnalytics
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.searchDocument.DefaultWriteOffDocumentSearchComponent
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.searchProduct.DefaultWriteOffSearchProductComponent

/**
 * Takes effect only once this value is passed to Koin at start-up or through loadModules.
 */
val writeOffV2PresentationModule = module {
    /* список документов списания */
    scope<DefaultWriteOffListComponent> {
        // Built lazily on the first request inside a list component's scope, then reused by that
        // scope until the scope is closed.
        scopedOf(::WriteOffListDocumentsAnalytics)

        // Fetching and releasing documents are also declared in the document search scope, which
        // gets separate instances.
        scopedOf(::FetchWriteOffUseCase)
        scopedOf(::ReleaseWriteOffDocumentUseCase)
        // Item search, marking info and finding a document for update appear together again in the
        // scanner and product search scopes, so each of those screens holds its own copies.
        scopedOf(::SearchItemsWriteOffUseCase)
        scopedOf(::GetProductMarkingInfoUseCase)
        scopedOf(::FindWriteOffDocumentForUpdateUseCase)
    }

    /* создание документа списания */
    scope<DefaultWriteOffCreateComponent> {
        // Write-off types are declared only here, while reasons are also declared in the position
        // and document search scopes.
        scopedOf(::GetWriteOffTypesUseCase)
        scopedOf(::GetWriteOffReasonsUseCase)
        // Document creation is also declared in the position scope, with a separate instance
        // there.
        scopedOf(::CreateWriteOffUseCase)
    }

    /* сканер */
    scope<DefaultWriteOffScannerComponent> {
        // Tied to the scanner component's scope and dropped when that scope closes.
        scopedOf(::WriteOffScannerAnalytics)

        scopedOf(::SearchItemsWriteOffUseCase)
        scopedOf(::GetProductMarkingInfoUseCase)
        scopedOf(::FindWriteOffDocumentForUpdateUseCase)
    }

    /* поиск продукта */
    scope<DefaultWriteOffSearchProductComponent> {
        // The product search scope declares the scanner's analytics class too, and gets its own
        // instance rather than the one held by the scanner scope.
        scopedOf(::WriteOffScannerAnalytics)

        // Search by name and the top-products lookup are declared only in this scope.
        scopedOf(::SearchItemsByNameUseCase)
        scopedOf(::SearchItemsWriteOffUseCase)
        scopedOf(::GetProductMarkingInfoUseCase)
        scopedOf(::FindWriteOffDocumentForUpdateUseCase)
        scopedOf(::GetTopFrovWriteOffProductsUseCase)
    }

    /* детали документа */
    scope<DefaultWriteOffDetailComponent> {
        // The detail screen has its own analytics class, separate from the list and position ones.
        scopedOf(::WriteOffDocumentAnalytics)

        scopedOf(::GetWriteOffDocumentUseCase)
        scopedOf(::GetWriteOffDocumentPositionsUseCase)
        // Deleting a whole document and deleting its positions are declared only in this scope.
        scopedOf(::DeleteWriteOffDocumentUseCase)
        scopedOf(::ReleaseWriteOffDocumentUseCase)
        scopedOf(::DeleteWriteOffDocumentPositionsUseCase)
        scopedOf(::SearchItemsWriteOffUseCase)
        // Updating the document is declared only here; position updates are declared in the
        // position scope.
        scopedOf(::UpdateWriteOffUseCase)
        scopedOf(::GetProductMarkingInfoUseCase)
    }

    /* позиция списания */
    scope<DefaultWriteOffPositionComponent> {
        // The position scope declares the most dependencies, covering reading the document and its
        // positions, creating documents and positions, and updating positions.
        scopedOf(::WriteOffPositionAnalytics)

        scopedOf(::GetWriteOffDocumentUseCase)
        scopedOf(::GetWriteOffReasonsUseCase)
        // Adding without a CIS is declared only in this scope.
        scopedOf(::AddWithoutCisToWriteOffDocumentUseCase)
        scopedOf(::FindWriteOffDocumentForUpdateUseCase)
        scopedOf(::CreateWriteOffUseCase)
        scopedOf(::CreateWriteOffDocumentPositionsUseCase)
        scopedOf(::UpdateWriteOffPositionUseCase)
        scopedOf(::GetWriteOffDocumentPositionsUseCase)
        // Ingredient info is declared only here, while marking info is declared in the list,
        // scanner, product search and detail scopes.
        scopedOf(::GetProductIngredientInfoUseCase)
    }

    /* выбор группы */
    scope<DefaultWriteOffChoiceGroupComponent> {
        // The only dependency of the group choice scope.
        scopedOf(::GetMerchantGroupsUseCase)
    }

    /* поиск документа списания */
    scope<DefaultWriteOffDocumentSearchComponent> {
        // The document search scope declares no analytics class, only fetching, releasing and
        // reasons.
        scopedOf(::FetchWriteOffUseCase)
        scopedOf(::ReleaseWriteOffDocumentUseCase)
        scopedOf(::GetWriteOffReasonsUseCase)
    }
}
