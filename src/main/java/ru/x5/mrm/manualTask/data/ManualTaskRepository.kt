package ru.x5.mrm.manualTask.data

/**
 * At most 100 entries go into each price check chunk, so 250 entries would split into 100, 100 and
 * 50.
 */
private const val CHUNK_PRICE_CHECK_REQUEST_LIST_SIZE = 100
