/*
 * Registers a Koin module with six named scopes, each covering one write-off screen. Every scope
 * declares its own repository, an interactor built on it, and one state manager built on the
 * interactor. Scoped objects live only while their scope is open, so screens do not share these
 * instances.
 */
package ru.x5.mrm.writeOffGk

import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.x5.mrm.writeOffGk.data.WriteOffGkRepository
import ru.x5.mrm.writeOffGk.domain.WriteOffGkInteractor
import ru.x5.mrm.writeOffGk.ui.creation.WriteOffDocumentCreationStateManager
import ru.x5.mrm.writeOffGk.ui.detail.WriteOffDocumentDetailStateManager
import ru.x5.mrm.writeOffGk.ui.list.WriteOffDocumentListStateManager
import ru.x5.mrm.writeOffGk.ui.position.WriteOffDocumentPositionStateManager
import ru.x5.mrm.writeOffGk.ui.position.scan.add.WriteOffPositionScanAddStateManager
import ru.x5.mrm.writeOffGk.ui.position.scan.delete.WriteOffPositionScanDeleteStateManager

val writeOffGkModule = module {
    scope(named("DOCUMENT_LIST")) {
        // The three constructor arguments are resolved by type when the repository is first
        // requested; if any type has no definition, Koin fails at that moment.
        scoped { WriteOffGkRepository(get(), get(), get()) }
        // Inside a scope, get() finds the repository declared in this same scope.
        scoped { WriteOffGkInteractor(get()) }
        scoped { WriteOffDocumentListStateManager(get()) }
    }
    scope(named("DOCUMENT_CREATION")) {
        scoped { WriteOffGkRepository(get(), get(), get()) }
        scoped { WriteOffGkInteractor(get()) }
        scoped { WriteOffDocumentCreationStateManager(get()) }
    }
    scope(named("DOCUMENT_DETAIL")) {
        scoped { WriteOffGkRepository(get(), get(), get()) }
        scoped { WriteOffGkInteractor(get()) }
        scoped { WriteOffDocumentDetailStateManager(get()) }
    }
    scope(named("DOCUMENT_POSITION")) {
        scoped { WriteOffGkRepository(get(), get(), get()) }
        scoped { WriteOffGkInteractor(get()) }
        scoped { WriteOffDocumentPositionStateManager(get()) }
    }
    scope(named("POSITION_SCAN_ADD")) {
        scoped { WriteOffGkRepository(get(), get(), get()) }
        scoped { WriteOffGkInteractor(get()) }
        scoped { WriteOffPositionScanAddStateManager(get()) }
    }
    scope(named("POSITION_SCAN_DELETE")) {
        // Each scope repeats these two definitions because scoped objects from other scopes are
        // not visible here.
        scoped { WriteOffGkRepository(get(), get(), get()) }
        scoped { WriteOffGkInteractor(get()) }
        scoped { WriteOffPositionScanDeleteStateManager(get()) }
    }
}
