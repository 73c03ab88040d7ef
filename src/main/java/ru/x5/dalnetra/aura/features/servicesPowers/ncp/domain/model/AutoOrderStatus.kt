/*
 * The approval states an auto-order can have, held in AutoOrderInfo.status.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model

enum class AutoOrderStatus {
    AWAITING_APPROVAL,
    APPROVED,
    APPROVED_IN_GK
}
