/*
 * Maps a checking state string to CheckingState, matching without regard to case and returning
 * UNKNOWN for any other value.
 */
package ru.x5.mrm.checks.markingCheck.data.model.mapper

import ru.x5.mrm.checks.markingCheck.data.model.DataAlcoholProduct

internal object DataAlcoholProductCheckingStateMapper :
    (String) -> DataAlcoholProduct.CheckingState {
    /**
     * Lowercasing first lets both "DONE" and "done" map to DONE. The constants below are compared
     * with the lowercased text, so they must be lowercase.
     */
    override fun invoke(state: String): DataAlcoholProduct.CheckingState = when (state.lowercase()) {
        NEED_TO_SCAN_AM -> DataAlcoholProduct.CheckingState.NEED_TO_SCAN_AM
        NEED_TO_SCAN_BOX -> DataAlcoholProduct.CheckingState.NEED_TO_SCAN_BOX
        NEED_TO_INPUT_BOTTLING_DATE -> DataAlcoholProduct.CheckingState.NEED_TO_INPUT_BOTTLING_DATE
        DONE -> DataAlcoholProduct.CheckingState.DONE
        else -> DataAlcoholProduct.CheckingState.UNKNOWN
    }

    private const val NEED_TO_SCAN_AM = "need_to_scan_am"
    private const val NEED_TO_SCAN_BOX = "need_to_scan_box"
    private const val NEED_TO_INPUT_BOTTLING_DATE = "need_to_input_bottling_date"
    private const val DONE = "done"
}
