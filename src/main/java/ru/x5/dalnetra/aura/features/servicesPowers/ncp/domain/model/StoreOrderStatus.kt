/*
 * Lists the correction and rejection states a store order can have, plus UNKNOWN.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model

enum class StoreOrderStatus {
    CORRECTION_AVAILABLE,
    CORRECTED,
    CORRECTION_UNAVAILABLE,
    REJECTED_BY_SM,
    REJECTED_BY_TM,
    UNKNOWN
}
