/*
 * Holds what the bag-obtaining screen shows: an optional indication colour, the bags to obtain,
 * the store summary and a mode that is either plain obtaining or shelf choice.
 */
package ru.x5.mrm.fivepost.ui.obtainBags.model

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.x5.mrm.database.entities.FivePostStoreSummaryEntity
import ru.x5.mrm.fivepost.domain.BagToObtain
import ru.x5.mrm.fivepost.domain.Shelf
import ru.x5.una.features.scan.common.ui.model.UiBarcode

@Immutable
data class FivePostObtainBagsUIState(
    val indicationColor: Color? = null,
    val bags: List<BagToObtain> = listOf(),
    val storeSummary: FivePostStoreSummaryEntity? = null,
    val mode: Mode = Mode.Obtain,
) {

    @Immutable
    sealed class Mode {
        data object Obtain: Mode()
        /**
         * Shelf-choice mode keeps the shelves offered and the barcode of the scanned parcel being
         * placed.
         */
        data class ChooseSelf(val shelves: List<Shelf>, val parcelBarcode: UiBarcode) : Mode()
    }
}
