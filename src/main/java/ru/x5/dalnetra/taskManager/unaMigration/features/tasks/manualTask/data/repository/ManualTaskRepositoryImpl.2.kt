package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.data.repository

/**
 * At most 100 entries per price-check request chunk, so 250 entries would become 100, 100 and 50.
 */
private const val CHUNK_PRICE_CHECK_REQUEST_LIST_SIZE = 100
