/*
 * Registers Koin factories that build a new marking-check API and a new repository on each
 * injection. Each factory is bound to its interface, so consumers can request the interface type.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markingCheck.data

import org.koin.dsl.bind
import org.koin.dsl.module
import org.koin.core.qualifier.named

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markingCheck.data.api.MarkingCheckApi
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markingCheck.data.api.MarkingCheckApiImpl
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markingCheck.data.repository.MarkingCheckRepositoryImpl
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markingCheck.domain.repository.MarkingCheckRepository

private const val USE_FAKE_MARKING_CHECK = false

val markingCheckDataModule = module {

    // The HttpClient is looked up by this exact qualifier name, and resolution fails if no
    // definition is registered under it.
    factory { MarkingCheckApiImpl(get(named("GkExceptionsHttpPrivateApiClient"))) } bind MarkingCheckApi::class

    // productApi and productRepository are resolved with get() but not defined here, so another
    // loaded module must provide them.
    factory {
        MarkingCheckRepositoryImpl(
            markingCheckApi = get(),
            productApi = get(),
            productRepository = get()
        )
    } bind MarkingCheckRepository::class
}
