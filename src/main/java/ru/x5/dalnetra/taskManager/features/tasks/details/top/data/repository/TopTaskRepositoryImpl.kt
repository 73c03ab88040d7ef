package ru.x5.dalnetra.taskManager.features.tasks.details.top.data.repository

/**
 * Price-check request lists are cut into chunks of this many entries.
 */
private const val CHUNK_PRICE_CHECK_REQUEST_LIST_SIZE = 100
