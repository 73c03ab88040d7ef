package ru.x5.una.features.supportRequests.catalog.presentation.bottomSheet.catalog

/**
 * Sentinel level id for the entry standing for all levels.
 */
const val CATALOG_LEVEL_ALL_ID = -1
