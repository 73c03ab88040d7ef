/*
 * Registers Koin singletons for the Apelsin TSX cluster widget, its detail view and the
 * average-check cluster widget, each as a repository binding plus an API binding. Each binding is
 * exposed under its interface type, so callers resolve the interface and get the implementation.
 * Constructor arguments are resolved only when an instance is first created, so declaration order
 * within a module does not matter.
 */
package ru.x5.dalnetra.reporting.data.tsx.di

import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.x5.dalnetra.reporting.data.tsx.cluster.apelsin.detail.api.ApelsinTSXClusterDetailApi
import ru.x5.dalnetra.reporting.data.tsx.cluster.apelsin.detail.api.ApelsinTSXClusterDetailApiImpl
import ru.x5.dalnetra.reporting.data.tsx.cluster.apelsin.detail.repository.ApelsinTSXClusterDetailRepositoryImpl
import ru.x5.dalnetra.reporting.data.tsx.cluster.apelsin.widget.api.ApelsinTSXClusterApi
import ru.x5.dalnetra.reporting.data.tsx.cluster.apelsin.widget.api.ApelsinTSXClusterApiImpl
import ru.x5.dalnetra.reporting.data.tsx.cluster.apelsin.widget.repository.ApelsinTSXClusterRepositoryImpl
import ru.x5.dalnetra.reporting.data.tsx.cluster.avgCheck.widget.api.AvgCheckClusterApi
import ru.x5.dalnetra.reporting.data.tsx.cluster.avgCheck.widget.api.AvgCheckClusterApiImpl
import ru.x5.dalnetra.reporting.data.tsx.cluster.avgCheck.widget.repository.AvgCheckClusterRepositoryImpl
import ru.x5.dalnetra.reporting.domain.tsx.cluster.apelsin.detail.repository.ApelsinTSXClusterDetailRepository
import ru.x5.dalnetra.reporting.domain.tsx.cluster.apelsin.widget.repository.ApelsinTSXClusterRepository
import ru.x5.dalnetra.reporting.domain.tsx.cluster.avgCheck.widget.repository.AvgCheckClusterRepository

/** Apelsin TSX cluster data module */
val apelsinTSXClusterDataModule: Module =
    module {
        // Created lazily, once per Koin application; the argument is resolved by the constructor
        // parameter's type.
        single<ApelsinTSXClusterRepository> { ApelsinTSXClusterRepositoryImpl(get()) }
        // The qualifier string must exactly match the name of a registered definition, or
        // resolution fails when this API is first created; the second argument is resolved by
        // type.
        single<ApelsinTSXClusterApi> { ApelsinTSXClusterApiImpl(get(named("AuraHttpPrivateApiClient")), get()) }

        // A separate singleton from the widget repository, so the detail view gets its own
        // instance.
        single<ApelsinTSXClusterDetailRepository> { ApelsinTSXClusterDetailRepositoryImpl(get()) }
        // Resolves the same named definition as the widget API.
        single<ApelsinTSXClusterDetailApi> { ApelsinTSXClusterDetailApiImpl(get(named("AuraHttpPrivateApiClient")), get()) }

    }

/** AvgCheck TSX cluster data module */
val avgCheckTSXClusterDataModule: Module =
    module {
        single<AvgCheckClusterRepository> { AvgCheckClusterRepositoryImpl(get()) }
        // Resolves the same named definition as the two Apelsin APIs.
        single<AvgCheckClusterApi> { AvgCheckClusterApiImpl(get(named("AuraHttpPrivateApiClient")), get()) }
    }
