/*
 * Wires the shop equipment screens into Koin, one scope block per activity or bottom sheet, so
 * each scoped object is created once per screen instance and dropped when that screen's scope
 * closes. Within a scope, get() resolves by type, first from that scope's own definitions and then
 * from the wider graph. Retrofit, the DAOs, ResourceDelegate, Context and printDtoPassportUseCase
 * are not defined here and must be supplied by other modules.
 */
package ru.x5.mrm.shopEquipment

import android.content.Context

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

import retrofit2.Retrofit

import ru.x5.mrm.categoryChooser.data.CategoryListRepository
import ru.x5.mrm.categoryChooser.domain.CategoryListInteractor
import ru.x5.mrm.printPriceTag.data.PrintSettingsRepository
import ru.x5.mrm.printPriceTag.domain.PrinterSettingsInteractor
import ru.x5.mrm.resources.ResourceDelegate
import ru.x5.mrm.shopEquipment.data.ShopEquipmentApi
import ru.x5.mrm.shopEquipment.detail.EquipmentDetailActivity
import ru.x5.mrm.shopEquipment.detail.EquipmentDetailStateManager
import ru.x5.mrm.shopEquipment.detail.data.EquipmentDetailRepository
import ru.x5.mrm.shopEquipment.detail.domain.EquipmentDetailInteractor
import ru.x5.mrm.shopEquipment.detail.model.EquipmentDetailViewModel
import ru.x5.mrm.shopEquipment.filter.bottomSheet.categories.CategoriesBottomSheet
import ru.x5.mrm.shopEquipment.filter.bottomSheet.categories.CategoriesBottomSheetStateManager
import ru.x5.mrm.shopEquipment.filter.bottomSheet.categories.model.CategoriesBottomSheetViewModel
import ru.x5.mrm.shopEquipment.filter.bottomSheet.statuses.StatusesBottomSheet
import ru.x5.mrm.shopEquipment.filter.bottomSheet.statuses.StatusesBottomSheetStateManager
import ru.x5.mrm.shopEquipment.filter.bottomSheet.statuses.model.StatusesBottomSheetViewModel
import ru.x5.mrm.shopEquipment.filter.ui.EquipmentFilterActivity
import ru.x5.mrm.shopEquipment.filter.ui.EquipmentFilterStateManager
import ru.x5.mrm.shopEquipment.filter.ui.model.EquipmentFilterViewModel
import ru.x5.mrm.shopEquipment.list.data.EquipmentListRepository
import ru.x5.mrm.shopEquipment.list.domain.EquipmentListInteractor
import ru.x5.mrm.shopEquipment.list.domain.EquipmentQRCodeInteractor
import ru.x5.mrm.shopEquipment.list.ui.EquipmentListActivity
import ru.x5.mrm.shopEquipment.list.ui.EquipmentListStateManager
import ru.x5.mrm.shopEquipment.list.ui.model.EquipmentListViewModel

val shopEquipmentModule = module {
    scope<EquipmentDetailActivity> {
        // Each screen builds its own ShopEquipmentApi from the shared Retrofit. Scoped definitions
        // are not visible to sibling scopes, so the list scope repeats this definition.
        scoped { get<Retrofit>().create(ShopEquipmentApi::class.java) }
        scoped { EquipmentDetailStateManager(resourceDelegate = get()) }
        scoped {
            EquipmentDetailRepository(
                shopEquipmentApi = get(),
                equipmentDetailDao = get(),
                equipmentProductDao = get(),
                equipmentControlDao = get(),
                attachmentDao = get()
            )
        }
        scoped { EquipmentDetailInteractor(equipmentDetailRepository = get()) }
        // Koin resolves definitions lazily on the first get, so this interactor may depend on the
        // repository declared on the next line.
        scoped { PrinterSettingsInteractor(printSettingsRepository = get()) }
        scoped { PrintSettingsRepository(settingsDao = get()) }
        viewModel {
            // The view model's constructor pulls the state manager, repository-backed interactors
            // and printer settings from this scope. printDtoPassportUseCase has no definition in
            // this module, so it must come from the wider graph.
            EquipmentDetailViewModel(
                stateManager = get(),
                printDtoPassportUseCase = get(),
                equipmentDetailInteractor = get(),
                printerSettingsInteractor = get()
            )
        }
    }
    scope<EquipmentListActivity> {
        scoped { get<Retrofit>().create(ShopEquipmentApi::class.java) }
        scoped { EquipmentListStateManager(get<ResourceDelegate>()) }
        scoped { EquipmentListRepository(shopEquipmentApi = get(), equipmentDao = get()) }
        scoped { EquipmentListInteractor(get<EquipmentListRepository>()) }
        scoped { EquipmentQRCodeInteractor() }
        // The untyped third get() is resolved from the constructor's parameter type; the scoped
        // candidate is EquipmentQRCodeInteractor.
        viewModel {
            EquipmentListViewModel(
                get<EquipmentListStateManager>(),
                get<EquipmentListInteractor>(),
                get(),
            )
        }
    }
    scope<EquipmentFilterActivity> {
        scoped { EquipmentFilterStateManager(get<ResourceDelegate>()) }
        // The filter screen and CategoriesBottomSheet each declare their own
        // CategoryListRepository and interactor, so the two screens never share these instances.
        scoped { CategoryListRepository(dao = get()) }
        scoped { CategoryListInteractor(get()) }
        viewModel { EquipmentFilterViewModel(stateManager = get(), interactor = get()) }
    }
    scope<CategoriesBottomSheet> {
        scoped { CategoryListRepository(dao = get()) }
        scoped { CategoryListInteractor(get()) }
        // Arguments are positional, so their order must match the constructor; the statuses state
        // manager below takes the same two types in the reverse order.
        scoped { CategoriesBottomSheetStateManager(get<Context>(), get<ResourceDelegate>()) }
        viewModel { CategoriesBottomSheetViewModel(stateManager = get(), interactor = get()) }
    }
    scope<StatusesBottomSheet> {
        scoped { StatusesBottomSheetStateManager(get<ResourceDelegate>(), get<Context>()) }
        viewModel { StatusesBottomSheetViewModel(stateManager = get()) }
    }
}
