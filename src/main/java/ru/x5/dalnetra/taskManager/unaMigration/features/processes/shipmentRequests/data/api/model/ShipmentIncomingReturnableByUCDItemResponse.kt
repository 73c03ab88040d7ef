package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.data.api.model

import kotlinx.serialization.Serializable

/**
 * All fields are nullable without defaults, so JSON nulls decode, but default
 * kotlinx.serialization settings still require each key present.
 */
@Serializable
data class ShipmentIncomingReturnableByUCDItemResponse(
        /**
         * Доки возвратов
         */
    val docId: Long?,

    /**
     * Номер входящей накладной
     */
    val docNumber: String?,

    /**
     * номер дока
     */
    val orderNumber: String?,

    /**
     *дата производства
     */
    val releaseDate: String?,

    /**
     * дата окончания годности
     */
    val shelflifeDate: String?,

    /**
     * возвратность
     */
    val availableQuantity: Float?



)
