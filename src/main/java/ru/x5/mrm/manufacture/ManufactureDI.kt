/*
 * Registers Koin definitions for three named scopes, SELECTION, SCAN and DETAIL, each declaring
 * its own repository, interactor and state manager, and also includes the logger module's
 * definitions.
 */
package ru.x5.mrm.manufacture

import org.koin.core.qualifier.named
import org.koin.dsl.module

import ru.x5.mrm.manufacture.data.ManufactureRepository
import ru.x5.mrm.manufacture.domain.ManufactureInteractor
import ru.x5.mrm.manufacture.ui.detail.ManufactureDetailStateManager
import ru.x5.mrm.manufacture.ui.scan.ManufactureScanStateManager
import ru.x5.mrm.manufacture.ui.selection.ManufactureSelectionStateManager
import ru.x5.mrm.manufactureLogger.manufactureLoggerDI

val manufactureModule = module {
    includes(manufactureLoggerDI)
    scope(named("SELECTION")) {
        // Scoped definitions give one instance per opened scope, so each scope instance builds its
        // own repository rather than sharing one.
        scoped { ManufactureRepository(get()) }
        scoped { ManufactureInteractor(get()) }
        // Unlike the SCAN and DETAIL managers, this one is built with no injected dependency.
        scoped { ManufactureSelectionStateManager() }
    }
    scope(named("SCAN")) {
        scoped { ManufactureRepository(get()) }
        scoped { ManufactureInteractor(get()) }
        scoped { ManufactureScanStateManager(get()) }
    }
    scope(named("DETAIL")) {
        scoped { ManufactureRepository(get()) }
        scoped { ManufactureInteractor(get()) }
        scoped { ManufactureDetailStateManager(get()) }
    }
}
