/*
 * Koin wiring for the statistic screens. Two last-update providers are app-wide singletons that
 * share one named preferences store. Each screen's scope builds its own chain from the network and
 * database up to the view model: a StatisticApi, a repository, an interactor, a state manager and
 * a view model. Objects that are not declared here, such as Retrofit, the DAOs, GkApi,
 * DbTransaction, ResourceDelegate, TaskDataProvider and PrintSettingsRepository, must already be
 * resolvable when a scope first asks for them.
 */
package ru.x5.mrm.statistic

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import ru.x5.mrm.core.provider.taskDataProvider.TaskDataProvider
import ru.x5.mrm.database.dao.StatisticCheckExpirationDao
import ru.x5.mrm.database.dao.StatisticCheckShelfDao
import ru.x5.mrm.database.dao.StatisticDao
import ru.x5.mrm.database.dao.StatisticDetailCheckExpDao
import ru.x5.mrm.database.dao.StatisticDetailCheckShelfDao
import ru.x5.mrm.database.dao.StatisticDetailPriceTagsDao
import ru.x5.mrm.database.dao.StatisticPriceTagDao
import ru.x5.mrm.database.db.DbTransaction
import ru.x5.mrm.gk.GkApi
import ru.x5.mrm.preferences.AppPreferences
import ru.x5.mrm.preferences.PreferencesDataStoreImpl
import ru.x5.mrm.printPriceTag.data.PrintSettingsRepository
import ru.x5.mrm.printPriceTag.domain.PrinterSettingsInteractor
import ru.x5.mrm.resources.ResourceDelegate
import ru.x5.mrm.statistic.checkExpiration.data.StatisticCheckExpirationRepository
import ru.x5.mrm.statistic.checkExpiration.domain.StatisticCheckExpirationInteractor
import ru.x5.mrm.statistic.checkExpiration.ui.StatisticCheckExpirationActivity
import ru.x5.mrm.statistic.checkExpiration.ui.StatisticCheckExpirationStateManager
import ru.x5.mrm.statistic.checkExpiration.ui.model.StatisticCheckExpirationViewModel
import ru.x5.mrm.statistic.checkShelf.data.StatisticCheckShelfRepository
import ru.x5.mrm.statistic.checkShelf.domain.StatisticCheckShelfInteractor
import ru.x5.mrm.statistic.checkShelf.ui.StatisticCheckShelfActivity
import ru.x5.mrm.statistic.checkShelf.ui.StatisticCheckShelfStateManager
import ru.x5.mrm.statistic.checkShelf.ui.model.StatisticCheckShelfViewModel
import ru.x5.mrm.statistic.data.StatisticApi
import ru.x5.mrm.statistic.detailCheckExp.data.StatisticDetailCheckExpRepository
import ru.x5.mrm.statistic.detailCheckExp.domain.StatisticDetailCheckExpInteractor
import ru.x5.mrm.statistic.detailCheckExp.ui.StatisticDetailCheckExpActivity
import ru.x5.mrm.statistic.detailCheckExp.ui.StatisticDetailCheckExpStateManager
import ru.x5.mrm.statistic.detailCheckExp.ui.model.StatisticDetailCheckExpViewModel
import ru.x5.mrm.statistic.detailCheckShelf.data.StatisticDetailCheckShelfRepository
import ru.x5.mrm.statistic.detailCheckShelf.domain.StatisticDetailCheckShelfInteractor
import ru.x5.mrm.statistic.detailCheckShelf.ui.StatisticDetailCheckShelfActivity
import ru.x5.mrm.statistic.detailCheckShelf.ui.StatisticDetailCheckShelfStateManager
import ru.x5.mrm.statistic.detailCheckShelf.ui.model.StatisticDetailCheckShelfViewModel
import ru.x5.mrm.statistic.detailPriceTags.data.StatisticDetailPriceTagsRepository
import ru.x5.mrm.statistic.detailPriceTags.domain.StatisticDetailPriceTagsInteractor
import ru.x5.mrm.statistic.detailPriceTags.ui.StatisticDetailPriceTagsActivity
import ru.x5.mrm.statistic.detailPriceTags.ui.StatisticDetailPriceTagsStateManager
import ru.x5.mrm.statistic.detailPriceTags.ui.model.StatisticDetailPriceTagsViewModel
import ru.x5.mrm.statistic.filter.StatisticFilterBottomSheet
import ru.x5.mrm.statistic.filter.StatisticFilterStateManager
import ru.x5.mrm.statistic.filter.StatisticFilterViewModel
import ru.x5.mrm.statistic.main.data.LastUpdateStatisticProvider
import ru.x5.mrm.statistic.main.data.LastUpdateStatisticProviderImpl
import ru.x5.mrm.statistic.main.data.LastUpdateStatisticProviderV2
import ru.x5.mrm.statistic.main.data.LastUpdateStatisticProviderV2Impl
import ru.x5.mrm.statistic.main.data.StatisticRepository
import ru.x5.mrm.statistic.main.domain.StatisticInteractor
import ru.x5.mrm.statistic.main.ui.StatisticActivity
import ru.x5.mrm.statistic.main.ui.StatisticStateHelper
import ru.x5.mrm.statistic.main.ui.StatisticStateManager
import ru.x5.mrm.statistic.main.ui.StatisticViewModel
import ru.x5.mrm.statistic.priceTags.data.StatisticPriceTagRepository
import ru.x5.mrm.statistic.priceTags.domain.StatisticPriceTagInteractor
import ru.x5.mrm.statistic.priceTags.ui.StatisticPriceTagStateManager
import ru.x5.mrm.statistic.priceTags.ui.StatisticPriceTagsActivity
import ru.x5.mrm.statistic.priceTags.ui.model.StatisticPriceTagViewModel

