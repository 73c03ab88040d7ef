package ru.x5.mrm.expirationDate.data

/**
 * Maximum number of entries in one price check request chunk.
 */
private const val CHUNK_PRICE_CHECK_REQUEST_LIST_SIZE = 100
