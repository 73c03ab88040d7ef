/*
 * Registers the police reports data layer in Koin. Each IncidentApi request builds a new
 * IncidentApiImpl from two HTTP clients looked up by name. IncidentRepository is bound to a new
 * IncidentRepositoryImpl whose constructor arguments Koin resolves from existing definitions.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.data

import org.koin.core.module.dsl.factoryOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

import ru.x5.dalnetra.aura.sap.features.policeReports.data.api.IncidentApi
import ru.x5.dalnetra.aura.sap.features.policeReports.data.api.IncidentApiImpl
import ru.x5.dalnetra.aura.sap.features.policeReports.data.repository.IncidentRepositoryImpl
import ru.x5.dalnetra.aura.sap.features.policeReports.domain.repository.IncidentRepository

val policeReportsDataModule = module {
    factory<IncidentApi> {
        IncidentApiImpl(
            get(named("AuraGkHttpPublicApiClient")),
            get(named("AuraHttpPrivateApiClient")),
        )
    }
    factoryOf(::IncidentRepositoryImpl) bind IncidentRepository::class
}
