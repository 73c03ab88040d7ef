/*
 * Builds the acceptance screen's UI state from an AcceptanceData record plus values the user has
 * entered, and keeps the result in the inherited state property. updateData rebuilds the whole
 * state from its description, count and footer parts. updateFooterData replaces only the footer
 * and keeps the rest of the current state, so it depends on an earlier updateData for the
 * description and counts. The lazily resolved strings supply the vetStatus text and labels that
 * callers can read.
 */
package ru.x5.mrm.acceptance.ui.acceptance

import java.time.LocalDateTime

import ru.x5.mrm.acceptance.domain.VeterinaryStatusType
import ru.x5.mrm.acceptance.domain.acceptance.AcceptanceData
import ru.x5.mrm.acceptance.domain.acceptance.Affordance
import ru.x5.mrm.acceptance.ui.acceptance.model.AcceptanceUIState
import ru.x5.mrm.acceptance.ui.components.AcceptanceCountViewData
import ru.x5.mrm.acceptance.ui.components.AcceptanceDescriptionData
import ru.x5.mrm.acceptance.ui.components.AcceptanceFooterViewData
import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate

class AcceptanceStateManager(
    resourceDelegate: ResourceDelegate
) : BaseStateManager<AcceptanceUIState>() {

    /**
     * Private, and read only as the vetStatus text when the certificate quantity is above zero.
     */
    private val contains by resourceDelegate.lazyString(R.string.contains)
    /**
     * These public strings are resolved from resources on first read; nothing in this class reads
     * them.
     */
    val quitTitle by resourceDelegate.lazyString(R.string.question_quit_without_save)
    val quitMessage by resourceDelegate.lazyString(R.string.quit_position_message)
    val quitWithoutSave by resourceDelegate.lazyString(R.string.quit_without_save)
    val save by resourceDelegate.lazyString(R.string.save)
    val cancel by resourceDelegate.lazyString(R.string.cancel)
    val yes by resourceDelegate.lazyString(R.string.yes)
    val no by resourceDelegate.lazyString(R.string.no)
    val ok by resourceDelegate.lazyString(R.string.ok)
    val emptyTimeUltraFresh by resourceDelegate.lazyString(R.string.empty_time_ultrafresh)
    val positionSaved by resourceDelegate.lazyString(R.string.position_saved)
    val noReturnReasons by resourceDelegate.lazyString(R.string.no_return_reasons)

    /**
     * Holds a default AcceptanceUIState until the first updateData call replaces it.
     */
    override var state: AcceptanceUIState = AcceptanceUIState()

    fun updateData(
        data: AcceptanceData,
        additionalQuantity: String,
        returnQuantity: String,
        expirationDateTime: LocalDateTime?,
        isDataChanged: Boolean
    ): AcceptanceUIState {
        // Each call builds a fresh state, so any AcceptanceUIState field not passed here falls
        // back to its default instead of keeping its earlier value.
        state = AcceptanceUIState(
            descriptionData = createAcceptanceDescriptionData(data),
            countViewData = createAcceptanceCountViewData(data, returnQuantity),
            footerData = createAcceptanceFooterData(
                data,
                additionalQuantity,
                expirationDateTime,
                isDataChanged
            )
        )

        return state
    }

    fun updateFooterData(
        data: AcceptanceData,
        additionalQuantity: String,
        expirationDateTime: LocalDateTime?,
        isDataChanged: Boolean
    ): AcceptanceUIState {
        // copy keeps descriptionData and countViewData from the current state; before any
        // updateData call these are still the defaults.
        state = state.copy(
            footerData = createAcceptanceFooterData(
                data,
                additionalQuantity,
                expirationDateTime,
                isDataChanged
            )
        )

        return state
    }

    private fun createAcceptanceFooterData(
        data: AcceptanceData,
        additionalQuantity: String,
        expirationDateTime: LocalDateTime?,
        isDataChanged: Boolean
    ): AcceptanceFooterViewData {
        val correctedQuantity = data.correctedQuantity
        val targetQuantity = data.targetQuantity
        // A target exists and has not yet been reached by the corrected quantity
        val hasCorrection = targetQuantity != null &&
                !(correctedQuantity != null && correctedQuantity >= targetQuantity)
        // isAdopt examples: with a target of 10, a corrected quantity of 7 or null gives true,
        // while 10 or 12 gives false; a null target always gives false. isTimeAvailable is true
        // only when the EDIT_TIME affordance is present. count is passed through trimIndent, which
        // removes common leading indentation and blank first and last lines from the entered text.
        return AcceptanceFooterViewData(
            isAdopt = hasCorrection,
            productUnit = data.unitOfMeasureCode,
            isTimeAvailable = data.affordances.contains(Affordance.EDIT_TIME),
            isDataChanged = isDataChanged,
            count = additionalQuantity.trimIndent(),
            date = expirationDateTime,
            acceptedQuantity = correctedQuantity
        )
    }

    private fun createAcceptanceCountViewData(
        data: AcceptanceData,
        returnQuantity: String
    ): AcceptanceCountViewData {
        // returnQuantity is the caller's string, passed through unchanged; every other count comes
        // straight from data.
        return AcceptanceCountViewData(
            orderedCount = data.targetQuantity,
            tnCount = data.packingListQuantity,
            acceptedCount = data.correctedQuantity,
            returnVSDCount = returnQuantity,
            vsdCount = data.veterinaryCertificateQuantity,
            productUnit = data.unitOfMeasureCode
        )
    }

    private fun createAcceptanceDescriptionData(data: AcceptanceData): AcceptanceDescriptionData {
        val veterinaryCertificateQuantity = data.veterinaryCertificateQuantity
        // vetStatusType and vetStatus are both null unless the certificate quantity is non-null
        // and above zero; for example, 3 gives EXIST and the contains text, while 0 or null gives
        // null for both.
        return AcceptanceDescriptionData(
            name = data.itemName,
            plu = data.plu,
            vetStatusType = veterinaryCertificateQuantity
                ?.takeIf { it > 0 }
                ?.let { VeterinaryStatusType.EXIST },
            vetStatus = veterinaryCertificateQuantity
                ?.takeIf { it > 0 }
                ?.let { contains },
        )
    }
}
