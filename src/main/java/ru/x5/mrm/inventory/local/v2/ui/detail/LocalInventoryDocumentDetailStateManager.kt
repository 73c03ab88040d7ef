/*
 * Builds and holds the UI state for a local inventory document detail screen by mapping a domain
 * LocalInventory into a header and a list of position cards. Each public method replaces state
 * with a modified copy and returns that new value. update rebuilds the header and cards from a
 * loaded inventory, the two error methods raise flags that stay set until the next update, and
 * revealed and highlightPosition change only the cards or the highlighted PLU. Whether a card can
 * be edited or deleted follows from the inventory's state and type.
 */
package ru.x5.mrm.inventory.local.v2.ui.detail

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import java.time.LocalDateTime
import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.inventory.common.ui.local.UiLocalInventoryHeaderV2Data
import ru.x5.mrm.inventory.common.ui.local.UiLocalInventoryPositionCardData
import ru.x5.mrm.inventory.common.ui.local.model.UiLocalInventoryPositionsSorting
import ru.x5.mrm.inventory.local.v2.domain.model.LocalInventory
import ru.x5.mrm.inventory.local.v2.domain.model.LocalInventoryState
import ru.x5.mrm.inventory.local.v2.domain.model.LocalInventoryType
import ru.x5.mrm.inventory.local.v2.ui.detail.model.LocalInventoryDocumentDetailUIState
import ru.x5.mrm.inventory.local.v2.ui.mapper.UiLocalInventoryStateMapper
import ru.x5.mrm.inventory.local.v2.ui.mapper.UiLocalInventoryTypeMapper
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate
import ru.x5.mrm.userPermission.permissions.inventoryLocal.InventoryLocalPermissionType
import ru.x5.mrm.userPermission.provider.UserPermissionProvider

class LocalInventoryDocumentDetailStateManager(
    resourceDelegate: ResourceDelegate,
    val userPermissionProvider: UserPermissionProvider
) : BaseStateManager<LocalInventoryDocumentDetailUIState>() {

    /**
     * Starts from the default UI state. It is reassigned as a whole copy on each change rather
     * than mutated field by field.
     */
    override var state = LocalInventoryDocumentDetailUIState()
    /**
     * Each string is read from resources on first access, not when the manager is constructed.
     */
    val positionDeleted by resourceDelegate.lazyString(R.string.position_removed)
    val thisProductIsNotInLocalInventoryDocument by resourceDelegate.lazyString(R.string.this_product_is_not_in_local_inventory_document)
    val youHaveCompletedLocalInventoryCalculationMessage by resourceDelegate.lazyString(R.string.you_have_completed_local_inventory_calculation_message)
    val doYouConfirmCountCompletion by resourceDelegate.lazyString(R.string.do_you_confirm_count_completion)
    val localInventoryCalculationWillBeFinished by resourceDelegate.lazyString(R.string.local_inventory_calculation_will_be_finished)
    val confirm by resourceDelegate.lazyString(R.string.confirm)
    val cancel by resourceDelegate.lazyString(R.string.cancel)

    fun update(
        inventory: LocalInventory,
        sorting: UiLocalInventoryPositionsSorting,
        isFinishCalculationEnabled: Boolean
    ): LocalInventoryDocumentDetailUIState {
        // A successful load clears both error flags and collapses every revealed card, because
        // positions are rebuilt with revealed false. The highlighted PLU is kept.
        state = state.copy(
            inventory = inventory.mapLocalInventoryHeader(),
            positions = inventory.mapLocalInventoryPositionsCardData(),
            sorting = sorting,
            isFinishCalculationEnabled = isFinishCalculationEnabled,
            loadInventoryError = false,
            loadInventoryParticipantsError = false
        )
        return state
    }

    /**
     * Only the flag changes; the header and positions from the last successful update stay in
     * place.
     */
    fun loadLocalInventoryError(): LocalInventoryDocumentDetailUIState {
        state = state.copy(
            loadInventoryError = true
        )
        return state
    }

    /**
     * Kept apart from loadInventoryError, so a failed participants load does not mark the
     * inventory itself as failed.
     */
    fun loadLocalInventoryParticipantsError(): LocalInventoryDocumentDetailUIState {
        state = state.copy(
            loadInventoryParticipantsError = true
        )
        return state
    }

    private fun LocalInventory.mapLocalInventoryPositionsCardData(): SnapshotStateList<UiLocalInventoryPositionCardData> {
        // The permission is read on each rebuild, so a change in grants shows only after the next
        // update.
        val hasPermission =
            userPermissionProvider.isUserPermissionGranted(InventoryLocalPermissionType.ENABLE_LI_LOCAL_FILTER)
        // With the filter on, a position with stock 0 and no counted quantity is dropped, while
        // one with null stock and a counted quantity of 3 is kept. Without the permission, all
        // positions pass.
        return positions
            // With the local filter granted, positions without stock and without a counted quantity are hidden
            .filter { !hasPermission || ((it.stock != null && it.stock != 0f) || it.countedQuantity != null) }
            .map {
                // canBeUpdated is true only in OPEN, STARTED or REOPENED, and canBeDeleted only
                // for MANUAL inventories, so every card in one document gets the same two values.
                UiLocalInventoryPositionCardData(
                    null,
                    name = it.name.orEmpty(),
                    plu = it.plu,
                    unit = it.unit,
                    photoUrl = it.photos?.thumbnail,
                    count = it.countedQuantity,
                    canBeUpdated = this.state in listOf(
                        LocalInventoryState.OPEN,
                        LocalInventoryState.STARTED,
                        LocalInventoryState.REOPENED
                    ),
                    canBeDeleted = this.type == LocalInventoryType.MANUAL,
                    revealed = false
                )
            }.toMutableStateList()
    }

    /**
     * A null creation date becomes the current time on every update. positionsCounted comes from
     * positionsNumber, not from the filtered list size, so the two can differ.
     */
    private fun LocalInventory.mapLocalInventoryHeader() = UiLocalInventoryHeaderV2Data(
        id = this.id,
        creationDateTime = this.creationDate ?: LocalDateTime.now(),
        positionsCounted = this.positionsNumber ?: 0,
        name = this.name.orEmpty(),
        docNumber = this.documentNumber.orEmpty(),
        type = UiLocalInventoryTypeMapper(this.type),
        state = UiLocalInventoryStateMapper(this.state),
        canBeNameEdited = this.type == LocalInventoryType.MANUAL
    )

    /**
     * Every card whose PLU matches is changed, including duplicates. Other cards are kept as they
     * are, and an unknown PLU leaves the content unchanged but still yields a new list.
     */
    fun revealed(plu: String, revealed: Boolean): LocalInventoryDocumentDetailUIState {
        state = state.copy(
            positions = state.positions.map {
                if (it.plu == plu) {
                    it.copy(revealed = revealed)
                } else {
                    it
                }
            }.toMutableStateList()
        )
        return state
    }

    /**
     * Passing null clears the highlight. update keeps this value, so the highlight outlasts a
     * reload.
     */
    fun highlightPosition(plu: String?): LocalInventoryDocumentDetailUIState {
        state = state.copy(highlightPlu = plu)
        return state
    }
}
