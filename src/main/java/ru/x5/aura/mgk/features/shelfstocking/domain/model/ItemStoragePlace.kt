package ru.x5.aura.mgk.features.shelfstocking.domain.model

import kotlinx.serialization.Serializable

/** Место хранения товара. */
@Serializable
data class ItemStoragePlace(
    /** Расположение */
    val location: String,
    /** Зона */
    val zone: String,
    /** Секция в зоне */
    val section: String,
    /** Полка на секции */
    val shelf: Int?,
) {
    /**
     * Example: zone "A", section "3", shelf 2 gives "A3.2"; a null shelf leaves the trailing dot,
     * "A3.". Location is not shown; an empty list gives "".
     */
    companion object {
        /** Места через запятую в виде "зона+секция.полка". */
        val List<ItemStoragePlace>.formatted: String
            get() = joinToString(", ") { "${it.zone}${it.section}.${it.shelf ?: ""}" }
    }
}
