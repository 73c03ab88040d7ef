/*
 * Converts receipt position responses into ReceiptPosition domain objects, and converts them back
 * again for the repository side. Reading fills an absent count with 0 and absent difference,
 * confirmed and excess flags with false. It also turns affordance strings into
 * ReceiptPositionAffordances constants. Writing copies fields straight across and turns the
 * constants back into their value strings. A position that goes through map and then
 * mapForRepository therefore carries 0 or false where the response had no value, and loses any
 * affordance string that matched no constant.
 */
package ru.x5.aura.mgk.features.incomings.data.mapper

import ru.x5.aura.mgk.common.data.mapper.Mapper
import ru.x5.aura.mgk.common.data.mapper.RepositoryMapper
import ru.x5.aura.mgk.features.incomings.data.api.model.ReceiptPositionResponse
import ru.x5.aura.mgk.features.incomings.domain.model.ReceiptPosition
import ru.x5.aura.mgk.features.incomings.domain.model.ReceiptPositionAffordances

internal class ReceiptPositionMapper :
    Mapper<ReceiptPositionResponse, ReceiptPosition>,
    RepositoryMapper<ReceiptPosition, ReceiptPositionResponse> {

    override fun map(t: ReceiptPositionResponse): ReceiptPosition {
        val number = t.number
        val count = t.positionsCount ?: 0
        val hasDifference = t.hasDifference ?: false
        val confirmed = t.confirmed ?: false
        val positionId = t.id
        val incomingId = t.incomingId
        val typeName = t.violationTypeName
        val stampNumber = t.palletStampNumber
        val excess = t.isExcess ?: false
        val autoAdditionOfItemsAllowed = t.autoAdditionOfItemsAllowed
        // Each string is matched against each constant's value ignoring case, so a string that
        // differs only in letter case still maps. Strings matching no constant are dropped, and
        // the first constant in declaration order wins when two match. A list left empty, whether
        // it arrived empty or nothing matched, becomes null.
        val affordances = t.affordances
            ?.mapNotNull { affordance ->
                ReceiptPositionAffordances.values().firstOrNull {
                    it.value.equals(affordance, ignoreCase = true)
                }
            }
            ?.takeIf { it.isNotEmpty() }

        return ReceiptPosition(
            number = number,
            count = count,
            hasDifference = hasDifference,
            isConfirmed = confirmed,
            id = positionId,
            incomingId = incomingId,
            violationTypeName = typeName,
            palletStampNumber = stampNumber,
            isExcess = excess,
            autoAdditionOfItemsAllowed = autoAdditionOfItemsAllowed,
            affordances = affordances
        )
    }

    override fun mapForRepository(t: ReceiptPosition): ReceiptPositionResponse {
        val id = t.id
        val number = t.number
        val positionsCount = t.count
        val hasDifference = t.hasDifference
        val isConfirmed = t.isConfirmed
        val incomingId = t.incomingId
        val palletStampNumber = t.palletStampNumber
        val violationTypeName = t.violationTypeName
        val isExcess = t.isExcess
        val autoAdditionOfItemsAllowed = t.autoAdditionOfItemsAllowed
        // Writes each constant's value string, and a null list stays null.
        val affordances = t.affordances?.map { it.value }

        return ReceiptPositionResponse(
            id = id,
            number = number,
            positionsCount = positionsCount,
            hasDifference = hasDifference,
            confirmed = isConfirmed,
            incomingId = incomingId,
            palletStampNumber = palletStampNumber,
            violationTypeName = violationTypeName,
            isExcess = isExcess,
            autoAdditionOfItemsAllowed = autoAdditionOfItemsAllowed,
            affordances = affordances,
        )
    }
}
