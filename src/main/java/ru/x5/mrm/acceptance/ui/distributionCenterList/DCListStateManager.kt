/*
 * Converts domain arrivals into list UI state and supplies the user-facing strings the list flow
 * needs. updateList builds a completely new DCListUIState from the arrivals and the current
 * seal-control permission, so nothing from the previous state carries over. It returns that state
 * rather than assigning it to the state property, so the caller must apply it. The message strings
 * are resolved from resources on first read, and the photos-sent text is formatted with a count on
 * each call.
 */
package ru.x5.mrm.acceptance.ui.distributionCenterList

import ru.x5.mrm.acceptance.domain.distributionCenterList.DCArrival
import ru.x5.mrm.acceptance.ui.components.DCArrivalData
import ru.x5.mrm.acceptance.ui.distributionCenterList.model.DCListUIState
import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.format
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate
import ru.x5.mrm.userPermission.permissions.sealControl.SealControlPermissionType
import ru.x5.mrm.userPermission.provider.UserPermissionProvider

class DCListStateManager(
    private val resourceDelegate: ResourceDelegate,
    private val permissionProvider: UserPermissionProvider
) : BaseStateManager<DCListUIState>() {

    /**
     * Starts with items null, which the screen treats as not yet loaded and draws no list for.
     */
    override var state: DCListUIState = DCListUIState()

    /**
     * Each lazyString delegate is resolved from resources on first access, not when the manager is
     * constructed.
     */
    val invalidBarcode by resourceDelegate.lazyString(R.string.invalid_barcode)
    val palletNotFound by resourceDelegate.lazyString(R.string.pallet_not_found_among_available_incomings)
    val cantOpenPallet by resourceDelegate.lazyString(R.string.completed_arrivals_pallet_message)
    val arrivalCantBeDone by resourceDelegate.lazyString(R.string.arrival_cant_be_done)
    val arrivalIsBlocked by resourceDelegate.lazyString(R.string.arrival_is_blocked_message)

    fun updateList(list: List<DCArrival>): DCListUIState {
        // The permission is queried on every call, so a change in seal-control permission shows up
        // the next time the list is rebuilt.
        return DCListUIState(
            items = list.map {
                // A missing consignment note or supplier name becomes "-", and isConfidential is
                // always false. isProgress is true only when the status equals exactly "PROGRESS",
                // so any other value, including one in different letter case, counts as not in
                // progress.
                DCArrivalData(
                    id = it.id,
                    consignmentNote = it.consignmentNote ?: "-",
                    supplierName = it.supplierName ?: "-",
                    deliveryDate = it.deliveryDateTime.format(DateTimePattern.DD_MM_YYYY),
                    alcoholType = it.alcoholCode,
                    isBlockedByEgais = it.isBlocked,
                    isConfidential = false,
                    isProgress = it.status == "PROGRESS",
                    palletsCount = it.allPalletsCount
                )
            },
            isSealControlAvailable = permissionProvider.isUserPermissionGranted(
                permissionType = SealControlPermissionType.PALLET_ACCEPTANCE_SEAL_CONTROL_BUTTON
            )
        )
    }

    fun getPhotosWereSentMessage(photoCount: Int): String {
        // The count fills the resource's format argument, so 3 sent photos give the photos-sent
        // text with 3 in place.
        return resourceDelegate.getString(R.string.photos_were_sent_to_remote_resource, photoCount)
    }
}
