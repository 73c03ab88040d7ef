/*
 * Holds the portals screen state and rebuilds its item list from domain portals. updatePortalsList
 * maps each Portal to a LinkWithTitleItem, stores the list through copy so other state fields keep
 * their values, and returns the new state wrapped in ResultWrapper.Data.
 */
package ru.x5.mrm.portals.ui

import android.content.Context
import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.adapter.model.LinkWithTitleItem
import ru.x5.mrm.core.adapter.model.SeparatorItem
import ru.x5.mrm.core.ktx.isSmallPhone
import ru.x5.mrm.core.types.ResultWrapper
import ru.x5.mrm.portals.domain.Portal
import ru.x5.mrm.portals.ui.model.PortalsUIState

class PortalsStateManager(
    private val context: Context
) : BaseStateManager<PortalsUIState>() {

    override var state: PortalsUIState = PortalsUIState()

    fun updatePortalsList(
        portals: List<Portal>
    ): ResultWrapper.Data<PortalsUIState> {
        val itemList = mutableListOf<AdapterItem>()
        val linkItems = portals.map { LinkWithTitleItem(
            title = it.name,
            url = it.url
        ) }

        // On small phones each link is followed by a separator, so 3 portals give 6 items ending
        // in a separator; larger screens get just the 3 links.
        if (context.isSmallPhone()) {
            linkItems.forEach { item ->
                itemList.add(item)
                itemList.add(SeparatorItem())
            }
        } else {
            itemList.addAll(linkItems)
        }

        state = state.copy(
            items = itemList
        )

        return ResultWrapper.Data(state)
    }
}
