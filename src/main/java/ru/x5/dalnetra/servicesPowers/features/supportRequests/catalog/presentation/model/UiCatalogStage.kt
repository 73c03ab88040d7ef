/*
 * Stage of the catalog UI, either CATALOG or THEME.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.presentation.model

enum class UiCatalogStage { CATALOG, THEME }
