/*
 * Registers the Koin binding for the shop equipment migration API, built on the
 * UnaHttpPrivateApiClient HttpClient and exposed through its interface.
 */
package ru.x5.dalnetra.servicesPowers.features.unaMigration.common.data

import io.ktor.client.HttpClient

import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

import ru.x5.dalnetra.servicesPowers.features.unaMigration.common.data.api.UnaMigrationShopEquipmentApi
import ru.x5.dalnetra.servicesPowers.features.unaMigration.common.data.api.UnaMigrationShopEquipmentApiImpl

@Deprecated("")
val unaMigrationShopEquipmentCommonDataModule = module {
    // factory creates a new instance on each lookup; resolution fails if no HttpClient is
    // registered under that qualifier.
    factory {
        UnaMigrationShopEquipmentApiImpl(get<HttpClient>(named("UnaHttpPrivateApiClient")))
    }.bind<UnaMigrationShopEquipmentApi>()
}
