/*
 * Carries whether the document was released; the Release route sets true.
 */
package ru.x5.mrm.returnAndRelocation.shipment.ui.document.details

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShipmentDocumentDetailsScreenResult(
    val isReleased: Boolean
) : Parcelable
