/*
 * Registers, in Koin, the use cases and the analytics implementation that a
 * DefaultTopTaskV2Component uses for task loading, product filtering, status changes, barcodes,
 * printing and auto-adaptation. The definitions live in a scope keyed to that component type, so
 * each component instance gets its own set, discarded when its scope closes. Repositories,
 * storages, HasPermissionUseCase and Analytics are requested with get() but not declared here, so
 * another loaded module visible to this scope must supply them. Koin builds each instance lazily
 * on first request, so the order of definitions inside the block does not matter.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.di

import org.koin.dsl.module
import ru.x5.dalnetra.aura.common.features.categories.domain.repository.CategoryRepository
import ru.x5.dalnetra.aura.common.features.categories.domain.useCase.GetCategoriesUseCase
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.repository.PrintPriceTagRepository
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.useCase.PrintPriceTagUseCase
import ru.x5.dalnetra.aura.common.features.print.settings.domain.repository.PrintSettingsRepository
import ru.x5.dalnetra.aura.common.features.print.settings.domain.useCase.FetchItemsLayoutsUseCase
import ru.x5.dalnetra.aura.common.features.print.settings.domain.useCase.FetchPrintersUseCase
import ru.x5.dalnetra.aura.common.features.print.settings.domain.useCase.SubscribeOnLayoutsUseCase
import ru.x5.dalnetra.aura.common.features.print.settings.domain.useCase.SubscribeOnPrintSettingsUseCase
import ru.x5.dalnetra.aura.common.features.print.settings.domain.useCase.SubscribeOnPrinterWithLayoutsUseCase
import ru.x5.dalnetra.aura.common.features.products.domain.repository.BarcodeTypeRepository
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.aura.common.storage.userInfo.HasPermissionUseCase
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.domain.repository.TasksRepository
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.domain.useCase.TaskReassignUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.repository.AutoAdaptationRepository
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.repository.TopTaskRepository
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.useCase.FetchTopTaskUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.useCase.autoAdaptation.CreateAndReleaseLocalInventoryGkUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.useCase.autoAdaptation.CreateAndSetStateLocalInventoryGkUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.useCase.barcode.BarcodeTypeUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.useCase.filter.LocalFilterProductByStatusShelfUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.useCase.gkProducts.FetchAndUnionProductsFromGkUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.useCase.gkProducts.FetchProductGkUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.useCase.gkProducts.FilterAndUpdateHadSalesUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.useCase.gkProducts.FilterAndUpdateZeroStockOrPriceUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.useCase.gkProducts.InitialFilterProductsByStatusUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.useCase.print.SubscribeToPrintDataUseCaseV2
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.useCase.products.FetchAndUpdateProductsFromGkUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.useCase.products.SetProductStatusUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.useCase.taskStatus.SetTaskStatusUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.DefaultTopTaskV2Component
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.analytics.TopTaskV2AnalyticsImpl

/**
 * Nothing here can be resolved until this module is passed to startKoin or loadKoinModules.
 */
val topTaskPresentationDI =
    module {
        // These definitions resolve only through a Koin scope created for a
        // DefaultTopTaskV2Component. A get() for them from the root scope fails.
        scope<DefaultTopTaskV2Component> {
            // A scoped definition is built on the first get() within a scope and then reused by
            // every later request in that same scope.
            scoped {
                FetchItemsLayoutsUseCase(
                    repository = get<PrintSettingsRepository>(),
                )
            }

            scoped {
                FetchTopTaskUseCase(
                    topTaskRepository = get<TopTaskRepository>(),
                )
            }

            scoped {
                FetchAndUnionProductsFromGkUseCase(
                    get<TopTaskRepository>(),
                )
            }

            scoped {
                FilterAndUpdateZeroStockOrPriceUseCase(
                    get<TopTaskRepository>(),
                )
            }

            scoped {
                // HasPermissionUseCase is not defined in this module, so Koin looks it up through
                // the scope's parent chain.
                FilterAndUpdateHadSalesUseCase(
                    get<TopTaskRepository>(),
                    get<HasPermissionUseCase>(),
                )
            }

            scoped {
                // The three arguments are positional, but their types differ, so a reordered
                // constructor fails at compile time. Because the three parts are scoped, this
                // composite receives the same instances that any other consumer in the scope gets.
                FetchAndUpdateProductsFromGkUseCase(
                    get<FetchAndUnionProductsFromGkUseCase>(),
                    get<FilterAndUpdateZeroStockOrPriceUseCase>(),
                    get<FilterAndUpdateHadSalesUseCase>(),
                )
            }

            scoped {
                // It takes no dependencies. Being scoped, one instance serves the whole component
                // scope, so any state it keeps is shared there.
                LocalFilterProductByStatusShelfUseCase()
            }

            scoped {
                InitialFilterProductsByStatusUseCase()
            }

            scoped {
                TaskReassignUseCase(
                    tasksRepository = get<TasksRepository>(),
                )
            }

            scoped {
                SetTaskStatusUseCase(
                    topTaskRepository = get<TopTaskRepository>(),
                )
            }

            scoped {
                SetProductStatusUseCase(
                    topTaskRepository = get<TopTaskRepository>(),
                )
            }

            scoped {
                BarcodeTypeUseCase(
                    barcodeTypeRepository = get<BarcodeTypeRepository>(),
                )
            }

            scoped {
                FetchProductGkUseCase(
                    get<TopTaskRepository>(),
                )
            }
            scoped {
                // Its three dependencies are declared just below it. That works because Koin
                // resolves them when this instance is first built, not when the module is read.
                SubscribeToPrintDataUseCaseV2(
                    get<SubscribeOnPrinterWithLayoutsUseCase>(),
                    get<SubscribeOnLayoutsUseCase>(),
                    get<SubscribeOnPrintSettingsUseCase>(),
                )
            }
            // All of these print-settings use cases receive the same PrintSettingsRepository
            // instance that Koin resolves for this scope.
            scoped { SubscribeOnPrinterWithLayoutsUseCase(get<PrintSettingsRepository>()) }
            scoped { SubscribeOnLayoutsUseCase(get<PrintSettingsRepository>()) }
            scoped { SubscribeOnPrintSettingsUseCase(get<PrintSettingsRepository>()) }
            scoped { FetchPrintersUseCase(get<PrintSettingsRepository>()) }
            // This is the only definition here that also needs StoreInfoStorage, which must come
            // from outside this module.
            scoped { PrintPriceTagUseCase(get<PrintPriceTagRepository>(), get<StoreInfoStorage>()) }

            scoped {
                // This and the following use case share the same AutoAdaptationRepository resolved
                // for the scope.
                CreateAndSetStateLocalInventoryGkUseCase(autoAdaptationRepository = get<AutoAdaptationRepository>())
            }

            scoped {
                CreateAndReleaseLocalInventoryGkUseCase(autoAdaptationRepository = get<AutoAdaptationRepository>())
            }

            // Unlike the scoped entries, a factory builds a new GetCategoriesUseCase on every
            // get(), so callers never share an instance.
            factory {
                GetCategoriesUseCase(
                    repository = get<CategoryRepository>(),
                )
            }

            scoped {
                // It is registered under the concrete TopTaskV2AnalyticsImpl type only. A request
                // for an interface it implements will not resolve without an added bind.
                TopTaskV2AnalyticsImpl(get<Analytics>())
            }
        }
    }
