/*
 * Builds the Koin dependency graph for price-tag printing, grouping repositories, use cases,
 * interactors, state managers and view models into named and type-bound scopes, plus one
 * root-level factory. A scoped definition yields one instance per open scope, reused until that
 * scope closes, while factory definitions create a new object on every request. Each bare get() is
 * resolved by the type of the constructor parameter in that position, looked up when the object is
 * first requested, so a missing or ambiguous definition fails at runtime rather than at compile
 * time.
 */
package ru.x5.mrm.printPriceTag

import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.x5.mrm.print.pricetag.data.PriceTagRepositoryImpl
import ru.x5.mrm.print.pricetag.data.PrintPriceTagTaskApi
import ru.x5.mrm.print.pricetag.data.PrintPriceTagTaskApiImpl
import ru.x5.mrm.print.pricetag.data.PrintPriceTagTaskRepository
import ru.x5.mrm.print.pricetag.data.PrintPriceTagTaskRepositoryImpl
import ru.x5.mrm.print.pricetag.domain.PrintActivatedPriceTagUseCase
import ru.x5.mrm.print.pricetag.domain.PrintPriceTagUseCase
import ru.x5.mrm.printPriceTag.attachment.domain.PrintAttachmentInteractor
import ru.x5.mrm.printPriceTag.attachment.ui.PrintAttachmentBottomSheet
import ru.x5.mrm.printPriceTag.attachment.ui.PrintAttachmentStateManager
import ru.x5.mrm.printPriceTag.attachment.ui.PrintAttachmentViewModel
import ru.x5.mrm.printPriceTag.data.ArrangeColorPrintRepository
import ru.x5.mrm.printPriceTag.data.GetColorPrintSettingRepository
import ru.x5.mrm.printPriceTag.data.LayoutListRepository
import ru.x5.mrm.printPriceTag.data.PriceTagPromoRepository
import ru.x5.mrm.printPriceTag.data.PrintColorJobsRepository
import ru.x5.mrm.printPriceTag.data.PrintSettingsRepository
import ru.x5.mrm.printPriceTag.data.PrinterListRepository
import ru.x5.mrm.printPriceTag.domain.ArrangeColorPrintUseCase
import ru.x5.mrm.printPriceTag.domain.GetColorPrintSettingUseCase
import ru.x5.mrm.printPriceTag.domain.PrintColorJobsUseCase
import ru.x5.mrm.printPriceTag.domain.PrintPriceTagInteractor
import ru.x5.mrm.printPriceTag.domain.PrinterSettingsInteractor
import ru.x5.mrm.printPriceTag.layoutList.domain.LayoutListInteractor
import ru.x5.mrm.printPriceTag.layoutList.ui.model.LayoutListStateManager
import ru.x5.mrm.printPriceTag.printData.PrintPriceTagsDataManager
import ru.x5.mrm.printPriceTag.printData.PrintPriceTagsDataManagerImpl
import ru.x5.mrm.printPriceTag.printPriceTagSettings.data.PrintPriceTagSettingsRepository
import ru.x5.mrm.printPriceTag.printPriceTagSettings.domain.PrintPriceTagSettingsInteractor
import ru.x5.mrm.printPriceTag.printPriceTagSettings.ui.model.PrintPriceTagSettingsStateManager
import ru.x5.mrm.printPriceTag.printerList.ui.model.PrinterListStateManager
import ru.x5.mrm.printPriceTag.settings.domain.PrintSettingsInteractor
import ru.x5.mrm.printPriceTag.settings.ui.PrintSettingsBottomSheet
import ru.x5.mrm.printPriceTag.settings.ui.PrintSettingsStateManager
import ru.x5.mrm.printPriceTag.settings.ui.PrintSettingsViewModel
import ru.x5.mrm.printPriceTag.ui.PrintPriceTagStateManager

