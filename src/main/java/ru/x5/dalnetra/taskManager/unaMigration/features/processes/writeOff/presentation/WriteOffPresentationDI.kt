/*
 * Wires the write-off screens' use cases and analytics helpers into Koin, grouped by the screen
 * component that uses them. Each block binds its definitions to a scope qualified by a component
 * class, so a component can resolve them only from a scope opened for its own type, and each
 * instance lives as long as that scope. Every constructor takes one dependency that Koin resolves
 * by type through get(), looking in the scope itself and then in its linked parents. Several use
 * case types are declared in more than one scope, and each of those declarations produces its own
 * instance per scope rather than one shared object.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation

import org.koin.dsl.module
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.AddCisToWriteOffDocumentUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.AddWithoutCisToWriteOffUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.CheckCisUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.CreateWriteOffDocumentPositionUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.CreateWriteOffUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.DeleteCisPositionUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.DeleteWithoutCisPositionUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.DeleteWriteOffDocumentPositionUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.DeleteWriteOffDocumentUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.FetchWriteOffUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.GetWriteOffDefectsUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.GetWriteOffDocumentUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.GetWriteOffPositionsUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.GetWriteOffReasonsUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.GetWriteOffTypesUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.LoadProductPhotoUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.ReleaseWriteOffDocumentUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.SearchItemsWriteOffUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.UpdateWriteOffDocumentPositionUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.UpdateWriteOffUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.WriteOffAddAlcoholSampsToDocumentPositionUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.WriteOffAlcoholStampCheckUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.WriteOffDeleteAlcoholSampsFromDocumentPositionUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.create.DefaultWriteOffCreateComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail.DefaultWriteOffDetailComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail.analytics.WriteOffDetailComponentAnalytics
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.list.DefaultWriteOffListComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.list.analytics.WriteOffListComponentAnalytics
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.DefaultWriteOffPositionComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.analytics.WriteOffPositionComponentAnalytics
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.add.DefaultPositionScanAddComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.delete.DefaultPositionScanDeleteComponent

/**
 * A scoped definition is created lazily on its first request inside a scope, reused for every
 * later request in that same scope, and dropped when the scope closes.
 */
val writeOffPresentationModule = module {
    // The list component gets only fetching and its analytics wrapper; nothing for editing
    // documents or positions is declared here.
    scope<DefaultWriteOffListComponent> {
        scoped { FetchWriteOffUseCase(get()) }
        // The type argument names the requested Analytics binding explicitly, while the other
        // get() calls take their type from the constructor parameter they fill.
        scoped { WriteOffListComponentAnalytics(get<Analytics>()) }
    }
    // Position deletion, item search and photo loading are declared here and again in the position
    // scope, so the detail and position screens each hold their own instances of them.
    scope<DefaultWriteOffDetailComponent> {
        scoped { GetWriteOffDocumentUseCase(get()) }
        scoped { GetWriteOffPositionsUseCase(get()) }
        scoped { GetWriteOffDefectsUseCase(get()) }
        scoped { UpdateWriteOffUseCase(get()) }
        scoped { DeleteWriteOffDocumentUseCase(get()) }
        scoped { ReleaseWriteOffDocumentUseCase(get()) }
        scoped { DeleteWriteOffDocumentPositionUseCase(get()) }
        scoped { SearchItemsWriteOffUseCase(get()) }
        scoped { LoadProductPhotoUseCase(get()) }
        scoped { WriteOffDetailComponentAnalytics(get()) }
    }
    // This scope holds only what creating a document needs, so no position, scan or analytics
    // definitions can be resolved from it.
    scope<DefaultWriteOffCreateComponent> {
        scoped { GetWriteOffTypesUseCase(get()) }
        scoped { GetWriteOffReasonsUseCase(get()) }
        scoped { CreateWriteOffUseCase(get()) }
    }
    // This is the widest scope: it combines alcohol stamp checks, CIS checks and entries without
    // CIS with creating, updating and deleting positions, plus its own analytics wrapper.
    scope<DefaultWriteOffPositionComponent> {
        scoped { WriteOffAlcoholStampCheckUseCase(get()) }
        scoped { CreateWriteOffDocumentPositionUseCase(get()) }
        scoped { WriteOffAddAlcoholSampsToDocumentPositionUseCase(get()) }
        scoped { DeleteWriteOffDocumentPositionUseCase(get()) }
        scoped { UpdateWriteOffDocumentPositionUseCase(get()) }
        scoped { GetWriteOffPositionsUseCase(get()) }
        scoped { AddCisToWriteOffDocumentUseCase(get()) }
        scoped { CheckCisUseCase(get()) }
        scoped { AddWithoutCisToWriteOffUseCase(get()) }
        scoped { DeleteWithoutCisPositionUseCase(get()) }
        scoped { SearchItemsWriteOffUseCase(get()) }
        scoped { LoadProductPhotoUseCase(get()) }
        scoped { WriteOffPositionComponentAnalytics(get()) }
    }
    // The scan-add scope repeats most of the position scope but declares no without-CIS use cases
    // and no analytics wrapper, so requests for those types from here succeed only if a linked
    // scope supplies them.
    scope<DefaultPositionScanAddComponent> {
        scoped { CreateWriteOffDocumentPositionUseCase(get()) }
        scoped { UpdateWriteOffDocumentPositionUseCase(get()) }
        scoped { SearchItemsWriteOffUseCase(get()) }
        scoped { WriteOffAlcoholStampCheckUseCase(get()) }
        scoped { WriteOffAddAlcoholSampsToDocumentPositionUseCase(get()) }
        scoped { DeleteWriteOffDocumentPositionUseCase(get()) }
        scoped { CheckCisUseCase(get()) }
        scoped { AddCisToWriteOffDocumentUseCase(get()) }
        scoped { GetWriteOffPositionsUseCase(get()) }
        scoped { LoadProductPhotoUseCase(get()) }
    }
    // The scan-delete scope only removes alcohol stamps or CIS entries and reads positions;
    // nothing for adding items or for analytics is declared in it.
    scope<DefaultPositionScanDeleteComponent> {
        scoped { WriteOffDeleteAlcoholSampsFromDocumentPositionUseCase(get()) }
        scoped { GetWriteOffPositionsUseCase(get()) }
        scoped { DeleteCisPositionUseCase(get()) }
    }
}
