/*
 * Immutable record of one inventory count: cargo tallies as plain integers, timestamps kept as
 * unparsed strings, and nested enums for its lifecycle status and type.
 */
package ru.x5.dalnetra.features.fivePost.inventory.domain.model

/**
 * Сущность переучета.
 */
data class Inventory(
    val id: String,
    val address: String,
    val allCargoes: Int,
    val factCargoes: Int,
    val initiator: String?,
    val closedAt: String?,
    val expireAt: String?,
    val serialNo: Int,
    val startedAt: String,
    val status: Status,
    val type: Type,
    val lostCargoes: Int,
    val pickedUpCargoes: Int,
    val resortCargoes: Int,
    val storeId: String,
    val tobaccoId: String?,
    val unscannedCargoCount: Int,
) {
    enum class Status {
        IN_PROGRESS, FINISHED;
    }

    /**
     * Only two kinds of count exist, so a when over Type needs just these branches.
     */
    enum class Type {
        LOCAL, PLANNED;
    }
}
