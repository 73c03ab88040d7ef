/*
 * Registers the local inventory screens in Koin: it includes the domain module and gives each
 * screen its own state manager, held in a scope named after a Screens entry. A scoped manager is
 * built once per open scope and shared inside it.
 */
package ru.x5.mrm.inventory.local.v2.ui

import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.x5.mrm.inventory.local.v2.domain.localInventoryDomainModule
import ru.x5.mrm.inventory.local.v2.ui.detail.LocalInventoryDocumentDetailStateManager
import ru.x5.mrm.inventory.local.v2.ui.list.LocalInventoryDocumentListStateManager
import ru.x5.mrm.inventory.local.v2.ui.participants.LocalInventoryParticipantsStateManager
import ru.x5.mrm.inventory.local.v2.ui.position.LocalInventoryDocumentPositionStateManager
import ru.x5.mrm.resources.ResourceDelegate
import ru.x5.mrm.userPermission.provider.UserPermissionProvider

val localInventoryModule = module {

    includes(localInventoryDomainModule)

    // The qualifier is the enum constant's name, so the screen must open its scope with
    // named("LIST") to resolve this manager.
    scope(named(Screens.LIST.name)) {
        scoped { LocalInventoryDocumentListStateManager(get<ResourceDelegate>()) }
    }

    scope(named(Screens.DETAIL.name)) {
        scoped { LocalInventoryDocumentDetailStateManager(
            get<ResourceDelegate>(),
            get<UserPermissionProvider>()
        ) }
    }

    scope(named(Screens.POSITION.name)) {
        scoped { LocalInventoryDocumentPositionStateManager(get<ResourceDelegate>()) }
    }

    scope(named(Screens.PARTICIPANTS.name)) {
        scoped { LocalInventoryParticipantsStateManager(get<ResourceDelegate>()) }
    }
}
