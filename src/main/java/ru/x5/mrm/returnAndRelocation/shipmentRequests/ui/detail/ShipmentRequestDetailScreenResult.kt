/*
 * Parcelable pair of a shipment request id and whether that request was released.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.detail

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShipmentRequestDetailScreenResult(val shipmentRequestId: Long, val isShipmentRequestReleased: Boolean) : Parcelable
