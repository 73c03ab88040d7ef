/*
 * Registers the local inventory task screen's use cases and analytics helpers with Koin, each as a
 * factory definition, so every injection builds a new instance and nothing is shared between
 * consumers. Every constructor argument is filled by get(), which Koin resolves from the type
 * Kotlin infers for that parameter. The dependencies come from whatever other modules are loaded
 * alongside this one. Definitions are resolved lazily, so their order inside the block does not
 * matter, but the module must be loaded into Koin before anything injects these types.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation

import org.koin.dsl.module

import ru.x5.dalnetra.aura.common.features.employees.domain.useCase.FetchCurrentStoreEmployeesUseCase
import ru.x5.dalnetra.taskManager.features.products.common.domain.useCase.FetchProductInfoAuraTasksUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.domain.useCase.TaskReassignUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.UpdateProductLocalQuantityUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.localDb.DeleteCachedTaskUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.localDb.LoadFromCacheLocalInventoryTaskUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.localDb.ReplaceLocalInventoryTaskUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.localDb.SubscribeToLocalInventoryProductUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.product.AddProductAndUpdateEmptyTaskUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.product.DeleteCachedProductUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.product.DeleteProductLocalInventoryUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.product.FindLocalAndGkLiProductByBarcodeUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.product.FindLocalInventoryProductByBarcodeUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.product.GkFindLiProductByBarcode
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.product.SyncProductRecountUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.product.UpdateLocalInventoryProductQuantityChangesUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.task.CheckIsFirstRecountUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.task.CompleteLIUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.task.FetchLocalInventoryTaskUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.task.LiTaskFetchAndReplaceUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.task.LocalInventoryFirstRecountUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.task.SendProductsForRecountUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.task.UnionAndSaveLocalInventoryTaskRemoteChangesUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.task.checkDiffCalc.LiTaskOnCheckDiffCalcUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.task.completeLi.LiTaskWorkBeforeCompleteLiUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.task.countFinish.LiTaskFinishCountUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.task.countFinish.LiTaskWorkBeforeFinishCountUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.analytics.LocalInventoryTaskAnalyticsImpl
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.filter.analytics.FilterProductAnalytics
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount.analytics.ProductRecountAnalytics
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.sort.analytics.SortTaskAnalytics
import ru.x5.dalnetra.taskManager.features.tasks.shortPolling.domain.usecase.PollStatusUseCase

/**
 * Loading this module adds only factory definitions; no singletons are created when it is loaded,
 * and construction happens only when a type is first requested.
 */
val localInventoryPresentationModule = module {

    // The explicit type argument binds the definition to the same class the lambda builds, so it
    // behaves like the untyped factory { } entries further down.
    factory<UpdateProductLocalQuantityUseCase> {
        UpdateProductLocalQuantityUseCase(
            get(),
        )
    }

    // Three get() calls mean three lookups, one per constructor parameter in declaration order. If
    // any of those types has no definition in a loaded module, Koin throws when this use case is
    // requested, not when the module loads.
    factory<FetchLocalInventoryTaskUseCase> {
        FetchLocalInventoryTaskUseCase(
            get(),
            get(),
            get(),
        )
    }

    factory<FetchProductInfoAuraTasksUseCase> {
        FetchProductInfoAuraTasksUseCase(
            get(),
        )
    }

    factory<ReplaceLocalInventoryTaskUseCase> {
        ReplaceLocalInventoryTaskUseCase(
            get(),
        )
    }

    factory<SubscribeToLocalInventoryProductUseCase> {
        SubscribeToLocalInventoryProductUseCase(
            get(),
        )
    }

    // PollStatusUseCase comes from the short polling feature's package but is built here the same
    // way as the local use cases, with one resolved dependency.
    factory<PollStatusUseCase> { PollStatusUseCase(get()) }

    factory<CheckIsFirstRecountUseCase> { CheckIsFirstRecountUseCase(get()) }

    factory<SyncProductRecountUseCase> {
        SyncProductRecountUseCase(
            get(),
            get(),
        )
    }

    factory<LocalInventoryFirstRecountUseCase> {
        LocalInventoryFirstRecountUseCase(
            get(),
            get(),
        )
    }

    // The entries from here on omit the type argument, so each is bound to the class its
    // constructor call returns.
    factory { LoadFromCacheLocalInventoryTaskUseCase(get()) }
    factory { LiTaskWorkBeforeFinishCountUseCase(get(), get()) }
    factory { LiTaskFinishCountUseCase(get(), get()) }
    factory { UpdateLocalInventoryProductQuantityChangesUseCase(get(), get()) }
    factory { SendProductsForRecountUseCase(get(), get()) }
    factory { CompleteLIUseCase(get(), get()) }
    factory { FindLocalInventoryProductByBarcodeUseCase(get()) }
    factory { TaskReassignUseCase(get()) }
    factory { UnionAndSaveLocalInventoryTaskRemoteChangesUseCase(get()) }
    // FetchCurrentStoreEmployeesUseCase lives in a common employees package. Listing it here makes
    // it injectable wherever this module is loaded, with its two dependencies resolved from the
    // graph.
    factory { FetchCurrentStoreEmployeesUseCase(get(), get()) }

    // The analytics classes are also factories, so each screen or component that injects one
    // receives its own instance, each built with its single dependency.
    factory { LocalInventoryTaskAnalyticsImpl(get()) }
    factory { ProductRecountAnalytics(get()) }
    factory { SortTaskAnalytics(get()) }
    factory { FilterProductAnalytics(get()) }

    // The barcode lookup pair is registered separately: the combined local-and-GK finder and the
    // GK-only finder each take one resolved dependency.
    factory<FindLocalAndGkLiProductByBarcodeUseCase> {
        FindLocalAndGkLiProductByBarcodeUseCase(
            get(),
        )
    }
    factory<GkFindLiProductByBarcode> {
        GkFindLiProductByBarcode(
            get()
        )
    }
    // Takes three resolved dependencies, the same count as FetchLocalInventoryTaskUseCase.
    factory<AddProductAndUpdateEmptyTaskUseCase> {
        AddProductAndUpdateEmptyTaskUseCase(
            get(),
            get(),
            get(),
        )
    }
    factory<DeleteProductLocalInventoryUseCase> {
        DeleteProductLocalInventoryUseCase(
            get(),
            get(),
        )
    }
    factory<DeleteCachedProductUseCase> {
        DeleteCachedProductUseCase(
            get(),
        )
    }

    // With five get() calls this has the largest constructor in the module. Each call is resolved
    // independently, so any types that are themselves factories arrive as fresh instances.
    factory { LiTaskFetchAndReplaceUseCase(get(), get(), get(), get(), get()) }

    // Built with three resolved dependencies, one per constructor parameter.
    factory { LiTaskOnCheckDiffCalcUseCase(get(), get(), get()) }

    factory { LiTaskOnCheckDiffCalcUseCase(get(), get(), get()) }

    // The pre-completion step takes a single dependency, while CompleteLIUseCase above takes two.
    factory { LiTaskWorkBeforeCompleteLiUseCase(get()) }

    // DeleteCachedTaskUseCase sits with the other cache use cases by package but is declared last;
    // since resolution is lazy, its position has no effect.
    factory { DeleteCachedTaskUseCase(get()) }
}
