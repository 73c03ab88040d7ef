/*
 * Koin module for the filter dialog. The provider and repository are built anew on each request,
 * while the state manager, interactor, use case and view model are shared within one dialog's
 * scope.
 */
package ru.x5.mrm.filterDialog

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.x5.mrm.filterDialog.data.FilterRepository
import ru.x5.mrm.filterDialog.domain.ApplyFilterUserCase
import ru.x5.mrm.filterDialog.domain.FilterInteractor
import ru.x5.mrm.filterDialog.domain.FilterProvider
import ru.x5.mrm.filterDialog.domain.model.FilterProviderImpl
import ru.x5.mrm.filterDialog.ui.FilterDialogViewModel
import ru.x5.mrm.filterDialog.ui.FilterMVIBottomSheetDialog
import ru.x5.mrm.filterDialog.ui.model.FilterStateManager

val filterDialogModule = module {

    factory {
        // Also resolvable as FilterProvider through the bind below.
        FilterProviderImpl(get())
    } bind FilterProvider::class

    factory {
        FilterRepository(get())

    }

    // These definitions resolve only from a scope created for FilterMVIBottomSheetDialog.
    scope<FilterMVIBottomSheetDialog> {
        scoped {
            FilterStateManager(get())
        }

        scoped { FilterInteractor(get()) }

        scoped { ApplyFilterUserCase(get()) }

        viewModel {
            // Its three arguments are resolved by type, from this scope first and then from the
            // global definitions.
            FilterDialogViewModel(get(), get(), get())
        }
    }
}
