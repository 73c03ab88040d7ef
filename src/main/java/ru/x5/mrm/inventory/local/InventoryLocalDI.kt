/*
 * Registers the local inventory feature's dependencies with Koin as one module split into four
 * named scopes: the list, the detail screen, position counting and the differences list. Each
 * scope builds Retrofit API interfaces from the Retrofit bound to "gk_auth_retrofit", plus state
 * managers, interactors, repositories and use cases, which it resolves by type with get(). Objects
 * in a scope exist only while a scope opened with that qualifier is alive.
 */
package ru.x5.mrm.inventory.local

import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import ru.x5.mrm.inventory.local.data.detail.InventoryLocalDetailApi
import ru.x5.mrm.inventory.local.data.detail.InventoryLocalDetailRepository
import ru.x5.mrm.inventory.local.data.list.InventoryLocalListApi
import ru.x5.mrm.inventory.local.data.list.InventoryLocalListRepository
import ru.x5.mrm.inventory.local.data.listDifferences.InventoryLocalDifferenceListRepository
import ru.x5.mrm.inventory.local.data.positionCounting.PositionCountingApi
import ru.x5.mrm.inventory.local.data.positionCounting.PositionCountingRepository
import ru.x5.mrm.inventory.local.domain.detail.InventoryLocalDetailInteractor
import ru.x5.mrm.inventory.local.domain.list.InventoryLocalListInteractor
import ru.x5.mrm.inventory.local.domain.listDifferences.ReleaseLocalInventoryUseCase
import ru.x5.mrm.inventory.local.domain.listDifferences.UpdateLocalInventoryItemUseCase
import ru.x5.mrm.inventory.local.domain.positionCounting.PositionCountingInteractor
import ru.x5.mrm.inventory.local.ui.detail.InventoryLocalDetailStateManager
import ru.x5.mrm.inventory.local.ui.list.InventoryLocalListStateManager
import ru.x5.mrm.inventory.local.ui.listDifferences.InventoryLocalListDifferencesStateManager
import ru.x5.mrm.inventory.local.ui.positionCounting.PositionCountingStateManager
import ru.x5.mrm.localInventoryLogger.lILoggerDI

val inventoryLocalModule = module {
    // Pulls lILoggerDI's definitions in whenever this module is loaded, so they need not be
    // registered separately.
    includes(lILoggerDI)

    // scoped definitions are created at most once per open scope instance and are released when
    // that scope closes, so callers must open this named scope before resolving from it.
    scope(named("INVENTORY_LOCAL_LIST")) {
        // The Retrofit instance is looked up by qualifier, so a Retrofit bound to exactly
        // "gk_auth_retrofit" must be reachable from this scope or resolution fails at runtime.
        scoped { get<Retrofit>(named("gk_auth_retrofit")).create(InventoryLocalListApi::class.java) }
        scoped { InventoryLocalListStateManager() }
        // Each bare get() resolves its argument by the constructor parameter's type, first within
        // this scope and then outside it.
        scoped { InventoryLocalListInteractor(get(), get()) }
        scoped { InventoryLocalListRepository(get(), get()) }
    }

    scope(named("INVENTORY_DETAIL")) {
        // Scoped instances are not shared between scopes, so each scope that needs an API
        // interface declares and creates its own copy.
        scoped { get<Retrofit>(named("gk_auth_retrofit")).create(InventoryLocalListApi::class.java) }
        scoped { get<Retrofit>(named("gk_auth_retrofit")).create(InventoryLocalDetailApi::class.java) }
        scoped { InventoryLocalDetailStateManager(get()) }
        scoped { InventoryLocalDetailInteractor(get(), get()) }
        scoped {
            // The four get() calls are matched by the constructor parameter types, so each of
            // those types must have a definition visible from this scope.
            InventoryLocalDetailRepository(
                get(),
                get(),
                get(),
                get()
            )
        }
    }

    scope(named("POSITION_COUNTING")) {
        scoped { get<Retrofit>(named("gk_auth_retrofit")).create(PositionCountingApi::class.java) }
        scoped { get<Retrofit>(named("gk_auth_retrofit")).create(InventoryLocalDetailApi::class.java) }
        scoped { PositionCountingStateManager(get()) }
        scoped {
            PositionCountingRepository(
                get(),
                get(),
                get(),
                get(),
                get()
            )
        }
        scoped { PositionCountingInteractor(get(), get()) }
    }

    // This scope creates no Retrofit API, so every get() below must be met by a definition from
    // this scope or one reachable from it.
    scope(named("INVENTORY_LOCAL_DIFFERENCES_LIST")) {
        scoped { InventoryLocalListDifferencesStateManager(get()) }
        scoped { InventoryLocalDifferenceListRepository(get()) }
        scoped { ReleaseLocalInventoryUseCase(get()) }
        scoped { UpdateLocalInventoryItemUseCase(get()) }
    }

}
