/*
 * Marking tags of goods, with lookups that turn raw tag strings into known entries.
 */
package ru.x5.aura.mgk.features.goodsreturn.domain.model

import kotlinx.serialization.Serializable

@Serializable
enum class MarkingTag(val tag: String) {
    MARKABLE("MARKABLE"),
    ALCOHOL("ALCOHOL");

    companion object {
        /**
         * A null list is treated as empty, so the result is an empty list.
         */
        fun valuesOf(codes: List<String>?): List<MarkingTag> =
            valuesOfMarkingTags(codes ?: emptyList())

        /**
         * Matching ignores case, and unknown strings are dropped: ["alcohol", "X"] gives
         * [ALCOHOL]; duplicates are kept.
         */
        fun valuesOfMarkingTags(tags: List<String>): List<MarkingTag> =
            tags.mapNotNull { tag ->
                entries.firstOrNull { tag.equals(other = it.tag, ignoreCase = true) }
            }
    }
}
