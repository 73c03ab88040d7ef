/*
 * Maps a seal status response into Receipt.SealStatus, copying name, action, photo requirement and
 * info.
 */
package ru.x5.aura.mgk.features.incomings.data.mapper

import ru.x5.aura.mgk.common.data.mapper.Mapper
import ru.x5.aura.mgk.features.incomings.data.api.model.SealStatusResponse
import ru.x5.aura.mgk.features.incomings.domain.model.Receipt

class SealStatusMapper : Mapper<SealStatusResponse, Receipt.SealStatus> {

    override fun map(t: SealStatusResponse): Receipt.SealStatus {
        return Receipt.SealStatus(
            name = t.name,
            code = Receipt.SealStatusCode.getByName(t.code) ?: Receipt.SealStatusCode.UNBROKEN,
            action = t.action,
            needPhoto = t.needPhoto,
            info = t.info
        )
    }
}
