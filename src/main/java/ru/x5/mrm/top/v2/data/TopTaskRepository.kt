package ru.x5.mrm.top.v2.data

/**
 * Upper bound on items sent in one chunked price-check request.
 */
private const val CHUNK_PRICE_CHECK_REQUEST_LIST_SIZE = 100
