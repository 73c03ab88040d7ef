package ru.x5.aura.mgk.features.goodsreturn.presentation.components.list.filter

/**
 * A null or empty string gives an empty list, and blank pieces such as the middle of "a,,b" are
 * dropped.
 */
internal fun String?.toGroupIds(): List<String> {
    return this?.split(",")?.filter { it.isNotBlank() } ?: emptyList()
}

private fun String?.appendPlu(added: String, separator: Char = ','): String = when {
    this == null -> added
    // Joins without a separator when either side is blank or this already ends in one, so "12,"
    // plus "34" gives "12,34".
    added.isBlank() || isBlank() || last() == separator -> this + added
    else -> "$this$separator$added"
}
