/*
 * Read-only pallet view that bundles its DataRollCage list with a Float totalScanned and a
 * completion flag.
 */
package ru.x5.mrm.rollcages.palletSort.data.repository.pallet.model

import ru.x5.mrm.rollcages.palletSort.data.repository.rollcage.model.DataRollCage

class DataPalletWithRollCages(
    val id: String,
    val number: String,
    val status: String,
    val totalScanned: Float,
    val isCompletionAvailable: Boolean,
    val rollCages: List<DataRollCage>,
)
