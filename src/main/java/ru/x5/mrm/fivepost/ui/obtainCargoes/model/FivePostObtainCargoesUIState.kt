/*
 * Immutable screen state for obtaining cargoes; every field has a default, so a fresh state is in
 * Obtain mode with no store summary and no cargoes.
 */
package ru.x5.mrm.fivepost.ui.obtainCargoes.model

import ru.x5.mrm.database.entities.FivePostStoreSummaryEntity
import ru.x5.mrm.fivepost.domain.CargoToObtain
import ru.x5.mrm.fivepost.domain.Shelf
import ru.x5.una.features.scan.common.ui.model.UiBarcode

data class FivePostObtainCargoesUIState(
    val mode: Mode = Mode.Obtain,

    val canCreateIncident: Boolean = false,
    val storeSummary: FivePostStoreSummaryEntity? = null,
    val cargoes: List<CargoToObtain> = emptyList(),
) {
    sealed class Mode {
        data object Obtain : Mode()

        /**
         * Pairs a shelf list with a barcode, and both are required, unlike the defaulted fields of
         * the enclosing state.
         */
        data class ChooseSelf(
            val shelves: List<Shelf>,
            val barcode: UiBarcode,
        ) : Mode()
    }
}
