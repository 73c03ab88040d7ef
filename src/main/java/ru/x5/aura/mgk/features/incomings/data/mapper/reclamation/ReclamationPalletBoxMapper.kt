/*
 * Maps a pallet box response into the domain box and derives a display status from it. The check
 * status string is resolved once and used both for the checkStatus field and as input to
 * mapStatus. mapStatus combines it with the scanned stamp count and the finished flag.
 */
package ru.x5.aura.mgk.features.incomings.data.mapper.reclamation

import ru.x5.aura.mgk.common.data.mapper.Mapper
import ru.x5.aura.mgk.features.incomings.data.api.model.reclamation.ReclamationPalletBoxResponse
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPalletBox

class ReclamationPalletBoxMapper : Mapper<ReclamationPalletBoxResponse, ReclamationPalletBox> {

    override fun map(t: ReclamationPalletBoxResponse): ReclamationPalletBox {
        // Resolved once so the checkStatus field and the derived status are computed from the same
        // constant.
        val checkStatus = ReclamationPalletBox.BoxCheckStatus.getStatusByName(name = t.checkStatus)
        return ReclamationPalletBox(
            id = t.id,
            isVirtual = t.isVirtual,
            number = t.number,
            checkStatus = checkStatus,
            isCheckFinished = t.isCheckFinished,
            requiredStamps = t.requiredStamps,
            scannedStamps = t.scannedStamps,
            status = mapStatus(
                checkStatus = checkStatus,
                scannedExciseMarks = t.scannedStamps,
                isCheckFinished = t.isCheckFinished
            )
        )
    }

    /**
     * Branches are tried in order. A finished check yields SUCCESS or VIOLATION from the check
     * status. An unfinished check with at least one scanned mark yields STARTED. Anything else
     * yields DEFAULT, including a finished check with another status. Example: unfinished with 3
     * scanned gives STARTED; finished with 3 scanned and a status other than SUCCESS or VIOLATION
     * gives DEFAULT.
     */
    private fun mapStatus(
        checkStatus: ReclamationPalletBox.BoxCheckStatus,
        scannedExciseMarks: Int,
        isCheckFinished: Boolean
    ): ReclamationPalletBox.BoxStatus =
        when {
            isCheckFinished && checkStatus == ReclamationPalletBox.BoxCheckStatus.SUCCESS -> ReclamationPalletBox.BoxStatus.SUCCESS
            isCheckFinished && checkStatus == ReclamationPalletBox.BoxCheckStatus.VIOLATION -> ReclamationPalletBox.BoxStatus.VIOLATION
            !isCheckFinished && scannedExciseMarks > 0 -> ReclamationPalletBox.BoxStatus.STARTED
            else -> ReclamationPalletBox.BoxStatus.DEFAULT
        }
}
