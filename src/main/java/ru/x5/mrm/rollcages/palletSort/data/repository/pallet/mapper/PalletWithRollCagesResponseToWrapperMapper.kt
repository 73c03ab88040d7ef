/*
 * Turns the response for one pallet into a wrapper that pairs its pallet entity with its roll cage
 * entities, so both can be handled as one unit. Pallet fields are copied with defaults for missing
 * values. Each roll cage goes through RollCageResponseToRollCageEntityMapper with the pallet's id.
 */
package ru.x5.mrm.rollcages.palletSort.data.repository.pallet.mapper

import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.parse
import ru.x5.mrm.database.entities.RollCagePalletEntity
import ru.x5.mrm.database.entities.wrapper.PalletWithRollCagesWrapper
import ru.x5.mrm.rollcages.palletSort.data.api.response.PalletWithRollCagesResponse

internal object PalletWithRollCagesResponseToWrapperMapper :
    (PalletWithRollCagesResponse) -> PalletWithRollCagesWrapper {

    override fun invoke(response: PalletWithRollCagesResponse): PalletWithRollCagesWrapper {

        // Here nullable response fields get defaults. A missing date stays null, a missing
        // itemQuantity becomes 0, and a null or false completion flag both give false.
        val pallet = RollCagePalletEntity(
            id = response.id,
            number = response.number,
            releaseDate = response.releaseDate?.parse(DateTimePattern.YYYY_MM_DD_T_HH_MM_SS_SSSSSS_Z),
            dcName = response.dcName,
            status = response.status,
            itemQuantity = response.itemQuantity ?: 0,
            totalScanned = response.totalScanned,
            isCompletionAvailable = response.isCompletionAvailable == true
        )

        // Every roll cage gets response.id as its palletId so it links back to this pallet. An
        // empty list gives a wrapper with no roll cages.
        val rollCages = response.rollCages.map {
            RollCageResponseToRollCageEntityMapper(
                palletId = response.id,
                response = it
            )
        }

        return PalletWithRollCagesWrapper(entity = pallet, rollCages = rollCages)
    }
}
