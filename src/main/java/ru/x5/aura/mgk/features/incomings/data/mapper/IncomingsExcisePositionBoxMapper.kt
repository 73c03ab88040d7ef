/*
 * Converts an alcohol position box response into IncomingsPalletPositionBox and hands the EGAIS
 * state to EgaisStateMapper.
 */
package ru.x5.aura.mgk.features.incomings.data.mapper

import ru.x5.aura.mgk.common.data.mapper.Mapper
import ru.x5.aura.mgk.features.incomings.data.api.model.IncomingsAlcoholPositionBoxResponse
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPalletPositionBox

internal class IncomingsExcisePositionBoxMapper(
    private val egaisStateMapper: EgaisStateMapper
) : Mapper<IncomingsAlcoholPositionBoxResponse, IncomingsPalletPositionBox> {

    override fun map(t: IncomingsAlcoholPositionBoxResponse): IncomingsPalletPositionBox {
        // The status must equal a BoxStatus constant name exactly, case included; any other or
        // missing value falls back to NOT_CHECKED. A null egaisState is passed as an empty string,
        // so EgaisStateMapper always gets a non-null name.
        return IncomingsPalletPositionBox(
            id = t.id,
            boxNumber = t.number,
            checkStatus = IncomingsPalletPositionBox.BoxStatus.entries
                .firstOrNull { it.name == t.status }
                ?: IncomingsPalletPositionBox.BoxStatus.NOT_CHECKED,
            isFinished = t.isFinished,
            requiredStamps = t.required,
            scannedStamps = t.confirmed,
            isNoBox = t.isNoBox,
            egaisState = egaisStateMapper.map(t.egaisState.orEmpty())
        )
    }
}
