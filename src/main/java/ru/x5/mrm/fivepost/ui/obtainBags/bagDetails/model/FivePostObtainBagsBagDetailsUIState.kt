/*
 * Holds the bag-details screen state: an optional bag, whether an incident may be created, and the
 * current mode, which defaults to Obtain.
 */
package ru.x5.mrm.fivepost.ui.obtainBags.bagDetails.model

import ru.x5.mrm.fivepost.domain.BagToObtain
import ru.x5.mrm.fivepost.domain.Shelf
import ru.x5.una.features.scan.common.ui.model.UiBarcode

data class FivePostObtainBagsBagDetailsUIState(
    val bag: BagToObtain? = null,
    val canCreateIncident: Boolean = false,
    val mode: Mode = Mode.Obtain,
) {
    sealed class Mode {
        data object Obtain : Mode()
        /**
         * Carries the shelf list and parcel barcode for this mode, while Obtain carries no data.
         */
        data class ChooseSelf(
            val shelves: List<Shelf>,
            val parcelBarcode: UiBarcode,
        ) : Mode()
    }
}
