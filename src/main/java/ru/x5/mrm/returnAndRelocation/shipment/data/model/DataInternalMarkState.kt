/*
 * Two-valued enum marking an internal mark as either VALID or INVALID.
 */
package ru.x5.mrm.returnAndRelocation.shipment.data.model

enum class DataInternalMarkState {
    VALID,
    INVALID,
}
