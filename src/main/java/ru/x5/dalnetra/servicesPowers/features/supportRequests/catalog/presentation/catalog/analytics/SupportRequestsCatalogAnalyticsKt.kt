/*
 * Defines the attribute keys for catalog and theme names in click events.
 */
@file:JvmName("SupportRequestsCatalogAnalyticsKt")

package ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.presentation.catalog.analytics

internal const val ATTRIBUTE_CATALOG_NAME = "catalog_name"

internal const val ATTRIBUTE_THEME_NAME = "theme_name"
