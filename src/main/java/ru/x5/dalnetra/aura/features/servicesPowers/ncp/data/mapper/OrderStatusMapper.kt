/*
 * Maps a raw order-status string to the OrderStatus enum, or to null when the string is not one of
 * the thirteen known values. Its callers run it inside let on an optional status, so an unknown
 * status and a missing status end the same way: a null status on the domain model. Matching is
 * exact and case-sensitive, so "created" or " CREATED" gives null.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.mapper

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.OrderStatus

internal object OrderStatusMapper {

    /**
     * Each recognised string equals the name of the enum constant it returns, e.g. "CREATED_IN_GK"
     * gives OrderStatus.CREATED_IN_GK.
     */
    operator fun invoke(status: String): OrderStatus? {
        return when (status) {
            STATUS_AWAIT_CREATION -> {
                OrderStatus.AWAIT_CREATION
            }

            STATUS_COORDINATED -> {
                OrderStatus.COORDINATED
            }

            STATUS_COORDINATION_IN_PROGRESS -> {
                OrderStatus.COORDINATION_IN_PROGRESS
            }

            STATUS_COORDINATION_REJECTED -> {
                OrderStatus.COORDINATION_REJECTED
            }

            STATUS_COORDINATION_REQUIRED -> {
                OrderStatus.COORDINATION_REQUIRED
            }

            STATUS_CREATED -> {
                OrderStatus.CREATED
            }

            STATUS_CREATED_IN_GK -> {
                OrderStatus.CREATED_IN_GK
            }

            STATUS_CREATED_PARTIALLY -> {
                OrderStatus.CREATED_PARTIALLY
            }

            STATUS_DELETED -> {
                OrderStatus.DELETED
            }

            STATUS_DELIVERED -> {
                OrderStatus.DELIVERED
            }

            STATUS_DELIVERED_PARTIALLY -> {
                OrderStatus.DELIVERED_PARTIALLY
            }

            STATUS_REJECTED_IN_AURA_BY_SM -> {
                OrderStatus.REJECTED_IN_AURA_BY_SM
            }

            STATUS_REJECTED_IN_AURA_BY_TM -> {
                OrderStatus.REJECTED_IN_AURA_BY_TM
            }

            else -> {
                // Unrecognised values give null instead of an error, so a new backend status does
                // not break mapping.
                null
            }
        }
    }
}

/**
 * The wire strings are file-private. A new status needs a constant here, a branch in the when
 * above and a matching enum entry.
 */
private const val STATUS_DELETED = "DELETED"
private const val STATUS_COORDINATION_REJECTED = "COORDINATION_REJECTED"
private const val STATUS_DELIVERED = "DELIVERED"
private const val STATUS_AWAIT_CREATION = "AWAIT_CREATION"
private const val STATUS_COORDINATION_REQUIRED = "COORDINATION_REQUIRED"
private const val STATUS_COORDINATION_IN_PROGRESS = "COORDINATION_IN_PROGRESS"
private const val STATUS_CREATED_PARTIALLY = "CREATED_PARTIALLY"
private const val STATUS_DELIVERED_PARTIALLY = "DELIVERED_PARTIALLY"
private const val STATUS_COORDINATED = "COORDINATED"
private const val STATUS_CREATED_IN_GK = "CREATED_IN_GK"
private const val STATUS_CREATED = "CREATED"
private const val STATUS_REJECTED_IN_AURA_BY_SM = "REJECTED_IN_AURA_BY_SM"
private const val STATUS_REJECTED_IN_AURA_BY_TM = "REJECTED_IN_AURA_BY_TM"
