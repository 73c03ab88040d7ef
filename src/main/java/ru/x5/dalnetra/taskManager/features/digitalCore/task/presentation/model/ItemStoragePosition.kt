/*
 * Expands task card data into display positions and groups them into place sections. toPositions
 * emits one position per item and target location. In by-place mode it emits one per place name
 * instead. Per-level occurrence counters make repeated articles, locations and places still yield
 * distinct ids. toPlaceSections groups positions by place name. It sorts the groups with a natural
 * comparison, puts the no-place group last and keeps first-appearance order on ties.
 */
package ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.model



data class ItemStoragePosition(
    val id: String,
    val item: UiItemStoragesItem,
    val target: UiItemStoragesTargetLocation?,
    val selectedPlaceName: String?
)

fun ItemStoragesTaskCardData.toPositions(mode: ItemStoragesPositionMode): List<ItemStoragePosition> {
    /**
     * Shared across all items, so two items with article "A" get occurrences 0 and 1.
     */
    val articleOccurrences = linkedMapOf<String, Int>()
    return items.flatMap { item ->
        val articleOccurrence = articleOccurrences.nextOccurrence(item.article)
        // An item with no target locations still yields one position with a null target.
        val targetLocations = item.targetLocations.ifEmpty { listOf<UiItemStoragesTargetLocation?>(null) }
        // Location and place counters restart for each item and each location, so ids only need to
        // differ within their parent.
        val locationOccurrences = linkedMapOf<String, Int>()
        targetLocations.flatMap { targetLocation ->
            val locationIdentity = targetLocation.locationIdentity()
            val locationOccurrence = locationOccurrences.nextOccurrence(locationIdentity)
            // BY_LOCATION_TYPE gives one position per location. The other mode splits a location
            // into one position per place name, or keeps one null entry when it has none.
            val selectedPlaces = when {
                mode == ItemStoragesPositionMode.BY_LOCATION_TYPE -> listOf<String?>(null)
                targetLocation != null && targetLocation.placeNames.isNotEmpty() -> targetLocation.placeNames
                else -> listOf<String?>(null)
            }
            val placeOccurrences = linkedMapOf<String?, Int>()
            selectedPlaces.map { selectedPlaceName ->
                val placeOccurrence = placeOccurrences.nextOccurrence(selectedPlaceName)
                ItemStoragePosition(
                    id = positionId(
                        mode = mode,
                        article = item.article,
                        articleOccurrence = articleOccurrence,
                        locationIdentity = locationIdentity,
                        locationOccurrence = locationOccurrence,
                        selectedPlaceName = selectedPlaceName,
                        placeOccurrence = placeOccurrence,
                    ),
                    item = item,
                    target = targetLocation,
                    selectedPlaceName = selectedPlaceName,
                )
            }
        }
    }
}

fun List<ItemStoragePosition>.toPlaceSections(): List<ItemStoragePlaceSection> {
    // Insertion order is kept so the original group index can break sort ties.
    val grouped = linkedMapOf<String?, MutableList<ItemStoragePosition>>()
    forEach { position ->
        val key = position.selectedPlaceName?.takeIf { it.isNotBlank() }
        grouped.getOrPut(key) { mutableListOf() } += position
    }
    return grouped.entries
        .mapIndexed { index, entry ->
            index to ItemStoragePlaceSection(
                id = stableKeyOf("item-storage-place-section", entry.key),
                placeName = entry.key,
                positions = entry.value,
            )
        }
        .sortedWith { (leftIndex, leftSection), (rightIndex, rightSection) ->
            comparePlaceNames(leftSection.placeName, rightSection.placeName)
                .takeIf { it != 0 }
                ?: leftIndex.compareTo(rightIndex)
        }
        .map { it.second }
}

private fun comparePlaceNames(left: String?, right: String?): Int {
    return when {
        left == null && right == null -> 0
        // The no-place group always sorts after named groups.
        left == null -> 1
        right == null -> -1
        else -> left.compareNaturally(right)
    }
}

// Compares chunk by chunk: digit runs numerically, other runs case-insensitively, digits before text.
private fun String.compareNaturally(other: String): Int {
    var leftIndex = 0
    var rightIndex = 0
    while (leftIndex < length && rightIndex < other.length) {
        val leftIsDigit = this[leftIndex].isDigit()
        val rightIsDigit = other[rightIndex].isDigit()
        val leftEnd = chunkEnd(leftIndex, leftIsDigit)
        val rightEnd = other.chunkEnd(rightIndex, rightIsDigit)
        val leftChunk = substring(leftIndex, leftEnd)
        val rightChunk = other.substring(rightIndex, rightEnd)
        val chunkComparison = when {
            leftIsDigit && rightIsDigit -> leftChunk.compareNumericChunks(rightChunk)
            leftIsDigit != rightIsDigit -> if (leftIsDigit) -1 else 1
            else -> leftChunk.compareTo(rightChunk, ignoreCase = true)
        }
        if (chunkComparison != 0) {
            return chunkComparison
        }
        leftIndex = leftEnd
        rightIndex = rightEnd
    }
    // When every shared chunk matches, the string with characters left over sorts later: "A1"
    // comes before "A1b".
    return (length - leftIndex).compareTo(other.length - rightIndex)
}

private fun String.chunkEnd(startIndex: Int, isDigit: Boolean): Int {
    // The first character fixes the chunk type, so the scan starts after it and never returns an
    // empty chunk.
    var endIndex = startIndex + 1
    while (endIndex < length && this[endIndex].isDigit() == isDigit) {
        endIndex += 1
    }
    return endIndex
}

private fun String.compareNumericChunks(other: String): Int {
    // Leading zeros are dropped so "007" equals "7". An all-zero run becomes "0".
    val leftNormalized = trimStart('0').ifEmpty { "0" }
    val rightNormalized = other.trimStart('0').ifEmpty { "0" }
    // A longer normalized run is the larger number. Runs of equal length compare correctly as
    // text, which avoids parsing and overflow on long digit runs.
    return if (leftNormalized.length != rightNormalized.length) {
        leftNormalized.length.compareTo(rightNormalized.length)
    } else {
        leftNormalized.compareTo(rightNormalized)
    }
}

private fun UiItemStoragesTargetLocation?.locationIdentity(): String {
    // A null location maps to the key of a single null value.
    val location = this ?: return stableKeyOf(null)
    // Place names are sorted so the same set in any order gives the same identity.
    return stableKeyOf(location.locationType.name, *location.placeNames.sorted().toTypedArray())
}

private fun positionId(
    mode: ItemStoragesPositionMode,
    article: String,
    articleOccurrence: Int,
    locationIdentity: String,
    locationOccurrence: Int,
    selectedPlaceName: String?,
    placeOccurrence: Int,
): String {
    // The mode is part of the id, so the same item gets different ids in each mode.
    return stableKeyOf(
        mode.name,
        article,
        articleOccurrence.toString(),
        locationIdentity,
        locationOccurrence.toString(),
        selectedPlaceName,
        placeOccurrence.toString(),
    )
}

/**
 * Returns the count before incrementing: the first call for a key gives 0, the next 1.
 */
private fun <T> MutableMap<T, Int>.nextOccurrence(key: T): Int {
    val occurrence = this[key] ?: 0
    this[key] = occurrence + 1
    return occurrence
}
