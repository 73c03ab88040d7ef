/*
 * Turns a free-form affordance string into a DataAffordance value by matching it, ignoring case,
 * against three known names and falling back to OTHER for anything else.
 */
package ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.data.model.mapper

import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.data.model.DataAffordance

@Deprecated("")
object DataAffordanceMapper {
    private const val CIS = "cis"
    private const val ALCOHOL_STAMP = "alcohol-stamp"
    private const val ALCOHOL_BOX = "alcohol-box"

    operator fun invoke(affordance: String): DataAffordance {
        // Lowercasing first lets input such as "Alcohol-Box" match ALCOHOL_BOX.
        return when(affordance.lowercase()) {
            CIS -> DataAffordance.CIS
            ALCOHOL_STAMP -> DataAffordance.ALCOHOL_STAMP
            ALCOHOL_BOX -> DataAffordance.ALCOHOL_BOX
            else -> DataAffordance.OTHER
        }
    }
}
