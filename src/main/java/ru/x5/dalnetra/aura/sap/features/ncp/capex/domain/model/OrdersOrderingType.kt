/*
 * Offers two ordering choices, NEW and OLD, that carry no further data.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.model

enum class OrdersOrderingType {
    NEW,
    OLD,
}
