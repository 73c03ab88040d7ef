/*
 * Lists the order kinds as a serializable enum, matched by default against JSON strings equal to
 * the constant names.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.model

import kotlinx.serialization.Serializable

@Serializable
enum class OrderTypeDto() {
    MANUAL,
    MANUAL_ORDER_REQUEST,
    MANUAL_ORDER_REQUEST_WITH_CHECK_TM,
    AUTO_ORDER_APPROVE,
    AUTO_ORDER_CREATE,
    AUTO_ORDER_APPROVE_WITH_CHECK_TM
}
