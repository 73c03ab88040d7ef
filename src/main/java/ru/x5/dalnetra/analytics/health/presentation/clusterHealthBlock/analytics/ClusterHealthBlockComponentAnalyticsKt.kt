/*
 * Holds the section that every cluster health block analytics event is tagged with, under a fixed
 * JVM class name.
 */
@file:JvmName("ClusterHealthBlockComponentAnalyticsKt")

package ru.x5.dalnetra.analytics.health.presentation.clusterHealthBlock.analytics

import ru.x5.dalnetra.analytics.health.presentation.components.analytics.model.HealthSection

internal val SECTION = HealthSection.HealthCluster
