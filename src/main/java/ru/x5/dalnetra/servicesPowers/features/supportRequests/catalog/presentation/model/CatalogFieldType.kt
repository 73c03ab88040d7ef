/*
 * Kind of a UISupportRequestCatalogField: a catalog level or a theme.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.presentation.model

enum class CatalogFieldType { CATALOG, THEME }
