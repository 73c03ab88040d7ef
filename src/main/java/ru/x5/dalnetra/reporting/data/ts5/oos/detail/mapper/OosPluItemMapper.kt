/*
 * Converts one PLU entry of the task PLU list response into the domain item. OosPluListMapper
 * calls it for each element of the page.
 */
package ru.x5.dalnetra.reporting.data.ts5.oos.detail.mapper

import ru.x5.dalnetra.reporting.data.ts5.oos.detail.model.OosPluItemResponse
import ru.x5.dalnetra.reporting.domain.ts5.oos.detail.model.OosPluItem

internal object OosPluItemMapper : (OosPluItemResponse) -> OosPluItem {
    override fun invoke(response: OosPluItemResponse): OosPluItem {
        // Every field is copied as is; fastMoverFlg is passed through without the
        // number-to-boolean conversion that OosCategoryMapper applies to isHighMarket.
        return OosPluItem(
            ui3Id = response.ui3Id,
            ui3Name = response.ui3Name,
            ui2Id = response.ui2Id,
            ui2Name = response.ui2Name,
            pluId = response.pluId,
            pluName = response.pluName,
            fastMoverFlg = response.fastMoverFlg,
        )
    }
}
