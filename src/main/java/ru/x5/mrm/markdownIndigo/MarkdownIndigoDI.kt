/*
 * Registers, in one Koin module, the dependencies for seven activity screens of the markdown
 * feature, plus one provider object shared by the whole app. Each activity gets its own scope that
 * builds the same chain: a Retrofit API client, then a repository around it, then an interactor
 * over the repository, then a screen-specific state manager, and finally a ViewModel that takes
 * the state manager and interactor. The only definition here that outlives a single screen is the
 * provider singleton. All other objects (Retrofit, DAO, JSON, resource and user helpers) are
 * resolved from definitions elsewhere in the same container.
 */
package ru.x5.mrm.markdownIndigo

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit
import ru.x5.mrm.markdownIndigo.data.MarkdownIndigoRepository
import ru.x5.mrm.markdownIndigo.data.api.MarkdownIndigoApi
import ru.x5.mrm.markdownIndigo.domain.MarkdownIndigoInteractor
import ru.x5.mrm.markdownIndigo.provider.MarkdownIndigoProvider
import ru.x5.mrm.markdownIndigo.provider.MarkdownIndigoProviderImpl
import ru.x5.mrm.markdownIndigo.ui.create.MarkdownIndigoCreateApplicationActivity
import ru.x5.mrm.markdownIndigo.ui.create.MarkdownIndigoCreateApplicationStateManager
import ru.x5.mrm.markdownIndigo.ui.create.MarkdownIndigoCreateApplicationViewModel
import ru.x5.mrm.markdownIndigo.ui.edit.MarkdownIndigoEditApplicationActivity
import ru.x5.mrm.markdownIndigo.ui.edit.MarkdownIndigoEditApplicationStateManager
import ru.x5.mrm.markdownIndigo.ui.edit.MarkdownIndigoEditApplicationViewModel
import ru.x5.mrm.markdownIndigo.ui.filter.MarkdownIndigoFiltersActivity
import ru.x5.mrm.markdownIndigo.ui.filter.MarkdownIndigoFiltersStateManager
import ru.x5.mrm.markdownIndigo.ui.filter.MarkdownIndigoFiltersViewModel
import ru.x5.mrm.markdownIndigo.ui.history.MarkdownIndigoStateHistoryActivity
import ru.x5.mrm.markdownIndigo.ui.history.MarkdownIndigoStateHistoryStateManager
import ru.x5.mrm.markdownIndigo.ui.history.MarkdownIndigoStateHistoryViewModel
import ru.x5.mrm.markdownIndigo.ui.list.MarkdownIndigoApplicationListActivity
import ru.x5.mrm.markdownIndigo.ui.list.MarkdownIndigoApplicationListStateManager
import ru.x5.mrm.markdownIndigo.ui.list.MarkdownIndigoApplicationListViewModel
import ru.x5.mrm.markdownIndigo.ui.schedule.MarkdownIndigoScheduleActivity
import ru.x5.mrm.markdownIndigo.ui.schedule.MarkdownIndigoScheduleStateManager
import ru.x5.mrm.markdownIndigo.ui.schedule.MarkdownIndigoScheduleViewModel
import ru.x5.mrm.markdownIndigo.ui.viewing.MarkdownIndigoViewApplicationActivity
import ru.x5.mrm.markdownIndigo.ui.viewing.MarkdownIndigoViewApplicationStateManager
import ru.x5.mrm.markdownIndigo.ui.viewing.MarkdownIndigoViewApplicationViewModel

/**
 * The module has to be passed to Koin's loadModules/startKoin before any of these activities opens
 * its scope. If it is not, the first get() for these types fails with a missing-definition error.
 */
