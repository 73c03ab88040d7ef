/*
 * Registers Koin factories for the trigger API and repository, so each lookup builds a new
 * instance.
 */
package ru.x5.dalnetra.taskManager.features.createTrigger.data

import io.ktor.client.HttpClient
import org.koin.core.module.dsl.factoryOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.x5.dalnetra.taskManager.features.createTrigger.data.api.DigitalCoreApi
import ru.x5.dalnetra.taskManager.features.createTrigger.data.api.DigitalCoreApiImpl
import ru.x5.dalnetra.taskManager.features.createTrigger.data.repository.CreateTriggerRepositoryImpl
import ru.x5.dalnetra.taskManager.features.createTrigger.domain.repository.CreateTriggerRepository

val triggerDataModule = module {
    // The API gets the HttpClient registered under the "AuraHttpPrivateApiClient" qualifier;
    // resolution fails if no client is defined with that name.
    factory<DigitalCoreApi> { DigitalCoreApiImpl(get<HttpClient>(named("AuraHttpPrivateApiClient"))) } bind DigitalCoreApi::class
    // factoryOf fills every constructor parameter of CreateTriggerRepositoryImpl from Koin and
    // exposes the result as CreateTriggerRepository.
    factoryOf(::CreateTriggerRepositoryImpl) bind CreateTriggerRepository::class
}
