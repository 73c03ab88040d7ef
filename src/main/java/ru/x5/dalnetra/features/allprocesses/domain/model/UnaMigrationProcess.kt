/*
 * A single process entry with an id, an optional type and an optional primary ordering.
 */
package ru.x5.dalnetra.features.allprocesses.domain.model

import ru.x5.dalnetra.features.allprocesses.domain.UnaMigrationProcessType

data class UnaMigrationProcess(
    val id: Int,
    val type: UnaMigrationProcessType?,
    val primaryOrder: Int? = null
) {
    /**
     * Only a null primaryOrder makes an entry non-primary, so an order of zero still counts as
     * primary.
     */
    val isPrimary: Boolean
        get() = primaryOrder != null
}
