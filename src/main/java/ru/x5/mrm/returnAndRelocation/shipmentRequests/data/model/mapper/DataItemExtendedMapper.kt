/*
 * Derives two marking flags for DataItemExtended from an item response.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.data.model.mapper

import ru.x5.mrm.gk.model.item.ItemResponse
import ru.x5.mrm.returnAndRelocation.shipmentRequests.data.DataItemExtended

private const val ALCOHOL_STAMP = "alcohol-stamp"
private const val HONEST_SIGN_NOT_MARKED = "NOT_MARKED"

internal object DataItemExtendedMapper : (ItemResponse) -> DataItemExtended {

    override fun invoke(response: ItemResponse) =
        with(response) {
            // isEGAIS is true only when the affordances list contains ALCOHOL_STAMP, and a missing
            // list gives false; isHonestSign is false for a null category or NOT_MARKED and true
            // for any other category.
            DataItemExtended(
                isEGAIS = affordances?.contains(ALCOHOL_STAMP) ?: false,
                isHonestSign = markingCategory != null && markingCategory != HONEST_SIGN_NOT_MARKED,
            )
        }

}
