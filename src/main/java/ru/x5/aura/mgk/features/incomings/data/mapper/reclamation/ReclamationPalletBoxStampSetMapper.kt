/*
 * Maps a set of excise stamps for a pallet box into the domain set. Each stamp is converted with
 * ReclamationPalletBoxExciseStampMapper, and the set status is derived from the check statuses of
 * the converted stamps.
 */
package ru.x5.aura.mgk.features.incomings.data.mapper.reclamation

import ru.x5.aura.mgk.common.data.mapper.Mapper
import ru.x5.aura.mgk.features.incomings.data.api.model.reclamation.ReclamationPalletBoxExciseStampSetResponse
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPalletBoxExciseStamp
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPalletBoxExciseStampSet

class ReclamationPalletBoxStampSetMapper(
    private val stampsMapper: ReclamationPalletBoxExciseStampMapper
) : Mapper<ReclamationPalletBoxExciseStampSetResponse, ReclamationPalletBoxExciseStampSet> {

    override fun map(t: ReclamationPalletBoxExciseStampSetResponse): ReclamationPalletBoxExciseStampSet {
        // Stamps are converted first so that mapStatus counts domain statuses rather than raw
        // strings.
        val stamps = t.stamps.map(stampsMapper::map)
        return ReclamationPalletBoxExciseStampSet(
            id = t.id,
            stamps = stamps,
            status = mapStatus(
                stampList = stamps
            ),
        )
    }

    private fun mapStatus(stampList: List<ReclamationPalletBoxExciseStamp>): ReclamationPalletBoxExciseStampSet.ExciseStampSetStatus {
        // Counts stamps per check status. Statuses absent from the list are treated as zero in the
        // lookups below.
        val groupedByStatus = stampList.groupBy { it.checkStatus }.mapValues { it.value.size }
        val notFound = groupedByStatus[ReclamationPalletBoxExciseStamp.ExciseStampStatus.NOT_FOUND] ?: 0
        val found = groupedByStatus[ReclamationPalletBoxExciseStamp.ExciseStampStatus.FOUND] ?: 0
        return when {
            // Order matters: all found wins first, then any not found, then any found. An empty
            // list has found 0 equal to size 0 and so counts as SUCCESS. Example: 3 FOUND, 1
            // NOT_FOUND and 1 other gives VIOLATION; 3 FOUND and 2 other gives STARTED; no FOUND
            // or NOT_FOUND at all gives NOT_CHECKED.
            found == stampList.size -> ReclamationPalletBoxExciseStampSet.ExciseStampSetStatus.SUCCESS
            notFound > 0 -> ReclamationPalletBoxExciseStampSet.ExciseStampSetStatus.VIOLATION
            found > 0 -> ReclamationPalletBoxExciseStampSet.ExciseStampSetStatus.STARTED
            else -> ReclamationPalletBoxExciseStampSet.ExciseStampSetStatus.NOT_CHECKED
        }
    }

}
