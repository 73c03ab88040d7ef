/*
 * Chooses write-off reason codes for a product from its commercial network, merchandise group and
 * unit. Both entry points first cut the group id to its first four characters and uppercase it, so
 * only that prefix is compared with the group constants. Invoking the object yields one default
 * code: battle spoil for the accompanying and tobacco groups, and for vegetables and fruits when
 * the network rule allows it; expired otherwise. availableReasonCodes instead returns an ordered
 * list of the codes offered for a group and unit.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.resolver

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit

internal object WriteOffReasonCodeResolver {
    const val REASON_BATTLE_SPOIL = "961"
    const val REASON_EXPIRED = "963"
    const val REASON_PREPARE_SPOIL = "965"

    /**
     * Picks the default write-off reason: battle spoil for accompanying and tobacco goods,
     * and for vegetables/fruits in networks that write them off that way; expired otherwise.
     */
    operator fun invoke(
        commercialNetwork: String,
        merchandiseGroupId: String?,
        unit: ProductUnit
    ): String {
        // Uppercasing makes the network match case-insensitive, so "tshd" matches TSHD.
        val normalizedCommercialNetwork = commercialNetwork.uppercase()
        val normalizedMerchandiseGroupId = merchandiseGroupId.normalizedMerchandiseGroupId()

        // Example: group "fd09abc" normalizes to "FD09", which is in the set, so 961 is returned
        // whatever the network or unit.
        return if (normalizedMerchandiseGroupId in BATTLE_SPOIL_GROUP_IDS) {
            REASON_BATTLE_SPOIL
        } else if (normalizedMerchandiseGroupId == VEGETABLES_FRUITS_GROUP_ID &&
            normalizedCommercialNetwork.isVegetablesFruitsBattleSpoil(unit)
        ) {
            // Reached only for FR09 with network TSX, or TSHD with unit KG. TS5 and unknown
            // networks fall through to expired.
            REASON_BATTLE_SPOIL
        } else {
            REASON_EXPIRED
        }
    }

    /**
     * Unlike invoke, ignores the commercial network. A null group id stays null, matches no branch
     * and gets the else list.
     */
    fun availableReasonCodes(
        merchandiseGroupId: String?,
        unit: ProductUnit
    ): List<String> {
        val normalizedMerchandiseGroupId = merchandiseGroupId.normalizedMerchandiseGroupId()

        // Branch order matters: the FR09 KG check must precede the general FR09 check. The
        // gastronomy ST check must precede the three-reason set, which also contains the
        // gastronomy groups, so a piece-unit gastronomy product gets only two reasons.
        return when {
            normalizedMerchandiseGroupId == VEGETABLES_FRUITS_GROUP_ID && unit == ProductUnit.KG -> {
                listOf(REASON_BATTLE_SPOIL, REASON_EXPIRED, REASON_PREPARE_SPOIL)
            }

            normalizedMerchandiseGroupId == VEGETABLES_FRUITS_GROUP_ID -> {
                listOf(REASON_EXPIRED, REASON_BATTLE_SPOIL)
            }

            normalizedMerchandiseGroupId in GASTRONOMY_GROUP_IDS && unit == ProductUnit.ST -> {
                listOf(REASON_EXPIRED, REASON_BATTLE_SPOIL)
            }

            // Hit by FR08 and FR13 with any unit, and by gastronomy groups with units other than
            // ST.
            normalizedMerchandiseGroupId in THREE_REASON_GROUP_IDS -> {
                listOf(REASON_EXPIRED, REASON_BATTLE_SPOIL, REASON_PREPARE_SPOIL)
            }

            normalizedMerchandiseGroupId == COOLED_FISH_GROUP_ID -> {
                listOf(REASON_EXPIRED, REASON_BATTLE_SPOIL)
            }

            // Like the FR09 KG branch, lists battle spoil first, matching invoke's default for
            // these groups.
            normalizedMerchandiseGroupId in BATTLE_SPOIL_GROUP_IDS -> {
                listOf(REASON_BATTLE_SPOIL, REASON_EXPIRED)
            }

            else -> listOf(REASON_EXPIRED, REASON_BATTLE_SPOIL)
        }
    }

    /**
     * The receiver is the already uppercased network. TS5 is listed explicitly but behaves like
     * any unknown network.
     */
    private fun String.isVegetablesFruitsBattleSpoil(unit: ProductUnit): Boolean = when (this) {
        COMMERCIAL_NETWORK_TSX -> true
        COMMERCIAL_NETWORK_TSHD -> unit == ProductUnit.KG
        COMMERCIAL_NETWORK_TS5 -> false
        else -> false
    }

    /**
     * Keeps at most four characters, so a shorter id such as "FR" stays as is and matches nothing.
     * Null passes through the safe calls unchanged.
     */
    private fun String?.normalizedMerchandiseGroupId(): String? =
        this
            ?.take(MERCHANDISE_GROUP_ID_LENGTH)
            ?.uppercase()

    private const val COMMERCIAL_NETWORK_TS5 = "TS5"
    private const val COMMERCIAL_NETWORK_TSX = "TSX"
    private const val COMMERCIAL_NETWORK_TSHD = "TSHD"
    private const val MERCHANDISE_GROUP_ID_LENGTH = 4
    private const val ACCOMPANYING_PRODUCTS_FOOD_GROUP_ID = "FD09"
    private const val ACCOMPANYING_PRODUCTS_NON_FOOD_GROUP_ID = "NF14"
    private const val TOBACCO_FOOD_GROUP_ID = "FD10"
    private const val TOBACCO_NON_FOOD_GROUP_ID = "NF16"
    private const val VEGETABLES_FRUITS_GROUP_ID = "FR09"
    private const val MEAT_PRODUCTS_GROUP_ID = "FR08"
    private const val COOLED_FISH_GROUP_ID = "FR10"
    private const val POULTRY_PRODUCTS_GROUP_ID = "FR13"
    private const val DAIRY_GASTRONOMY_GROUP_ID = "FR06"
    private const val MEAT_GASTRONOMY_GROUP_ID = "FR07"
    private const val FISH_GASTRONOMY_GROUP_ID = "FR11"

    private val BATTLE_SPOIL_GROUP_IDS = setOf(
        ACCOMPANYING_PRODUCTS_FOOD_GROUP_ID,
        ACCOMPANYING_PRODUCTS_NON_FOOD_GROUP_ID,
        TOBACCO_FOOD_GROUP_ID,
        TOBACCO_NON_FOOD_GROUP_ID
    )

    private val GASTRONOMY_GROUP_IDS = setOf(
        MEAT_GASTRONOMY_GROUP_ID,
        DAIRY_GASTRONOMY_GROUP_ID,
        FISH_GASTRONOMY_GROUP_ID
    )

    /**
     * Union of the three gastronomy groups with meat and poultry products, five ids in all.
     */
    private val THREE_REASON_GROUP_IDS = GASTRONOMY_GROUP_IDS + setOf(
        MEAT_PRODUCTS_GROUP_ID,
        POULTRY_PRODUCTS_GROUP_ID
    )
}