val printPriceTagModule = module {
    // Objects here live only while a scope created with the qualifier PRINT_PRICE_TAG is open;
    // closing that scope drops the whole set, so the screens using it share one interactor and one
    // state manager.
    scope(named("PRINT_PRICE_TAG")) {
        scoped {
            // The five get() calls match the interactor's constructor parameters in order; adding
            // a parameter needs both another get() and a definition that Koin can find for that
            // type.
            PrintPriceTagInteractor(
                get(),
                get(),
                get(),
                get(),
                get()
            )
        }
        scoped {
            // LayoutListRepository, PrinterListRepository and PrintSettingsRepository are also
            // declared in other scopes below, so each scope builds its own separate instance and
            // none are shared across scopes.
            LayoutListRepository(
                get(),
                get(),
            )
        }
        scoped {
            PrinterListRepository(
                get(),
                get(),
                get(),
            )
        }
        scoped {
            PrintSettingsRepository(
                get(),
            )
        }
        scoped {
            PriceTagPromoRepository(
                get(),
            )
        }
        scoped {
            PrintPriceTagUseCase(
                get()
            )
        }
        scoped {
            PrintActivatedPriceTagUseCase(
                get()
            )
        }
        scoped {
            ArrangeColorPrintRepository(
                get()
            )
        }
        scoped {
            ArrangeColorPrintUseCase(
                get()
            )
        }
        scoped {
            PriceTagRepositoryImpl(
                get(),
                get()
            )
        }
        // factoryOf resolves the constructor arguments automatically, and bind lets callers inject
        // it as PrintPriceTagTaskRepository; a fresh instance is made on each request even inside
        // this scope.
        factoryOf(::PrintPriceTagTaskRepositoryImpl) bind PrintPriceTagTaskRepository::class
        scoped {
            GetColorPrintSettingRepository(
                get()
            )
        }
        scoped {
            GetColorPrintSettingUseCase(
                get()
            )
        }
        scoped {
            PrintColorJobsRepository(
                get()
            )
        }
        scoped {
            PrintColorJobsUseCase(
                get()
            )
        }
        factory {
            // The named qualifier selects one specific HTTP client definition; if no definition
            // carries that name, resolving this API throws.
            PrintPriceTagTaskApiImpl(get(named("gkHttpPrivateApiClient")))
        } bind PrintPriceTagTaskApi::class
        scoped {
            PrintPriceTagStateManager(
                get()
            )
        }
    }
    // The settings screen gets its own copies of the layout and printer repositories, independent
    // of those in PRINT_PRICE_TAG.
    scope(named("PRINT_PRICE_TAG_SETTINGS")) {
        scoped {
            PrintPriceTagSettingsStateManager(
                get()
            )
        }
        scoped {
            PrintPriceTagSettingsInteractor(
                get(),
                get()
            )
        }
        scoped {
            LayoutListRepository(
                get(),
                get()
            )
        }
        scoped {
            PrinterListRepository(
                get(),
                get(),
                get(),
            )
        }
        scoped {
            PrintPriceTagSettingsRepository(
                get(),
                get()
            )
        }
    }
    // Both LayoutList blocks use the same scope qualifier, so their definitions are all resolved
    // from one scope instance with that name.
    scope(named("LayoutList")) {
        scoped {
            LayoutListStateManager()
        }
        scoped {
            LayoutListInteractor(
                get(),
            )
        }
        scoped {
            // Fully qualified because this LayoutListRepository is a different class from the
            // imported one with the same simple name.
            ru.x5.mrm.printPriceTag.layoutList.data.LayoutListRepository(
                get(),
            )
        }
    }
    scope(named("LayoutList")) {
        scoped {
            PrinterListStateManager()
        }
    }
    // This scope is keyed by the bottom sheet's type, so its objects are created for and released
    // with that sheet's scope.
    scope<PrintSettingsBottomSheet> {
        scoped {
            PrintSettingsStateManager(
                get(),
                get()
            )
        }
        scoped {
            PrintSettingsInteractor(
                get(),
                get(),
                get()
            )
        }
        scoped {
            LayoutListRepository(
                get(),
                get()
            )
        }
        scoped {
            PrinterListRepository(
                get(),
                get(),
                get(),
            )
        }
        scoped {
            PrinterSettingsInteractor(
                get(),
            )
        }
        scoped {
            PrintSettingsRepository(
                get(),
            )
        }
        // Registered inside the scope, so the view model's dependencies are looked up among this
        // sheet's scoped objects and share instances with the rest of the sheet.
        viewModel {
            PrintSettingsViewModel(
                get(),
                get(),
                get()
            )
        }
    }
    // Mirrors the settings sheet pattern with its own printer and settings repositories, so the
    // two sheets never share these instances.
    scope<PrintAttachmentBottomSheet> {
        scoped {
            PrintAttachmentStateManager(
                get()
            )
        }
        scoped {
            PrintAttachmentInteractor(
                get(),
                get(),
                get()
            )
        }
        scoped {
            PrinterListRepository(
                get(),
                get(),
                get(),
            )
        }
        scoped {
            PrintSettingsRepository(
                get(),
            )
        }
        viewModel {
            PrintAttachmentViewModel(
                get(),
                get()
            )
        }
    }
    // Declared outside every scope, so it can be injected without opening one, and each request
    // builds a new data manager from six dependencies resolved by type.
    factory<PrintPriceTagsDataManager> {
        PrintPriceTagsDataManagerImpl(
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
}
