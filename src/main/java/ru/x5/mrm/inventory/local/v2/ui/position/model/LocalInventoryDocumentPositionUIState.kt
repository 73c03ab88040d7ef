/*
 * Holds the position screen's header and footer data. Both are null by default until the state
 * manager's update fills them.
 */
package ru.x5.mrm.inventory.local.v2.ui.position.model

import ru.x5.mrm.inventory.common.ui.local.UiLocalInventoryPositionFooterData
import ru.x5.mrm.inventory.common.ui.local.UiLocalInventoryPositionHeaderData

data class LocalInventoryDocumentPositionUIState(
    val headerData: UiLocalInventoryPositionHeaderData? = null,
    val footerData: UiLocalInventoryPositionFooterData? = null
)
