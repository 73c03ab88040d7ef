/*
 * Koin module that wires the top-task data layer, binding each implementation to its domain
 * interface so consumers inject only the interface; every binding is a factory, so Koin builds a
 * new instance on each resolution.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.data

import io.ktor.client.HttpClient
import org.koin.core.module.dsl.factoryOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.data.api.InventoryLocalApi
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.data.inventoryAdaptationDataModule
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.taskManager.features.tasks.details.top.data.api.TopTaskApi
import ru.x5.dalnetra.taskManager.features.tasks.details.top.data.api.TopTaskApiImpl
import ru.x5.dalnetra.taskManager.features.tasks.details.top.data.repository.AutoAdaptationImpl
import ru.x5.dalnetra.taskManager.features.tasks.details.top.data.repository.InMemoryLayoutChangeRepository
import ru.x5.dalnetra.taskManager.features.tasks.details.top.data.repository.TopTaskRepositoryImpl
import ru.x5.dalnetra.taskManager.features.tasks.details.top.domain.repository.AutoAdaptation
import ru.x5.dalnetra.taskManager.features.tasks.details.top.domain.repository.LayoutChangeRepository
import ru.x5.dalnetra.taskManager.features.tasks.details.top.domain.repository.TopTaskRepository

@Deprecated("")
val topTaskDataModule = module {
    // The HttpClient is looked up by this exact qualifier, so a client registered under any other
    // name fails resolution at runtime.
    factory { TopTaskApiImpl(get<HttpClient>(named("AuraHttpPrivateApiClient"))) } bind TopTaskApi::class
    factory { AutoAdaptationImpl(get<InventoryLocalApi>(), get<UserInfoStorage>()) } bind AutoAdaptation::class
    // factoryOf resolves every constructor parameter by type from the graph.
    factoryOf(::TopTaskRepositoryImpl) bind TopTaskRepository::class
    // Being a factory, each injection point gets its own in-memory repository and shares no state.
    factoryOf(::InMemoryLayoutChangeRepository) bind LayoutChangeRepository::class
    // Loading this module also loads the included module's definitions.
    includes(inventoryAdaptationDataModule)
}
