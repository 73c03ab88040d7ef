/*
 * Registers Koin bindings that build the analytics helpers for the cluster, store and metric
 * health screens and the cluster and store health blocks, each getting its one constructor
 * dependency from the container.
 */
package ru.x5.dalnetra.analytics.health.presentation.di

import org.koin.core.module.Module
import org.koin.dsl.module
import ru.x5.dalnetra.analytics.health.presentation.clusterHealthBlock.analytics.ClusterHealthBlockComponentAnalytics
import ru.x5.dalnetra.analytics.health.presentation.screen.clusterHealth.analytics.ClusterHealthComponentAnalytics
import ru.x5.dalnetra.analytics.health.presentation.screen.metricHealth.analytics.MetricHealthComponentAnalytics
import ru.x5.dalnetra.analytics.health.presentation.screen.storeHealth.analytics.StoreHealthComponentAnalytics
import ru.x5.dalnetra.analytics.health.presentation.storeHealthBlock.analytics.StoreHealthBlockComponentAnalytics

/**
 * Every binding is a factory, so each injection gets a new instance instead of a shared singleton.
 */
val analyticsModule: Module = module {
    // The get() call resolves the argument by type at injection time, so a binding for that type
    // must exist or resolution fails.
    factory { ClusterHealthComponentAnalytics(get()) }
    factory { StoreHealthComponentAnalytics(get()) }
    factory { MetricHealthComponentAnalytics(get()) }
    factory { ClusterHealthBlockComponentAnalytics(get()) }
    factory { StoreHealthBlockComponentAnalytics(get()) }
}