/**
 * This one string is both the Koin qualifier and the store name given to PreferencesDataStoreImpl,
 * so the binding and the stored data cannot drift apart.
 */
private const val STATISTIC_PREFS = "statistic_prefs"

val statisticModule = module {
    // Bound under a named qualifier so that this store does not clash with any unqualified
    // AppPreferences binding. The unqualified get() resolves the first constructor argument by its
    // type.
    single<AppPreferences>(named(STATISTIC_PREFS)) {
        PreferencesDataStoreImpl(get(), STATISTIC_PREFS)
    }

    // The named lookup is required here. A plain get() would ask for an unqualified AppPreferences
    // and would not return this statistic store.
    single<LastUpdateStatisticProvider> {
        LastUpdateStatisticProviderImpl(
            get(named(STATISTIC_PREFS))
        )
    }

    // Reads the same store as the first provider. Of the two, only this V2 provider is injected
    // below, into StatisticRepository.
    single<LastUpdateStatisticProviderV2> {
        LastUpdateStatisticProviderV2Impl(
            get(named(STATISTIC_PREFS))
        )
    }

    // Scoped instances are created at most once per StatisticActivity scope and are dropped when
    // that scope closes. Another activity instance gets fresh objects.
    scope<StatisticActivity> {
        // Each screen scope declares its own StatisticApi. As a result, every screen gets its own
        // Retrofit-generated proxy, and none is shared through the root graph.
        scoped<StatisticApi> { get<Retrofit>().create(StatisticApi::class.java) }

        // The explicit type arguments document the positional order that the repository
        // constructor expects: API, then DAO, then last-update provider.
        scoped<StatisticRepository> {
            StatisticRepository(
                get<StatisticApi>(),
                get<StatisticDao>(),
                get<LastUpdateStatisticProviderV2>(),
            )
        }

        // get() resolves the StatisticRepository declared just above in this scope.
        scoped<StatisticInteractor> { StatisticInteractor(get()) }

        scoped<StatisticStateHelper> { StatisticStateHelper(get()) }

        // No type argument is given, so the binding is keyed by the inferred StatisticStateManager
        // type. A lookup by a supertype would not find it.
        scoped { StatisticStateManager(get<ResourceDelegate>(), get<StatisticStateHelper>()) }

        // Both arguments are resolved by the types of the constructor's parameters, looked up
        // first in this scope and then in the root graph.
        viewModel {
            StatisticViewModel(
                get(),
                get(),
            )
        }
    }

    // The detail check-shelf screen combines GkApi with the statistic API and its own DAO.
    scope<StatisticDetailCheckShelfActivity> {
        scoped<StatisticApi> { get<Retrofit>().create(StatisticApi::class.java) }

        // Arguments are passed by position in the order GkApi, StatisticApi, DAO. The detail
        // price-tags repository below takes StatisticApi first, so copying one block into the
        // other needs the order checked.
        scoped<StatisticDetailCheckShelfRepository> {
            StatisticDetailCheckShelfRepository(
                get<GkApi>(),
                get<StatisticApi>(),
                get<StatisticDetailCheckShelfDao>(),
            )
        }

        scoped<StatisticDetailCheckShelfInteractor> {
            StatisticDetailCheckShelfInteractor(
                get()
            )
        }

        // get() resolves a single dependency by type. Nothing in this scope is passed explicitly.
        scoped<StatisticDetailCheckShelfStateManager> {
            StatisticDetailCheckShelfStateManager(get())
        }

        // The same binding is repeated in the detail price-tags scope. Each screen therefore gets
        // its own PrinterSettingsInteractor rather than a shared one.
        scoped<PrinterSettingsInteractor> {
            PrinterSettingsInteractor(get<PrintSettingsRepository>())
        }

        viewModel {
            StatisticDetailCheckShelfViewModel(
                get(),
                get(),
            )
        }
    }

    // Same layout as the check-shelf detail scope, but without a printer binding.
    scope<StatisticDetailCheckExpActivity> {
        scoped<StatisticApi> { get<Retrofit>().create(StatisticApi::class.java) }

        // Argument order matches the check-shelf detail repository: GkApi, StatisticApi, then the
        // DAO.
        scoped<StatisticDetailCheckExpRepository> {
            StatisticDetailCheckExpRepository(
                get<GkApi>(),
                get<StatisticApi>(),
                get<StatisticDetailCheckExpDao>(),
            )
        }

        scoped<StatisticDetailCheckExpInteractor> {
            StatisticDetailCheckExpInteractor(
                get()
            )
        }

        scoped<StatisticDetailCheckExpStateManager> {
            StatisticDetailCheckExpStateManager(get())
        }

        viewModel {
            StatisticDetailCheckExpViewModel(
                get(),
                get(),
            )
        }
    }

    // The detail price-tags scope; like detail check-shelf, it also exposes printer settings.
    scope<StatisticDetailPriceTagsActivity> {
        scoped<StatisticApi> { get<Retrofit>().create(StatisticApi::class.java) }

        // Here StatisticApi comes before GkApi, which is the reverse of the two other detail
        // repositories.
        scoped<StatisticDetailPriceTagsRepository> {
            StatisticDetailPriceTagsRepository(
                get<StatisticApi>(),
                get<GkApi>(),
                get<StatisticDetailPriceTagsDao>(),
            )
        }

        scoped<StatisticDetailPriceTagsInteractor> {
            StatisticDetailPriceTagsInteractor(
                get()
            )
        }

        scoped<StatisticDetailPriceTagsStateManager> {
            StatisticDetailPriceTagsStateManager(get())
        }

        // This instance is separate from the one in the detail check-shelf scope, built from the
        // same PrintSettingsRepository lookup.
        scoped<PrinterSettingsInteractor> {
            PrinterSettingsInteractor(get<PrintSettingsRepository>())
        }

        viewModel {
            StatisticDetailPriceTagsViewModel(
                get(),
                get(),
            )
        }
    }

    // The list-level screens (check-shelf, check-expiration, price tags) take a DbTransaction
    // instead of GkApi, next to the API and DAO.
    scope<StatisticCheckShelfActivity> {
        scoped<StatisticApi> { get<Retrofit>().create(StatisticApi::class.java) }

        // Arguments are ordered API, DAO, DbTransaction, the same as in the other two list
        // repositories.
        scoped<StatisticCheckShelfRepository> {
            StatisticCheckShelfRepository(
                get<StatisticApi>(),
                get<StatisticCheckShelfDao>(),
                get<DbTransaction>(),
            )
        }

        scoped<StatisticCheckShelfInteractor> {
            StatisticCheckShelfInteractor(
                get()
            )
        }

        // This is the only list-level state manager with two dependencies: a ResourceDelegate and
        // a TaskDataProvider, both resolved from outside this scope.
        scoped<StatisticCheckShelfStateManager> {
            StatisticCheckShelfStateManager(get<ResourceDelegate>(), get<TaskDataProvider>())
        }

        viewModel {
            StatisticCheckShelfViewModel(
                get(),
                get(),
            )
        }
    }

    // Same structure as the check-shelf list scope, using the check-expiration DAO.
    scope<StatisticCheckExpirationActivity> {
        scoped<StatisticApi> { get<Retrofit>().create(StatisticApi::class.java) }

        scoped<StatisticCheckExpirationRepository> {
            StatisticCheckExpirationRepository(
                get<StatisticApi>(),
                get<StatisticCheckExpirationDao>(),
                get<DbTransaction>(),
            )
        }

        scoped<StatisticCheckExpirationInteractor> {
            StatisticCheckExpirationInteractor(
                get()
            )
        }

        // A single-argument state manager, whose dependency is resolved by type.
        scoped<StatisticCheckExpirationStateManager> {
            StatisticCheckExpirationStateManager(get())
        }

        viewModel {
            StatisticCheckExpirationViewModel(
                get(),
                get(),
            )
        }
    }

    // The price-tag list scope, wired like the other list scopes.
    scope<StatisticPriceTagsActivity> {
        scoped<StatisticApi> { get<Retrofit>().create(StatisticApi::class.java) }

        scoped<StatisticPriceTagRepository> {
            StatisticPriceTagRepository(
                get<StatisticApi>(),
                get<StatisticPriceTagDao>(),
                get<DbTransaction>(),
            )
        }

        scoped<StatisticPriceTagInteractor> {
            StatisticPriceTagInteractor(
                get()
            )
        }

        scoped<StatisticPriceTagStateManager> {
            StatisticPriceTagStateManager(get())
        }

        viewModel {
            StatisticPriceTagViewModel(
                get(),
                get(),
            )
        }
    }

    // The filter bottom sheet scope declares no API or repository. Its view model depends only on
    // what get() resolves by type, which includes the state manager declared here.
    scope<StatisticFilterBottomSheet> {
        scoped<StatisticFilterStateManager> {
            StatisticFilterStateManager(
                get(),
            )
        }

        // The single get() picks its argument by the constructor parameter's type, from this scope
        // or the root graph.
        viewModel {
            StatisticFilterViewModel(
                get(),
            )
        }
    }
}
