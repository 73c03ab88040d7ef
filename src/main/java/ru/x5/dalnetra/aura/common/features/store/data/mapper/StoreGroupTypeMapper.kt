/*
 * Maps a one-letter group-type code to StoreGroupType case-insensitively; null or any other letter
 * gives null.
 */
package ru.x5.dalnetra.aura.common.features.store.data.mapper

import ru.x5.dalnetra.aura.common.features.store.domain.model.StoreGroupType

internal object StoreGroupTypeMapper {
    private const val HEAD = "H"
    private const val TERRITORY = "T"
    private const val DIVISION = "D"
    private const val REGION = "R"

    operator fun invoke(value: String?): StoreGroupType? {
        // For example "r" uppercases to "R" and yields REGION, while "X" falls to the else branch.
        return when (value?.uppercase()) {
            HEAD -> StoreGroupType.HEAD
            TERRITORY -> StoreGroupType.TERRITORY
            DIVISION -> StoreGroupType.DIVISION
            REGION -> StoreGroupType.REGION
            else -> null
        }
    }
}
