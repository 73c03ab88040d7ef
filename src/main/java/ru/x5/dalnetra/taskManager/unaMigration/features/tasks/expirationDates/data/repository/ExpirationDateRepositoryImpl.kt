package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.data.repository

/**
 * Upper bound of 100 entries per chunked price-check request list.
 */
private const val CHUNK_PRICE_CHECK_REQUEST_LIST_SIZE = 100
