/*
 * Koin module that wires the layout screen and the layout filter screen into separate activity
 * scopes. Each scope builds its own chain from a Retrofit-created LayoutApi through
 * LayoutRepository and LayoutInteractor into a state manager and view model. Scoped instances are
 * therefore shared only within one activity's scope, never between the two screens. Retrofit,
 * GkApi, the DAOs, PhotoItemRepository and ResourceDelegate must be defined elsewhere in the Koin
 * graph.
 */
package ru.x5.mrm.layout

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit
import ru.x5.mrm.database.dao.CategoryDao
import ru.x5.mrm.database.dao.LayoutItemDao
import ru.x5.mrm.gk.GkApi
import ru.x5.mrm.layout.data.LayoutRepository
import ru.x5.mrm.layout.data.api.LayoutApi
import ru.x5.mrm.layout.domain.LayoutInteractor
import ru.x5.mrm.layout.ui.LayoutActivity
import ru.x5.mrm.layout.ui.LayoutStateManager
import ru.x5.mrm.layout.ui.LayoutViewModel
import ru.x5.mrm.layout.ui.filter.LayoutFilterActivity
import ru.x5.mrm.layout.ui.filter.LayoutFilterStateManager
import ru.x5.mrm.layout.ui.filter.LayoutFilterViewModel
import ru.x5.mrm.photo.data.repository.PhotoItemRepository
import ru.x5.mrm.printPriceTag.data.PrintSettingsRepository
import ru.x5.mrm.printPriceTag.domain.PrinterSettingsInteractor
import ru.x5.mrm.resources.ResourceDelegate

val layoutModule = module {

    scope<LayoutActivity> {
        scoped { get<Retrofit>().create(LayoutApi::class.java) }
        // The untyped get() is resolved from the constructor's second parameter type.
        scoped { LayoutRepository(get<GkApi>(), get(), get<PhotoItemRepository>(), get<LayoutItemDao>(), get<CategoryDao>()) }
        scoped { LayoutInteractor(get<LayoutRepository>()) }
        scoped { LayoutStateManager(get<ResourceDelegate>()) }
        // Only the layout activity scope offers PrinterSettingsInteractor; the filter scope has no
        // equivalent.
        scoped { PrinterSettingsInteractor(get<PrintSettingsRepository>()) }
        viewModel { LayoutViewModel(get<LayoutStateManager>(), get<LayoutInteractor>()) }
    }

    scope<LayoutFilterActivity> {
        // Scoped definitions cannot be seen across scopes, so the filter scope needs its own
        // copies of the API, repository and interactor definitions.
        scoped { get<Retrofit>().create(LayoutApi::class.java) }
        scoped { LayoutRepository(get<GkApi>(), get(), get<PhotoItemRepository>(), get<LayoutItemDao>(), get<CategoryDao>()) }
        scoped { LayoutInteractor(get<LayoutRepository>()) }
        scoped { LayoutFilterStateManager(get<ResourceDelegate>()) }
        viewModel { LayoutFilterViewModel(get<LayoutFilterStateManager>(), get<LayoutInteractor>()) }
    }
}
