/*
 * Builds a pallet database entity from a pallet response, so list responses can be stored.
 */
package ru.x5.mrm.rollcages.palletSort.data.repository.pallet.mapper

import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.parse
import ru.x5.mrm.database.entities.RollCagePalletEntity
import ru.x5.mrm.rollcages.palletSort.data.api.response.PalletResponse

internal object PalletResponseToRollCagePalletEntityMapper : (PalletResponse) -> RollCagePalletEntity {

    override fun invoke(response: PalletResponse): RollCagePalletEntity {

        // releaseDate text is parsed with the YYYY_MM_DD_T_HH_MM_SS_SSSSSS_Z pattern. totalScanned
        // is fixed to null and isCompletionAvailable to false because neither is read from this
        // response.
        return RollCagePalletEntity(
            id = response.id,
            number = response.number,
            releaseDate = response.releaseDate.parse(DateTimePattern.YYYY_MM_DD_T_HH_MM_SS_SSSSSS_Z),
            dcName = response.dcName,
            status = response.status,
            itemQuantity = response.itemQuantity,
            totalScanned = null,
            isCompletionAvailable = false
        )
    }
}
