/*
 * Builds the menu's section groups from point info, store summary and the optional active
 * inventory, and stores them as the manager's state. updateSectionsInfo always produces five
 * groups in a fixed order: intake, shipment, return to distribution center, status and inventory.
 * Counts that are null or not positive become null, so SectionItem shows no count badge for them.
 * The inventory row's description is built through resourceDelegate, which must be assigned before
 * the first call.
 */
package ru.x5.mrm.fivepost.ui.menu

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.database.entities.FivePostInventoryEntity
import ru.x5.mrm.database.entities.FivePostPointInfoEntity
import ru.x5.mrm.database.entities.FivePostStoreSummaryEntity
import ru.x5.mrm.fivepost.domain.Inventory
import ru.x5.mrm.fivepost.domain.mapper.InventoryMapper
import ru.x5.mrm.fivepost.ui.menu.model.FivePostMenuUIState
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate

/**
 * Holds the last built menu state and replaces it on each update.
 */
class FivePostMenuStateManager : BaseStateManager<FivePostMenuUIState>() {

    override var state: FivePostMenuUIState = FivePostMenuUIState()

    /**
     * Must be assigned before updateSectionsInfo runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var resourceDelegate: ResourceDelegate

    /**
     * Rebuilds every group from the inputs each time; nothing from the previous groups is reused.
     */
    fun updateSectionsInfo(
        pointInfo: FivePostPointInfoEntity,
        storeSummary: FivePostStoreSummaryEntity,
        activeInventory: FivePostInventoryEntity?,
    ): FivePostMenuUIState {
        val newGroupsList = buildList {
            add(
                FivePostMenuUIState.Group(
                    buildList {
                        // With the buffer enabled the first group has ReceiveBags and ObtainBags;
                        // without it, only ObtainCargoes. For example, buffer on, 0 waiting
                        // receipt bags and 7 waiting placing gives ReceiveBags(null) and
                        // ObtainBags(7).
                        if (pointInfo.bufferEnabled) {
                            // takeIf turns 0 or a negative count into null, the same as a missing
                            // count.
                            add(
                                FivePostMenuUIState.Group.SectionInfo.ReceiveBags(
                                    count = storeSummary.countOfWaitingReceiptBags?.takeIf { it > 0 },
                                ),
                            )
                            add(
                                FivePostMenuUIState.Group.SectionInfo.ObtainBags(
                                    count = storeSummary.countOfWaitingPlacingTotal?.takeIf { it > 0 },
                                ),
                            )
                        } else {
                            // Without the buffer, ObtainCargoes reuses the same
                            // countOfWaitingPlacingTotal as ObtainBags would.
                            add(
                                FivePostMenuUIState.Group.SectionInfo.ObtainCargoes(
                                    count = storeSummary.countOfWaitingPlacingTotal?.takeIf { it > 0 },
                                ),
                            )
                        }
                    },
                ),
            )
            add(
                FivePostMenuUIState.Group(
                    buildList {
                        // Shipment is always added with a null count, so it never shows a count
                        // badge.
                        add(
                            FivePostMenuUIState.Group.SectionInfo.Shipment(
                                count = null,
                            ),
                        )
                    },
                ),
            )
            add(
                FivePostMenuUIState.Group(
                    buildList {
                        // Both return rows pass needToShowAttention as false and take their counts
                        // from separate summary fields.
                        add(
                            FivePostMenuUIState.Group.SectionInfo.ReturnToDistributionCenterPrepare(
                                count = storeSummary.countOfPrepareToReturn?.takeIf { it > 0 },
                                needToShowAttention = false,
                            ),
                        )
                        add(
                            FivePostMenuUIState.Group.SectionInfo.ReturnToDistributionCenterReturn(
                                count = storeSummary.countOfReadyToShipBags?.takeIf { it > 0 },
                                needToShowAttention = false,
                            ),
                        )
                    },
                ),
            )
            add(
                FivePostMenuUIState.Group(
                    buildList {
                        add(
                            FivePostMenuUIState.Group.SectionInfo.Status,
                        )
                    },
                ),
            )
            add(
                FivePostMenuUIState.Group(
                    buildList {
                        // Description chain: the active inventory goes through InventoryMapper,
                        // its type becomes a localized type name, and that name fills the continue
                        // template. If there is no active inventory or the mapped type is null,
                        // the start-new text is used instead. Example: a PLANNED inventory yields
                        // the planned type name inside the continue text.
                        add(
                            FivePostMenuUIState.Group.SectionInfo.Inventory(
                                activeInventory?.let(InventoryMapper)
                                    ?.type
                                    ?.let { inventoryType ->
                                        resourceDelegate.getString(
                                            when (inventoryType) {
                                                // The `when` covers both Inventory.Type values with
                                                // no else branch, so a new type must be given a
                                                // string here.
                                                Inventory.Type.LOCAL -> R.string.inventory_type_local
                                                Inventory.Type.PLANNED -> R.string.five_post_inventory_type_planned
                                            },
                                        )
                                    }
                                    ?.let { type ->
                                        resourceDelegate.getString(
                                            R.string.five_post_inventory_description_continue,
                                            type,
                                        )
                                    }
                                    ?: run {
                                        // No active inventory type is known here, so the format argument is null
                                        resourceDelegate.getString(
                                            R.string.five_post_inventory_description_start_new,
                                            null,
                                        )
                                    },
                            ),
                        )
                    },
                ),
            )
        }

        // copy keeps every other field of the current state and replaces only the groups; the
        // returned value is the same state now held by the manager.
        state = state.copy(groups = newGroupsList)
        return state
    }
}
