/*
 * Converts excise stamps on a reclamation pallet box in both directions between response and
 * domain models. The number is copied either way. The check status is turned from a string into a
 * constant with ExciseStampStatus.getStatusByName and back through the constant's status field.
 */
package ru.x5.aura.mgk.features.incomings.data.mapper.reclamation

import ru.x5.aura.mgk.common.data.mapper.Mapper
import ru.x5.aura.mgk.common.data.mapper.RepositoryMapper
import ru.x5.aura.mgk.features.incomings.data.api.model.reclamation.ReclamationPalletBoxExciseStampResponse
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPalletBoxExciseStamp

class ReclamationPalletBoxExciseStampMapper :
    Mapper<ReclamationPalletBoxExciseStampResponse, ReclamationPalletBoxExciseStamp>,
    RepositoryMapper<ReclamationPalletBoxExciseStamp, ReclamationPalletBoxExciseStampResponse> {

    override fun map(t: ReclamationPalletBoxExciseStampResponse): ReclamationPalletBoxExciseStamp =
        ReclamationPalletBoxExciseStamp(
            number = t.number,
            checkStatus = ReclamationPalletBoxExciseStamp.ExciseStampStatus.getStatusByName(t.checkStatus)
        )

    /**
     * Reuses the response type as the outgoing shape for the repository. A round trip keeps the
     * status only when getStatusByName resolves the string that status yields back to the same
     * constant.
     */
    override fun mapForRepository(t: ReclamationPalletBoxExciseStamp): ReclamationPalletBoxExciseStampResponse =
        ReclamationPalletBoxExciseStampResponse(
            number = t.number,
            checkStatus = t.checkStatus.status
        )
}
