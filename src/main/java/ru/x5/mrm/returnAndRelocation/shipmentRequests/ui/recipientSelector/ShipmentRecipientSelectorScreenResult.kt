/*
 * Parcelable result carrying the chosen recipient back; only the id is required, while the name
 * and the internal and recyclable flags default to null.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.recipientSelector

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShipmentRecipientSelectorScreenResult(
    val recipient: RecipientResult,
) : Parcelable {

    @Parcelize
    data class RecipientResult(
        val id: String,
        val name: String? = null,
        val isInternal: Boolean? = null,
        val isRecyclable: Boolean? = null,
    ) : Parcelable
}
