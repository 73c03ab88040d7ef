/*
 * Statuses an order can show in the UI; UiOrderDetailsMapper gets one through UiOrderStatusMapper,
 * and a missing domain status maps to null instead.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.orders.model

enum class UiOrderStatus {
    AWAIT_CREATION,
    COORDINATED,
    COORDINATION_REQUIRED,
    COORDINATION_REJECTED,
    COORDINATION_IN_PROGRESS,
    CREATED_IN_GK,
    CREATED,
    CREATED_PARTIALLY,
    DELIVERED,
    DELIVERED_PARTIALLY,
    DELETED,
    REJECTED_BY_SM,
    REJECTED_BY_TM,
}
