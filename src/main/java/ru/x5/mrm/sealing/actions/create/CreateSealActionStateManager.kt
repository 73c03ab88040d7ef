/*
 * Holds the screen state for creating a seal action and supplies its localized texts. The state
 * starts empty, with no photos or seals and photos unavailable. update overwrites every field from
 * a SealActionDetails and returns the new state, so callers should use the returned value rather
 * than an earlier copy. The string properties come from the resource delegate, and the two message
 * functions fill a string resource with a seal number or a photo count.
 */
package ru.x5.mrm.sealing.actions.create

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate
import ru.x5.mrm.sealing.actions.create.model.CreateSealActionUIState
import ru.x5.mrm.sealing.domain.model.SealActionDetails
import ru.x5.mrm.sealing.domain.model.SealActionType

class CreateSealActionStateManager(
    private val resourceDelegate: ResourceDelegate,
) : BaseStateManager<CreateSealActionUIState>() {

    /**
     * Every nullable field starts as null and both flags start as false, so before the first
     * update there is no sheet, date or employee, and photos are marked unavailable.
     */
    override var state: CreateSealActionUIState =
        CreateSealActionUIState(
            accompanyingSheetNumber = null,
            date = null,
            photos = listOf(),
            sealNumbers = listOf(),
            employeeName = null,
            isEmptyBody = false,
            isPhotosAvailable = false,
        )

    /**
     * These are texts for dialogs, hints and seal action type labels, each obtained through
     * resourceDelegate.lazyString by property delegation.
     */
    val informSecurity by resourceDelegate.lazyString(R.string.seal_control_inform_security)
    val acNotFound by resourceDelegate.lazyString(R.string.seal_control_ac_not_found)
    val scanAccompanyingSheet by resourceDelegate.lazyString(R.string.seal_control_scan_accompanying_sheet_hint_short)
    val warning by resourceDelegate.lazyString(R.string.warning)
    val sealsInProgressDcMessage by resourceDelegate.lazyString(R.string.seals_in_progress_dc_message)
    val sealsNotLoaded by resourceDelegate.lazyString(R.string.seal_control_data_not_loaded)
    val sealsNetworkErrorMessage: String by resourceDelegate.lazyString(R.string.seal_control_network_error_message)
    val retryOrMakePhotoManuallyMessage by resourceDelegate.lazyString(R.string.retry_or_make_photo_manually_message)
    val noPhotos by resourceDelegate.lazyString(R.string.seal_control_no_photos_title)
    val noPhotosMessage by resourceDelegate.lazyString(R.string.seal_control_no_photos_message)
    val noSeals by resourceDelegate.lazyString(R.string.seal_control_no_seals_title)
    val noSealsMessage by resourceDelegate.lazyString(R.string.seal_control_no_seals_message)
    val questionMessage by resourceDelegate.lazyString(R.string.are_you_sure)
    val tryAnAttempt by resourceDelegate.lazyString(R.string.try_an_attempt)
    val delete by resourceDelegate.lazyString(R.string.delete)
    val cancel by resourceDelegate.lazyString(R.string.cancel)
    val accept by resourceDelegate.lazyString(R.string.accept)
    val sealInstall by resourceDelegate.lazyString(R.string.seal_control_type_install)
    val sealRemove by resourceDelegate.lazyString(R.string.seal_control_type_remove)
    val sealIssue by resourceDelegate.lazyString(R.string.seal_control_type_issue)

    fun update(
        sealAction: SealActionDetails,
    ): CreateSealActionUIState {
        // All seven fields are replaced, so no value from the earlier state survives. Photos are
        // available for every action type except ISSUE: an install or remove action sets
        // isPhotosAvailable to true, and an issue action sets it to false.
        state = state.copy(
            accompanyingSheetNumber = sealAction.accompanyingSheetNumber,
            date = sealAction.date,
            photos = sealAction.photos,
            sealNumbers = sealAction.sealNumbers,
            employeeName = sealAction.employeeName,
            isEmptyBody = sealAction.isEmptyBody,
            isPhotosAvailable = sealAction.type != SealActionType.ISSUE
        )
        return state
    }

    /**
     * The seal number is passed as the format argument of the resource text.
     */
    fun getSealWillBeDeletedMessage(sealNumber: String): String =
        resourceDelegate.getString(R.string.seal_will_be_deleted, sealNumber)

    /**
     * The photo count is passed as the format argument of the resource text.
     */
    fun getCannotLoadPhotosMessage(photoCount: Int): String =
        resourceDelegate.getString(R.string.cannot_save_photos_on_remote_resource, photoCount)
}
