/*
 * Lists the supplier codes passed to updateMonthForSupplier, including an UNDEFINED value.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model

enum class SupplierCode {
    PP,
    RC,
    KDK,
    UNDEFINED
}
