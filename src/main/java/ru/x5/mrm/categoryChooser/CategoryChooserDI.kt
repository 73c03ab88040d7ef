/*
 * Declares a Koin module that wires the category chooser separately for three screens: a list
 * activity and two bottom sheets. Each screen type gets its own scope with its own repository,
 * interactor and state manager, so these objects live as long as that scope and are not shared
 * between screens. Every get() resolves a constructor argument from the Koin graph.
 */
package ru.x5.mrm.categoryChooser

import org.koin.dsl.module
import ru.x5.mrm.categoryChooser.data.CategoryListRepository
import ru.x5.mrm.categoryChooser.domain.CategoryListInteractor
import ru.x5.mrm.categoryChooser.view.CategoryListActivity
import ru.x5.mrm.categoryChooser.view.CategoryListStateManager
import ru.x5.mrm.categoryChooser.view.CategoryListViewModel
import ru.x5.mrm.categoryChooser.view.bottomSheet.CategorySelectorBottomSheet
import ru.x5.mrm.categoryChooser.view.bottomSheet.CategorySelectorStateManager
import ru.x5.mrm.categoryChooser.view.bottomSheet.CategorySelectorViewModel
import ru.x5.mrm.categoryChooser.view.bottomSheetV1.CategorySelectorV1BottomSheet
import ru.x5.mrm.categoryChooser.view.bottomSheetV1.CategorySelectorV1StateManager
import ru.x5.mrm.categoryChooser.view.bottomSheetV1.CategorySelectorV1ViewModel

val categoryChooserModule = module {
    // Scoped definitions yield one instance per open scope of this activity, reused by every
    // request made within it.
    scope<CategoryListActivity> {

        scoped { CategoryListRepository(get()) }

        scoped { CategoryListInteractor(get()) }

        scoped { CategoryListStateManager(get()) }

        // A factory builds a new view model on each request, unlike the scoped definitions above.
        factory { CategoryListViewModel(get(),get()) }
    }

    // Same layout under the bottom sheet's scope, so it gets its own repository and interactor
    // instances; only the state manager and view model types differ.
    scope<CategorySelectorBottomSheet> {

        scoped { CategoryListRepository(get()) }

        scoped { CategoryListInteractor(get()) }

        scoped { CategorySelectorStateManager(get()) }

        factory { CategorySelectorViewModel(get(), get()) }
    }

    // A third scope with the same layout, using the V1 state manager and view model.
    scope<CategorySelectorV1BottomSheet> {

        scoped { CategoryListRepository(get()) }

        scoped { CategoryListInteractor(get()) }

        scoped { CategorySelectorV1StateManager(get()) }

        factory { CategorySelectorV1ViewModel(get(), get()) }
    }
}
