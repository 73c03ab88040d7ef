/*
 * Converts an excise stamp set response into InspectionsPalletPositionAlcoholSet. It copies the
 * number and counts and derives a status from the scanned, required and violation counts.
 */
package ru.x5.aura.mgk.features.incomings.data.mapper

import ru.x5.aura.mgk.common.data.mapper.Mapper
import ru.x5.aura.mgk.features.incomings.data.api.model.InspectionExciseStampSetResponse
import ru.x5.aura.mgk.features.incomings.domain.model.entity.inspection.InspectionsPalletPositionAlcoholSet

internal class IncomingExciseStampsSetMapper :
    Mapper<InspectionExciseStampSetResponse, InspectionsPalletPositionAlcoholSet> {

    override fun map(t: InspectionExciseStampSetResponse): InspectionsPalletPositionAlcoholSet {
        return InspectionsPalletPositionAlcoholSet(
            number = t.number,
            status = getStatus(
                scannedCount = t.scanned,
                requiredCount = t.required,
                violationCount = t.violation
            ),
            scanned = t.scanned,
            required = t.required
        )
    }

    private fun getStatus(
        scannedCount: Int,
        requiredCount: Int,
        violationCount: Int
    ): InspectionsPalletPositionAlcoholSet.AlcoholSetStatus {
        // Branches are tested top to bottom and the first match wins. Scanned 0 with violations 0
        // gives NOT_SCANNED, even when required is 0. Scanned 5 of 5 with no violations gives
        // SUCCESS.
        return when {
            scannedCount == 0 && violationCount == 0 ->
                InspectionsPalletPositionAlcoholSet.AlcoholSetStatus.NOT_SCANNED
            scannedCount == requiredCount && violationCount == 0 ->
                InspectionsPalletPositionAlcoholSet.AlcoholSetStatus.SUCCESS
            // Reached only when the earlier branches fail. Required 3 with violations 3 gives
            // NOT_ACCEPTED whatever the scanned count. Scanned 2 of 5 with 1 violation falls
            // through to PROGRESS.
            violationCount == requiredCount ->
                InspectionsPalletPositionAlcoholSet.AlcoholSetStatus.NOT_ACCEPTED
            else ->
                InspectionsPalletPositionAlcoholSet.AlcoholSetStatus.PROGRESS
        }
    }
}
