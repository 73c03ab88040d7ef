/*
 * Maps an affordance string to DataAffordance without regard to case, with any other text mapping
 * to OTHER.
 */
package ru.x5.mrm.checks.markingCheck.data.model.mapper

import ru.x5.mrm.checks.markingCheck.data.model.DataAffordance

internal object DataAffordanceMapper : (String) -> DataAffordance {
    /**
     * The input is lowercased before matching, so "Alcohol-Box" becomes ALCOHOL_BOX. The constants
     * below must stay lowercase, or they never match.
     */
    override fun invoke(affordance: String): DataAffordance = when (affordance.lowercase()) {
        ALCOHOL_STAMP -> DataAffordance.ALCOHOL_STAMP
        ALCOHOL_BOX -> DataAffordance.ALCOHOL_BOX
        CIS -> DataAffordance.CIS
        else -> DataAffordance.OTHER
    }

    private const val ALCOHOL_STAMP = "alcohol-stamp"
    private const val ALCOHOL_BOX = "alcohol-box"
    private const val CIS = "cis"
}
