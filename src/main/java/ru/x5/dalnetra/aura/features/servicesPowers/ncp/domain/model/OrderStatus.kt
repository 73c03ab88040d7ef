/*
 * Lists the statuses an order can carry, from awaiting creation through coordination, creation in
 * full or in part, delivery, deletion and rejection.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model

enum class OrderStatus {
    AWAIT_CREATION,
    COORDINATED,
    COORDINATION_REQUIRED,
    COORDINATION_REJECTED,
    COORDINATION_IN_PROGRESS,
    CREATED,
    CREATED_IN_GK,
    CREATED_PARTIALLY,
    DELIVERED,
    DELIVERED_PARTIALLY,
    DELETED,
    REJECTED_IN_AURA_BY_SM,
    REJECTED_IN_AURA_BY_TM,
}
