/*
 * Builds and keeps the pallets overview screen state from arrival data and a set of photo names,
 * and supplies the localized strings for its banners, dialogs and messages. Each update method
 * builds a new PalletsOverviewUIState, splits pallets into regular and excess lists, and stores it
 * as the current state. updatePhotos then swaps only the photo list in that stored state, so it
 * keeps whatever the last update produced. Strings come from ResourceDelegate, either as delegated
 * properties or formatted with a count or pallet text.
 */
package ru.x5.mrm.acceptance.ui.palletsOverview

import ru.x5.mrm.acceptance.domain.palletsOverview.ArrivalOverviewData
import ru.x5.mrm.acceptance.domain.palletsOverview.PalletOverviewData
import ru.x5.mrm.acceptance.ui.components.ConsignmentNoteData
import ru.x5.mrm.acceptance.ui.components.ElectronicNumberData
import ru.x5.mrm.acceptance.ui.components.PalletData
import ru.x5.mrm.acceptance.ui.palletsOverview.model.PalletsOverviewUIState
import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.format
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate

class PalletsOverviewStateManager(
    private val resourceDelegate: ResourceDelegate
) : BaseStateManager<PalletsOverviewUIState>() {

    /**
     * These two strings stay private: the first becomes the banner of a blocked arrival, and the
     * second labels the electronic number block.
     */
    private val arrivalIsLocked by resourceDelegate.lazyString(R.string.arrival_is_locked)
    private val electronicTransportNumber by resourceDelegate.lazyString(R.string.electronicTransportNumberShort)
    val wrongArrivalMessage by resourceDelegate.lazyString(R.string.wrong_arrival)
    val anotherArrivalsPalletMessage by
    resourceDelegate.lazyString(R.string.another_arrivals_pallet_message)
    val additionalConfirmationMessage by
    resourceDelegate.lazyString(R.string.add_pallet_to_arrival_question)
    val deletePalletMessage by resourceDelegate.lazyString(R.string.confirm_delete_pallet)
    val retryOrMakePhotoManuallyMessage by
    resourceDelegate.lazyString(R.string.retry_or_make_photo_manually_message)
    val photosWillBeDeletedYouWantToLeave by
    resourceDelegate.lazyString(R.string.photos_will_be_deleted_you_want_to_leave)
    val warning by resourceDelegate.lazyString(R.string.warning)
    val tryAnAttempt by resourceDelegate.lazyString(R.string.try_an_attempt)
    val confirm by resourceDelegate.lazyString(R.string.confirm)
    val cancel by resourceDelegate.lazyString(R.string.cancel)
    val accept by resourceDelegate.lazyString(R.string.accept)
    val yes by resourceDelegate.lazyString(R.string.yes)
    val no by resourceDelegate.lazyString(R.string.no)
    val noStay by resourceDelegate.lazyString(R.string.no_stay)
    val allCargoChecked by resourceDelegate.lazyString(R.string.all_cargo_checked)
    val everythingChecked by resourceDelegate.lazyString(R.string.everything_checked)
    val releaseDocument by resourceDelegate.lazyString(R.string.release_document)
    val afterEditingBeImpossible by resourceDelegate.lazyString(R.string.after_editing_be_impossible)
    val release by resourceDelegate.lazyString(R.string.release)
    val documentSuccessfullyCompleted by resourceDelegate.lazyString(R.string.document_successfully_completed)

    /**
     * Starts as a default state, so updatePhotos called before any update method copies photos
     * onto these defaults.
     */
    override var state = PalletsOverviewUIState()

    /**
     * The pallets argument is inserted as one ready-made text, so the caller joins the pallet
     * numbers first.
     */
    fun getPalletsNotConfirmedMessage(pallets: String) =
        resourceDelegate.getString(R.string.pallets_not_confirmed, pallets)

    /**
     * Puts consignment, supplier and date in as raw values, while updateDataWithPhoto wraps them
     * into component data. A blocked arrival sets the banner and clears isArrivalNotLocked. PLU
     * search is visible only when the flag is on and no pallet is confirmed, so pallets
     * [confirmed, unconfirmed] hide it here.
     */
    fun updateData(
        data: ArrivalOverviewData,
        photos: Set<String>,
        acceptancePluSearch: Boolean
    ): PalletsOverviewUIState =
        PalletsOverviewUIState(
            bannerMessage = if (data.isBlocked) arrivalIsLocked else null,
            consignment = data.consignmentNote,
            alcoholType = data.alcoholType,
            supplierName = data.supplierName,
            deliveryDateTime = data.deliveryDateTime,
            electronicNumber = data.electronicNumber,
            pallets = getPalletsData(data.pallets.filter { !it.isExcess }, data.isBlocked),
            manualAddedPallets = getPalletsData(data.pallets.filter { it.isExcess }, data.isBlocked),
            photos = photos.toList(),
            isArrivalNotLocked = !data.isBlocked,
            isPluSearchVisible = !data.pallets.any { it.isConfirmed } && acceptancePluSearch
        ).also { state = it }

    /**
     * Splits pallets and handles the lock the same way as updateData. PLU search here is visible
     * when the flag is on and at least one pallet is unconfirmed: pallets [confirmed, unconfirmed]
     * show it, and an empty pallet list hides it.
     */
    fun updateDataWithPhoto(data: ArrivalOverviewData, photos: Set<String>, acceptancePluSearch: Boolean): PalletsOverviewUIState =
        PalletsOverviewUIState(
            bannerMessage = if (data.isBlocked) arrivalIsLocked else null,
            consignmentNote = getConsignmentNoteData(data),
            electronicNumberData = getElectronicNumberData(data),
            pallets = getPalletsData(data.pallets.filter { !it.isExcess }, data.isBlocked),
            manualAddedPallets = getPalletsData(data.pallets.filter { it.isExcess }, data.isBlocked),
            photos = photos.toList(),
            isArrivalNotLocked = !data.isBlocked,
            isPluSearchVisible = data.pallets.any { !it.isConfirmed } && acceptancePluSearch,
        ).also { state = it }

    /**
     * Every other field comes from the last stored state. An empty set gives an empty list.
     */
    fun updatePhotos(photos: Set<String>): PalletsOverviewUIState =
        state
            .copy(photos = photos.toList())
            .also { state = it }

    /**
     * photoCount is passed as the format argument of the string.
     */
    fun getCannotLoadPhotosMessage(photoCount: Int) =
        resourceDelegate.getString(R.string.cannot_save_photos_on_remote_resource, photoCount)

    fun getPhotosWereSentMessage(photoCount: Int) =
        resourceDelegate.getString(R.string.photos_were_sent_to_remote_resource, photoCount)

    /**
     * Keeps input order. The last argument is true only for excess pallets of an unblocked
     * arrival, so the regular list always gets false, and a blocked arrival gets false for every
     * pallet.
     */
    private fun getPalletsData(data: List<PalletOverviewData>, isBlocked: Boolean) = data.map {
        PalletData(
            it.id,
            it.number,
            it.isConfirmed,
            it.isConfidential,
            it.isConsistent,
            it.isViolation,
            it.isExcess && !isBlocked,
        )
    }

    /**
     * Removes surrounding whitespace before getOrDummy. getOrDummy receives null when the arrival
     * has no electronic number.
     */
    private fun getElectronicNumberData(data: ArrivalOverviewData) =
        ElectronicNumberData(electronicTransportNumber, data.electronicNumber?.trim().getOrDummy())

    /**
     * A missing consignment note or supplier shows as "-". Confidentiality is fixed to false, and
     * the delivery date is formatted with the DD_MM_YYYY pattern.
     */
    private fun getConsignmentNoteData(data: ArrivalOverviewData) =
        ConsignmentNoteData(
            titleText = data.consignmentNote ?: "-",
            alcoholType = data.alcoholType,
            isConfidential = false,
            additionalText = data.supplierName ?: "-",
            dateText = data.deliveryDateTime.format(DateTimePattern.DD_MM_YYYY),
        )
}
