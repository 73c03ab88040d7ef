/*
 * Builds the pallet details UI state from PalletData and keeps the latest copy in the mutable
 * state property. Each update method copies the current state, changes only its own fields, stores
 * the result and returns it, so fields set by an earlier call survive later ones. The variants
 * that take original data also compare it with the new data to choose SAVE or CLOSE for the
 * footer. Weights are formatted with three decimal symbols and missing text falls back to "-".
 * Localized strings are resolved lazily through the resource delegate, and several are public for
 * callers.
 */
package ru.x5.mrm.acceptance.ui.palletDetails

import ru.x5.mrm.acceptance.domain.palletDetails.PalletData
import ru.x5.mrm.acceptance.ui.components.ConsignmentNoteData
import ru.x5.mrm.acceptance.ui.components.PalletDetailsData
import ru.x5.mrm.acceptance.ui.components.PalletIdentifierData
import ru.x5.mrm.acceptance.ui.isConsistentWeight
import ru.x5.mrm.acceptance.ui.palletDetails.model.PalletDetailsFooterButton
import ru.x5.mrm.acceptance.ui.palletDetails.model.PalletDetailsUIState
import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.format
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.core.ktx.toStringWithDecimalSymbols
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate

class PalletDetailsStateManager(
    private val resourceDelegate: ResourceDelegate
) : BaseStateManager<PalletDetailsUIState>() {

    private val bannerMessage by resourceDelegate.lazyString(R.string.pallet_was_added_manually)

    private val confirmArrival by resourceDelegate.lazyString(R.string.confirm_arrival)

    private val unitKg by resourceDelegate.lazyString(R.string.unit_kg)

    /**
     * Serves as the no-violation item label, as the default violation text, and as the discrepancy
     * when both weights are equal.
     */
    val no by resourceDelegate.lazyString(R.string.no)

    val yes by resourceDelegate.lazyString(R.string.yes)

    val noStay by resourceDelegate.lazyString(R.string.no_stay)

    val photosWillBeDeletedYouWantToLeave by resourceDelegate.lazyString(R.string.photos_will_be_deleted_you_want_to_leave)

    val warning by resourceDelegate.lazyString(R.string.warning)

    val quitDialogTitle by resourceDelegate.lazyString(R.string.entered_data_will_lose)

    val quitDialogDescription by resourceDelegate.lazyString(R.string.question_quit_without_save)

    val retryOrMakePhotoManuallyMessage by resourceDelegate.lazyString(R.string.retry_or_make_photo_manually_message)

    val tryAnAttempt by resourceDelegate.lazyString(R.string.try_an_attempt)

    val accept by resourceDelegate.lazyString(R.string.accept)

    /**
     * Current screen state. Every update method overwrites it and returns the new value.
     */
    override var state: PalletDetailsUIState = PalletDetailsUIState()

    fun updateData(
        data: PalletData,
    ): PalletDetailsUIState {
        // Resets violations to an empty list and ties add-to-act availability to the excess flag.
        // The footer button and the consignment note block keep their previous values.
        state = state.copy(
            bannerMessage = if (data.isExcess) bannerMessage else null,
            consignment = data.consignmentNote,
            alcoholType = data.alcoholType,
            isConfidential = false,
            supplierName = data.supplierName,
            deliveryDateTime = data.deliveryDateTime,
            palletDetails = createPalletDetailsData(data),
            palletIdentifierData = PalletIdentifierData(
                data.number
                    .ifBlank { "-" },
                false
            ),
            violations = emptyList(),
            isAddToActAvailable = data.isExcess,
        )

        return state
    }

    fun updateDataWithOriginalData(
        originalData: PalletData?,
        newData: PalletData
    ): PalletDetailsUIState {
        // Unlike updateData, this also derives the footer button and the consignment note block.
        // It leaves the top-level consignment, supplier, date and add-to-act availability
        // untouched.
        state = state.copy(
            bannerMessage = if (newData.isExcess) bannerMessage else null,
            palletDetails = createPalletDetailsData(newData),
            violations = emptyList(),
            palletIdentifierData = PalletIdentifierData(
                newData.number
                    .ifBlank { "-" },
                false
            ),
            footerButton = getFooterButton(
                originalData = originalData,
                newData = newData
            ),
            consignmentNote = getConsignmentNoteData(newData)
        )

        return state
    }

    fun updateViolations(
        data: PalletData,
        violations: List<Pair<Int, String>>?
    ): PalletDetailsUIState {
        val selectedViolation = data.violation
        state = state.copy(
            palletDetails = createPalletDetailsData(data = data),
            violations = violations?.run {
                listOf(
                    ViolationsBottomSheetItem(
                        id = NO_VIOLATION_ID,
                        name = no,
                        isChecked = selectedViolation == null
                    )
                ) + map {
                    ViolationsBottomSheetItem(
                        id = it.first,
                        name = it.second,
                        isChecked = it.second == selectedViolation,
                    )
                }
            }.orEmpty()
        )
        return state
    }

    fun updateViolationsWithOriginalData(
        originalData: PalletData?,
        newData: PalletData,
        violations: List<Pair<Int, String>>?
    ): PalletDetailsUIState {
        val selectedViolation = newData.violation
        state = state.copy(
            palletDetails = createPalletDetailsData(data = newData),
            violations = violations?.run {
                listOf(
                    ViolationsBottomSheetItem(
                        id = NO_VIOLATION_ID,
                        name = no,
                        isChecked = selectedViolation == null
                    )
                ) + map { (violationId, violationName) ->
                    ViolationsBottomSheetItem(
                        id = violationId,
                        name = violationName,
                        isChecked = violationName == selectedViolation,
                    )
                }
            }.orEmpty(),
            footerButton = getFooterButton(
                originalData = originalData,
                newData = newData
            )
        )
        return state
    }

    fun updatePhotos(
        photos: Set<String>
    ): PalletDetailsUIState {
        // The photo order in the UI follows the iteration order of the set passed in.
        state = state.copy(photos = photos.toList())
        return state
    }

    fun updateNeedAddToAct(
        needToAddToAct: Boolean,
    ): PalletDetailsUIState {
        state = state.copy(
            isAddToActChecked = needToAddToAct,
        )
        return state
    }

    fun getCannotLoadPhotosMessage(photoCount: Int): String {
        return resourceDelegate.getString(
            R.string.cannot_save_photos_on_remote_resource,
            photoCount
        )
    }

    private fun getFooterButton(
        originalData: PalletData?,
        newData: PalletData
    ): PalletDetailsFooterButton =
        if (newData != originalData) {
            PalletDetailsFooterButton.SAVE
        } else {
            PalletDetailsFooterButton.CLOSE
        }

    private fun createPalletDetailsData(data: PalletData): PalletDetailsData {
        val registryWeight = data.registryWeight
        val actualWeight = data.actualWeight
        // A missing violation is shown with the same label as the no-violation item.
        val violation = data.violation ?: no

        // The kilogram unit is appended to the registry weight only when that weight is not null.
        // The actual weight falls back to the registry weight when absent and gets no unit.
        return PalletDetailsData(
            registryWeight = registryWeight.toStringWithDecimalSymbols(
                SYMBOLS_COUNT,
                true
            ).getOrDummy() + (registryWeight?.let { " $unitKg" }.orEmpty()),
            actualWeight = (actualWeight ?: registryWeight).toStringWithDecimalSymbols(
                SYMBOLS_COUNT,
                true
            ).getOrDummy(),
            positionsCount = data.positionsCount.toString(),
            discrepancy = getDiscrepancy(registryWeight, actualWeight),
            isDiscrepancyCritical = isConsistentWeight(
                actualWeight = actualWeight,
                registryWeight = registryWeight,
                minDiffWeight = data.minDiffWeight
            ),
            violation = violation,
            confirmPair = confirmArrival to data.isConfirmed
        )
    }

    private fun getDiscrepancy(
        registryWeight: Float?,
        actualWeight: Float?
    ): String {
        // Any missing weight yields "-". With the actual weight missing this shows "-", even
        // though the screen displays the registry weight in its place.
        return when {
            // The float comparison is exact. Registry 12.0 and actual 12.0 give the "no" label,
            // while 12.0 and 12.0001 go on to the difference branch.
            actualWeight != null && actualWeight == registryWeight -> no
            // The difference is signed as actual minus registry. Actual 11.5 and registry 12.0
            // pass -0.5 to the formatter with three decimal symbols, followed by the kg unit.
            actualWeight != null && registryWeight != null -> {
                "${(actualWeight - registryWeight).toStringWithDecimalSymbols(
                    SYMBOLS_COUNT,
                    true
                )} $unitKg"
            }

            else -> "-"
        }
    }

    /**
     * A missing consignment note or supplier name is shown as "-". Confidentiality is always
     * false, and the delivery date uses the day-month-year pattern.
     */
    private fun getConsignmentNoteData(data: PalletData): ConsignmentNoteData {
        return ConsignmentNoteData(
            titleText = data.consignmentNote ?: "-",
            alcoholType = data.alcoholType,
            isConfidential = false,
            additionalText = data.supplierName ?: "-",
            dateText = data.deliveryDateTime.format(DateTimePattern.DD_MM_YYYY)
        )
    }
}

/**
 * Id given to the no-violation item that heads the violations list.
 */
private const val NO_VIOLATION_ID = -1
/**
 * Decimal symbol count passed to every weight and discrepancy formatting call.
 */
private const val SYMBOLS_COUNT = 3
