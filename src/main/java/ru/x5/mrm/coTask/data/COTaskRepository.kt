package ru.x5.mrm.coTask.data

/**
 * Upper bound on entries per price-check request list; larger lists go in chunks of 100.
 */
private const val CHUNK_PRICE_CHECK_REQUEST_LIST_SIZE = 100