val markdownIndigoModule = module {


    // As a single, one provider instance is created lazily on first request and reused by every
    // scope below. That makes it the one object in this module through which screens can share
    // in-memory state.
    single <MarkdownIndigoProvider>  {
        // get() here resolves an Android Context from the root container, which androidContext()
        // normally registers at start-up.
        MarkdownIndigoProviderImpl(context = get())
    }

    // Definitions inside scope<T> exist only while a Koin scope tied to that activity type is
    // open. Each activity instance gets fresh copies, and they are dropped when that scope closes.
    scope<MarkdownIndigoApplicationListActivity> {
        scoped<MarkdownIndigoApi> {
            // Retrofit itself is not defined in this scope, so Koin falls back to the root
            // definition. create() then builds a runtime implementation of the annotated
            // interface.
            get<Retrofit>().create(MarkdownIndigoApi::class.java)
        }

        // Six dependencies are resolved here. Only the API comes from this scope and the provider
        // from the single above. The DAO, photo repository, gkApi and json must exist at root
        // level, otherwise construction fails when the repository is first requested.
        scoped<MarkdownIndigoRepository> {
            MarkdownIndigoRepository(
                markdownIndigoApi = get(),
                markdownIndigoDao = get(),
                photoItemRepository = get(),
                gkApi = get(),
                markdownIndigoProvider = get(),
                json = get()
            )

        }

        // The interactor receives this scope's repository, so everything a single screen resolves
        // goes through one repository instance.
        scoped<MarkdownIndigoInteractor> {
            MarkdownIndigoInteractor(
                markdownIndigoRepository = get(),
                markdownIndigoProvider = get()
            )
        }

        // resourceDelegate is not defined in this module, so it is looked up in the parent (root)
        // scope.
        scoped<MarkdownIndigoApplicationListStateManager> {
            MarkdownIndigoApplicationListStateManager(
                resourceDelegate = get(),
                markdownIndigoProvider = get()
            )
        }

        // A viewModel declared inside a scope resolves its get() calls against that scope first.
        // The activity must therefore obtain it through its scope-aware delegate so that the
        // scoped state manager and interactor are found. The list screen is one of the screens
        // that also needs userProvider.
        viewModel {
            MarkdownIndigoApplicationListViewModel(
                stateManager = get(),
                interactor = get(),
                userProvider = get()
            )
        }
    }

    // The filters scope repeats the list screen's API, repository and interactor definitions
    // verbatim. A change to the repository or interactor constructors has to be made in all seven
    // scopes.
    scope<MarkdownIndigoFiltersActivity> {
        scoped<MarkdownIndigoApi> {
            get<Retrofit>().create(MarkdownIndigoApi::class.java)
        }

        scoped<MarkdownIndigoRepository> {
            MarkdownIndigoRepository(
                markdownIndigoApi = get(),
                markdownIndigoDao = get(),
                photoItemRepository = get(),
                gkApi = get(),
                markdownIndigoProvider = get(),
                json = get()
            )

        }

        scoped<MarkdownIndigoInteractor> {
            MarkdownIndigoInteractor(
                markdownIndigoRepository = get(),
                markdownIndigoProvider = get()
            )
        }

        scoped<MarkdownIndigoFiltersStateManager> {
            MarkdownIndigoFiltersStateManager(
                resourceDelegate = get(),
                markdownIndigoProvider = get()
            )
        }

        viewModel {
            MarkdownIndigoFiltersViewModel(
                stateManager = get(),
                interactor = get()
            )
        }
    }

    // The create screen has its own repository instance, so nothing cached inside the list
    // screen's repository is visible here.
    scope<MarkdownIndigoCreateApplicationActivity> {
        scoped<MarkdownIndigoApi> {
            get<Retrofit>().create(MarkdownIndigoApi::class.java)
        }

        scoped<MarkdownIndigoRepository> {
            MarkdownIndigoRepository(
                markdownIndigoApi = get(),
                markdownIndigoDao = get(),
                photoItemRepository = get(),
                gkApi = get(),
                markdownIndigoProvider = get(),
                json = get()
            )

        }

        scoped<MarkdownIndigoInteractor> {
            MarkdownIndigoInteractor(
                markdownIndigoRepository = get(),
                markdownIndigoProvider = get()
            )
        }

        // This is the only state manager given four dependencies: userProvider and promoProvider
        // on top of the common resource and provider pair.
        scoped<MarkdownIndigoCreateApplicationStateManager> {
            MarkdownIndigoCreateApplicationStateManager(
                resourceDelegate = get(),
                markdownIndigoProvider = get(),
                userProvider = get(),
                promoProvider = get()
            )
        }

        viewModel {
            MarkdownIndigoCreateApplicationViewModel(
                stateManager = get(),
                interactor = get()
            )
        }
    }

    // The view screen has the same four-step chain as the list scope, with a view-specific state
    // manager.
    scope<MarkdownIndigoViewApplicationActivity> {
        scoped<MarkdownIndigoApi> {
            get<Retrofit>().create(MarkdownIndigoApi::class.java)
        }

        scoped<MarkdownIndigoRepository> {
            MarkdownIndigoRepository(
                markdownIndigoApi = get(),
                markdownIndigoDao = get(),
                photoItemRepository = get(),
                gkApi = get(),
                markdownIndigoProvider = get(),
                json = get()
            )

        }

        scoped<MarkdownIndigoInteractor> {
            MarkdownIndigoInteractor(
                markdownIndigoRepository = get(),
                markdownIndigoProvider = get()
            )
        }

        scoped<MarkdownIndigoViewApplicationStateManager> {
            MarkdownIndigoViewApplicationStateManager(
                resourceDelegate = get(),
                markdownIndigoProvider = get()
            )
        }

        viewModel {
            MarkdownIndigoViewApplicationViewModel(
                stateManager = get(),
                interactor = get()
            )
        }
    }

    // The edit scope differs from create only in its state manager, which takes promoProvider but
    // not userProvider.
    scope<MarkdownIndigoEditApplicationActivity> {
        scoped<MarkdownIndigoApi> {
            get<Retrofit>().create(MarkdownIndigoApi::class.java)
        }

        scoped<MarkdownIndigoRepository> {
            MarkdownIndigoRepository(
                markdownIndigoApi = get(),
                markdownIndigoDao = get(),
                photoItemRepository = get(),
                gkApi = get(),
                markdownIndigoProvider = get(),
                json = get()
            )

        }

        scoped<MarkdownIndigoInteractor> {
            MarkdownIndigoInteractor(
                markdownIndigoRepository = get(),
                markdownIndigoProvider = get()
            )
        }

       // A missing promoProvider definition would fail here only when this state manager is first
       // requested, not at module load.
       scoped<MarkdownIndigoEditApplicationStateManager> {
            MarkdownIndigoEditApplicationStateManager(
                resourceDelegate = get(),
                markdownIndigoProvider = get(),
                promoProvider = get()
            )
        }

        viewModel {
            MarkdownIndigoEditApplicationViewModel(
                stateManager = get(),
                interactor = get()
            )
        }
    }

    // The schedule scope still builds a full repository and interactor, even though its state
    // manager needs fewer inputs than the others.
    scope<MarkdownIndigoScheduleActivity> {

        scoped<MarkdownIndigoApi> {
            get<Retrofit>().create(MarkdownIndigoApi::class.java)
        }

        scoped<MarkdownIndigoRepository> {
            MarkdownIndigoRepository(
                markdownIndigoApi = get(),
                markdownIndigoDao = get(),
                photoItemRepository = get(),
                gkApi = get(),
                markdownIndigoProvider = get(),
                json = get()
            )

        }

        scoped<MarkdownIndigoInteractor> {
            MarkdownIndigoInteractor(
                markdownIndigoRepository = get(),
                markdownIndigoProvider = get()
            )
        }

        // This state manager takes only resourceDelegate and does not receive the shared provider.
        scoped<MarkdownIndigoScheduleStateManager> {
            MarkdownIndigoScheduleStateManager(
                resourceDelegate = get()
            )
        }

        viewModel {
            MarkdownIndigoScheduleViewModel(
                stateManager = get(),
                interactor = get()
            )
        }
    }

    // The state-history scope is the last of the seven and follows the same API, repository,
    // interactor, state manager and ViewModel order.
    scope<MarkdownIndigoStateHistoryActivity> {
        scoped<MarkdownIndigoApi> {
            get<Retrofit>().create(MarkdownIndigoApi::class.java)
        }

        scoped<MarkdownIndigoRepository> {
            MarkdownIndigoRepository(
                markdownIndigoApi = get(),
                markdownIndigoDao = get(),
                photoItemRepository = get(),
                gkApi = get(),
                markdownIndigoProvider = get(),
                json = get()
            )

        }

        scoped<MarkdownIndigoInteractor> {
            MarkdownIndigoInteractor(
                markdownIndigoRepository = get(),
                markdownIndigoProvider = get()
            )
        }

        scoped<MarkdownIndigoStateHistoryStateManager> {
            MarkdownIndigoStateHistoryStateManager(
                resourceDelegate = get(),
                markdownIndigoProvider = get()
            )
        }

        // Like every ViewModel here, it is built from the state manager and interactor of the
        // scope it is resolved in.
        viewModel {
            MarkdownIndigoStateHistoryViewModel(
                stateManager = get(),
                interactor = get()
            )
        }
    }
}
