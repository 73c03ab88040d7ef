/*
 * The three states a push delivery can be reported as: delivered, read or closed.
 */
package ru.x5.dalnetra.aura.common.push

enum class PushDeliveryStatus {
    DELIVERED,
    READ,
    CLOSED
}
