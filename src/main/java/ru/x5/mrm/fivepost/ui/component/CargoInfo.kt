/*
 * Flattens two domain cargo types into one display model for UI components, turning an incident
 * reference into a simple yes-or-no flag.
 */
package ru.x5.mrm.fivepost.ui.component

import ru.x5.mrm.fivepost.domain.BagToObtain
import ru.x5.mrm.fivepost.domain.CargoToObtain

data class CargoInfo(
    val omniBarcode: String,
    val partnerBarcode: String,
    val clientOrderId: String,
    val partnerName: String,
    val pointType: String?,
    val hasIncident: Boolean,
) {
    /**
     * Bag cargo carries no point type, so it stays null; any non-null incident number makes
     * hasIncident true.
     */
    constructor(cargo: BagToObtain.Cargo) :
            this(cargo.omniBarcode, cargo.partnerBarcode, cargo.clientOrderId, cargo.partnerName, null, cargo.incidentNo != null)

    /**
     * Here the incident check uses incidentId, and the localized point type is passed through.
     */
    constructor(cargo: CargoToObtain) :
            this(
                cargo.omniBarcode,
                cargo.partnerBarcode,
                cargo.clientOrderId,
                cargo.partnerName,
                cargo.localizedPointType,
                cargo.incidentId != null
            )
}
