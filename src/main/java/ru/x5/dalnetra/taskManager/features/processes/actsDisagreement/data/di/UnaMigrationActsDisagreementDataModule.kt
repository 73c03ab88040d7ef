/*
 * Wires the acts-disagreement data layer into Koin. Four HTTP API implementations are built from
 * named HTTP clients, and five repositories are built on top of them, each bound to its domain
 * interface. Every entry is a factory, so each injection creates a fresh instance and no state is
 * shared between consumers. Definitions are resolved lazily, on the first get, not when the module
 * loads.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.di

import org.koin.core.module.dsl.factoryOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.ActsDisagreementApi
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.ActsDisagreementApiImpl
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.CreateDefectApi
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.CreateDefectApiImpl
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.DefectListApi
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.DefectListApiImpl
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.UnaMigrationActDisagreementSectionsApi
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.UnaMigrationActDisagreementSectionsApiImpl
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.repository.ActDisagreementDetailsRepositoryImpl
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.repository.ActDisagreementSettingsRepositoryImpl
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.repository.ActsDisagreementRepositoryImpl
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.repository.DefectListRepositoryImpl
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.repository.DefectRepositoryImpl
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.repository.UnaMigrationActDisagreementSectionsRepositoryImpl
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.ActDisagreementDetailsRepository
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.ActDisagreementSettingsRepository
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.ActsDisagreementRepository
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.DefectListRepository
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.DefectRepository
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.UnaMigrationActDisagreementSectionsRepository

/**
 * This module must be loaded together with whatever provides the two named HTTP clients, or
 * resolving these APIs fails at injection time.
 */
val unaMigrationActsDisagreementDataModule = module {
    factory {
        // Only this API uses the exceptions client. The qualifier string must match the registered
        // name exactly, because a mismatch shows up only as a missing-definition error when the
        // API is first requested.
        UnaMigrationActDisagreementSectionsApiImpl(
            httpClient = get(named("GkExceptionsHttpPrivateApiClient")),
        )
    } bind UnaMigrationActDisagreementSectionsApi::class

    factory {
        // This API and the two below share one qualifier, so changing that client affects all
        // three together.
        ActsDisagreementApiImpl(get(named("GkHttpPrivateApiClient")))
    } bind ActsDisagreementApi::class

    factory {
        CreateDefectApiImpl(get(named("GkHttpPrivateApiClient")))
    } bind CreateDefectApi::class

    factory {
        DefectListApiImpl(get(named("GkHttpPrivateApiClient")))
    } bind DefectListApi::class

    factory<UnaMigrationActDisagreementSectionsRepository> {
        // get() resolves by the declared type of the api parameter, so a matching definition, such
        // as the sections API bound above, must exist in the graph.
        UnaMigrationActDisagreementSectionsRepositoryImpl(
            api = get()
        )
    } bind UnaMigrationActDisagreementSectionsRepository::class

    // factoryOf resolves every constructor parameter by type from the graph. Adding a parameter to
    // any repository constructor here requires a matching definition, or injection fails.
    factoryOf(::ActDisagreementSettingsRepositoryImpl) bind ActDisagreementSettingsRepository::class

    factoryOf(::ActsDisagreementRepositoryImpl) bind ActsDisagreementRepository::class

    factoryOf(::ActDisagreementDetailsRepositoryImpl) bind ActDisagreementDetailsRepository::class

    factoryOf(::DefectRepositoryImpl) bind DefectRepository::class

    factoryOf(::DefectListRepositoryImpl) bind DefectListRepository::class
}
