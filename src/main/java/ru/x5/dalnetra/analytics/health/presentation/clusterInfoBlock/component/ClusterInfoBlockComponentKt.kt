/*
 * Holds a private key string for the health widget.
 */
@file:JvmName("ClusterInfoBlockComponentKt")

package ru.x5.dalnetra.analytics.health.presentation.clusterInfoBlock.component

private const val KEY_HEALTH_WIDGET = "clusterHealthWidget"
