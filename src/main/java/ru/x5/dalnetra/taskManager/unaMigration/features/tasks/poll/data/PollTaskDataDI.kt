/*
 * Registers the poll data layer in Koin as factories, so each injection builds a new instance.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.data

import org.koin.core.module.dsl.factoryOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.data.api.PollApiImpl
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.data.repository.PollTaskRepositoryImpl
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.domain.repository.PollTaskRepository
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.data.api.PollApi

val pollTaskDataModule = module {
    // The client is looked up by the qualifier AuraHttpPrivateApiClient; resolving fails without
    // that binding.
    factory {
        PollApiImpl(
            get(named("AuraHttpPrivateApiClient"))
        )
    } bind PollApi::class

    // Constructor parameters are resolved from Koin; consumers request the PollTaskRepository
    // interface.
    factoryOf(::PollTaskRepositoryImpl) bind PollTaskRepository::class
}
