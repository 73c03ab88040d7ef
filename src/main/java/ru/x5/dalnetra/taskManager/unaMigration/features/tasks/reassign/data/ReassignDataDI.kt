/*
 * Registers the reassign API and repository as Koin factories, so each lookup builds a new
 * instance, and binds each implementation to its interface type.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.data

import io.ktor.client.HttpClient

import org.koin.core.module.dsl.factoryOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.data.api.ReassignApi
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.data.api.ReassignApiImpl
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.data.repository.ReassignRepositoryImpl
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.domain.repository.ReassignRepository

@Deprecated("")
val reassignDataModule = module {
    // The HttpClient is resolved by its named qualifier, so resolving ReassignApi fails unless a
    // client with that name is defined.
    factory { ReassignApiImpl(get<HttpClient>(named("AuraHttpPrivateApiClient"))) } bind ReassignApi::class
    // factoryOf resolves every constructor argument of ReassignRepositoryImpl from the container.
    factoryOf(::ReassignRepositoryImpl) bind ReassignRepository::class
}
