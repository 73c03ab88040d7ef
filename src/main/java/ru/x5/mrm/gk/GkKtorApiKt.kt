package ru.x5.mrm.gk

/**
 * Upper bound, in characters, on the estimated itemIds part of one query string.
 */
private const val PRICE_CHECKS_MAX_QUERY_PARAMS_LENGTH = 1920

/**
 * Splits ids, keeping their order, into chunks whose estimated query length stays within the
 * bound; an empty list yields one empty chunk.
 */
private fun splitItemIds(itemIds: List<String>): List<List<String>> {
    // 1 for "=" after the parameter name and 1 for "&" between query parameters
    val itemIdsLength = itemIds.sumOf { id -> id.length + "itemIds".length + 2 }
    if (itemIdsLength <= PRICE_CHECKS_MAX_QUERY_PARAMS_LENGTH) {
        return listOf(itemIds)
    }
    val chunkedItemIds: MutableList<List<String>> = mutableListOf()
    var currentItemIdsChunk: MutableList<String> = mutableListOf()
    var queryLengthLeft: Int = PRICE_CHECKS_MAX_QUERY_PARAMS_LENGTH
    itemIds.forEach { itemId ->
        queryLengthLeft -= (itemId.length + "itemIds".length + 2)
        // Example: a 13-character id costs 13 + 7 + 2 = 22, so 87 ids fit (1914); the 88th drives
        // the remainder to -16 and starts a new chunk.
        if (queryLengthLeft <= 0) {
            // The current id opens the new chunk, so its length is charged to it
            queryLengthLeft = PRICE_CHECKS_MAX_QUERY_PARAMS_LENGTH - (itemId.length + "itemIds".length + 2)
            chunkedItemIds.add(currentItemIdsChunk)
            currentItemIdsChunk = mutableListOf()
        }
        currentItemIdsChunk.add(itemId)
    }
    if (currentItemIdsChunk.isNotEmpty()) {
        chunkedItemIds.add(currentItemIdsChunk)
    }
    return chunkedItemIds
}
