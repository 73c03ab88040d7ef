/*
 * Inventory kinds, each with a fixed priority number: SAP is 0 and UNKNOWN is 3. Declaration order
 * differs from priority, so ordinal and priority give different orders.
 */
package ru.x5.mrm.inventory.local.v2.domain.model

private const val TYPE_PRIORITY_SAP = 0

private const val TYPE_PRIORITY_SCHEDULE = 1

private const val TYPE_PRIORITY_MANUAL = 2

private const val TYPE_PRIORITY_UNKNOWN = 3

enum class LocalInventoryType(val priority: Int) {
    SCHEDULE(TYPE_PRIORITY_SCHEDULE),
    MANUAL(TYPE_PRIORITY_MANUAL),
    SAP(TYPE_PRIORITY_SAP),
    UNKNOWN(TYPE_PRIORITY_UNKNOWN)
}
