/*
 * Koin module that gives each manufacture screen component a scope holding only the use case it
 * needs. Every use case is built from the ManufactureRepository resolved by get, which no
 * definition here provides, so another loaded module must supply it or resolution fails on first
 * request.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.manufacture.presentation

import org.koin.dsl.module
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.manufacture.domain.repository.ManufactureRepository
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.manufacture.domain.usecase.AddRowToJournalUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.manufacture.domain.usecase.CheckManufactureProductUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.manufacture.domain.usecase.LoadManufactureListUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.manufacture.presentation.detail.DefaultManufactureDetailComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.manufacture.presentation.scan.DefaultManufactureScanComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.manufacture.presentation.selection.DefaultManufactureSelectionComponent

@Deprecated("")
val manufacturePresentationModule = module {
    scope<DefaultManufactureSelectionComponent> {
        // Scoped means one instance per component scope, dropped when that scope closes.
        scoped { LoadManufactureListUseCase(get<ManufactureRepository>()) }
    }

    scope<DefaultManufactureDetailComponent> {
        scoped { AddRowToJournalUseCase(get<ManufactureRepository>()) }
    }

    scope<DefaultManufactureScanComponent> {
        // Only the scan component's scope can resolve this lookup use case.
        scoped { CheckManufactureProductUseCase(get<ManufactureRepository>()) }
    }
}
