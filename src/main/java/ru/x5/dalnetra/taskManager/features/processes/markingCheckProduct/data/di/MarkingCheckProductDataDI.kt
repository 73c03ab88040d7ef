/*
 * Koin module for the mark-check data layer: the API implementation is built from two HTTP clients
 * looked up by qualifier name, and the repository receives that API.
 */
package ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.data.di

import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.data.api.MarkingCheckProductApi
import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.data.api.MarkingCheckProductApiImpl
import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.data.repository.MarkingCheckProductRepositoryImpl
import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.domain.repository.MarkingCheckProductRepository

@Deprecated("")
val markingCheckProductDataModule = module {
    factory<MarkingCheckProductApi> {
        // Each client is looked up by its name, so resolution throws if no definition carries that
        // qualifier.
        MarkingCheckProductApiImpl(get(named("GkHttpPublicApiClient")), get(named("GkExceptionsHttpPrivateApiClient")))
    }

    // Factory creates a fresh repository on each request, and bind lets callers resolve it through
    // the repository interface.
    factory {
        MarkingCheckProductRepositoryImpl(get())
    } bind MarkingCheckProductRepository::class
}
