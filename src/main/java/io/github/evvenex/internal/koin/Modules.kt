/*
 * Declares the Koin wiring for the internal screens: one module exposes the request, exception and
 * log DAOs as singletons taken from `AxerDatabase`, and another builds each screen's view model
 * from parameters supplied when it is requested. `getModules` bundles these with `platformModules`
 * so they can be loaded together, and an `AxerDatabase` definition must be present in that set for
 * the DAO lookups to resolve.
 */
package io.github.evvenex.internal.koin

import io.github.evvenex.internal.AxerDataProvider
import io.github.evvenex.internal.presentation.screens.database.TableDetailsViewModel
import io.github.evvenex.internal.presentation.screens.database.allQueries.AllQueriesViewModel
import io.github.evvenex.internal.presentation.screens.database.rawQuery.RawQueryViewModel
import io.github.evvenex.internal.presentation.screens.database.tableList.ListDatabaseViewModel
import io.github.evvenex.internal.presentation.screens.exceptions.details.ExceptionDetailsViewModel
import io.github.evvenex.internal.presentation.screens.exceptions.list.ExceptionListViewModel
import io.github.evvenex.internal.presentation.screens.logView.LogViewViewModel
import io.github.evvenex.internal.presentation.screens.requests.details.RequestDetailsViewModel
import io.github.evvenex.internal.presentation.screens.requests.list.RequestListViewModel
import io.github.evvenex.internal.room.AxerDatabase
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

internal object Modules {

    private val daoModule = module {
        // Each DAO is read once from the database singleton on first request and then reused by
        // every view model that injects it.
        single { get<AxerDatabase>().requestDao }
        single { get<AxerDatabase>().axerExceptionDao }
        single { get<AxerDatabase>().logsDao }
    }

    // Every view model receives its data provider (and any ids) as definition parameters
    private val viewModelModule = module {
        // Parameters are destructured by position, so callers must pass `parametersOf` values in
        // this exact order and type, or resolution fails.
        viewModel { (provider: AxerDataProvider) ->
            RequestListViewModel(
                provider
            )
        }
        viewModel { (provider: AxerDataProvider, requestId: Long) ->
            RequestDetailsViewModel(
                provider,
                requestId
            )
        }
        viewModel { (provider: AxerDataProvider) ->
            ExceptionListViewModel(
                provider
            )
        }
        // The id is nullable here, so callers may pass null.
        viewModel { (provider: AxerDataProvider, exceptionID: Long?) ->
            ExceptionDetailsViewModel(
                provider, exceptionID
            )
        }
        // Both trailing parameters are Strings, so swapping `file` and `tableName` at the call
        // site still resolves but passes the wrong values.
        viewModel { (provider: AxerDataProvider, file: String, tableName: String) ->
            TableDetailsViewModel(
                provider,
                file,
                tableName,
            )
        }
        viewModel { (provider: AxerDataProvider, file: String) ->
            RawQueryViewModel(
                provider,
                file,
            )
        }
        viewModel { (provider: AxerDataProvider) ->
            AllQueriesViewModel(
                provider,
            )
        }
        viewModel { (provider: AxerDataProvider) ->
            LogViewViewModel(
                provider
            )
        }
        viewModel { (provider: AxerDataProvider) ->
            ListDatabaseViewModel(
                provider,
            )
        }
    }

    /**
     * `platformModules` comes from outside this object.
     */
    fun getModules() = listOf(
        platformModules,
        daoModule,
        viewModelModule,
    )
}
