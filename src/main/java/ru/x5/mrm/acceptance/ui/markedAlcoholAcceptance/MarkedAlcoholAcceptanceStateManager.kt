/*
 * Holds the single MarkedAlcoholAcceptanceUIState for the screen and produces new copies of it
 * when the view model reports position data, load failures or the production-date placeholder.
 * Each mutator replaces state with a copy and returns that same copy, which callers then post. It
 * also exposes the screen's dialog texts, each obtained from resources through a ResourceDelegate
 * lazyString delegate.
 */
package ru.x5.mrm.acceptance.ui.markedAlcoholAcceptance

import ru.x5.mrm.acceptance.domain.markedAlcoholAcceptance.MarkedAlcoholPosition
import ru.x5.mrm.acceptance.domain.markedAlcoholAcceptance.MarkedAlcoholPositionAction
import ru.x5.mrm.acceptance.ui.markedAlcoholAcceptance.model.MarkedAlcoholAcceptanceUIState
import ru.x5.mrm.acceptance.ui.markedAlcoholAcceptance.model.UiMarkedAlcoholAcceptanceMode
import ru.x5.mrm.acceptance.ui.markedAlcoholAcceptance.model.UiMarkedAlcoholPosition
import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.resources.ResourceDelegate

class MarkedAlcoholAcceptanceStateManager(
    val resourceDelegate: ResourceDelegate
) : BaseStateManager<MarkedAlcoholAcceptanceUIState>() {

    /**
     * Starts from the default UI state. Every change goes through copy, so fields not named in a
     * call, such as loadInfoError during update, keep their values.
     */
    override var state = MarkedAlcoholAcceptanceUIState()

    private val notScannedDataMatrixDelegate =
        resourceDelegate.lazyString(ru.x5.mrm.resources.R.string.not_datamatrix_scanned)

    private val productNotFoundGkDelegate =
        resourceDelegate.lazyString(ru.x5.mrm.resources.R.string.product_not_found_gk)

    private val scannedDataMatrixAnotherProductDelegate =
        resourceDelegate.lazyString(ru.x5.mrm.resources.R.string.scanned_datamatrix_another_product)

    private val areYouSureDelegate =
        resourceDelegate.lazyString(ru.x5.mrm.resources.R.string.are_you_sure)

    private val fieldAcceptedWithoutDMWillBeOverwrittenWithValueFromDocumentDelegate =
        resourceDelegate.lazyString(ru.x5.mrm.resources.R.string.field_accepted_without_datamatrix_will_be_overwritten_with_value_from_document)

    private val fieldAcceptedWithoutDMWillBeOverwrittenByEnteredValueDelegate =
        resourceDelegate.lazyString(ru.x5.mrm.resources.R.string.field_accepted_without_datamatrix_will_be_overwritten_by_entered_value)

    private val confirmDelegate =
        resourceDelegate.lazyString(ru.x5.mrm.resources.R.string.confirm)

    private val cancelDelegate =
        resourceDelegate.lazyString(ru.x5.mrm.resources.R.string.cancel)

    /**
     * Read-only texts the view model puts into its dialogs. Each getter goes through its
     * delegate's value on every access.
     */
    val notScannedDataMatrix: String get() = notScannedDataMatrixDelegate.value
    val productNotFoundGk: String get() = productNotFoundGkDelegate.value
    val scannedDataMatrixAnotherProduct: String get() = scannedDataMatrixAnotherProductDelegate.value
    val areYouSure: String get() = areYouSureDelegate.value
    val fieldAcceptedWithoutDMWillBeOverwrittenWithValueFromDocument: String get() = fieldAcceptedWithoutDMWillBeOverwrittenWithValueFromDocumentDelegate.value
    val fieldAcceptedWithoutDMWillBeOverwrittenByEnteredValue: String get() = fieldAcceptedWithoutDMWillBeOverwrittenByEnteredValueDelegate.value
    val confirm: String get() = confirmDelegate.value
    val cancel: String get() = cancelDelegate.value

    fun update(
        position: MarkedAlcoholPosition,
        positionActions: List<MarkedAlcoholPositionAction>
    ): MarkedAlcoholAcceptanceUIState {
        // The mode is recomputed from the given actions on every call, so a changed or empty list
        // can switch the mode or clear it to null.
        val acceptanceMode = getAcceptanceMode(positionActions)
        state =
            state.copy(
                acceptanceMode = acceptanceMode,
                position = position.mapUiMarkedAlcoholPosition()
            )
        return state
    }

    private fun getAcceptanceMode(
        positionActions: List<MarkedAlcoholPositionAction>,
    ): UiMarkedAlcoholAcceptanceMode? {
        // Priority matters when several actions are present. [ADD_CIS, ENTER_PRODUCTION_DATE]
        // yields ENTER_PRODUCTION_DATE, ENTER_ACTUAL_QUANTITY wins over all the others, and with
        // none of the four the mode is null.
        return when {
            MarkedAlcoholPositionAction.ENTER_ACTUAL_QUANTITY in positionActions ->
                UiMarkedAlcoholAcceptanceMode.ENTER_ACTUAL_QUANTITY
            MarkedAlcoholPositionAction.ENTER_PRODUCTION_DATE in positionActions ->
                UiMarkedAlcoholAcceptanceMode.ENTER_PRODUCTION_DATE
            MarkedAlcoholPositionAction.ADD_WITHOUT_CIS in positionActions ->
                UiMarkedAlcoholAcceptanceMode.WITHOUT_CIS
            MarkedAlcoholPositionAction.ADD_CIS in positionActions ->
                UiMarkedAlcoholAcceptanceMode.CIS
            else -> null
        }
    }

    /**
     * Field-for-field copy of the domain position into its UI model. The action list is not part
     * of it and only feeds the mode.
     */
    private fun MarkedAlcoholPosition.mapUiMarkedAlcoholPosition(): UiMarkedAlcoholPosition {
        return UiMarkedAlcoholPosition(
            positionId = positionId,
            plu = plu,
            name = name,
            unit = unit,
            orderQuantity = orderQuantity,
            tnQuantity = tnQuantity,
            tnWithDataMatrix = tnWithDataMatrix,
            tnWithoutDataMatrix = tnWithoutDataMatrix,
            acceptedQuantity = acceptedQuantity,
            acceptedWithDataMatrix = acceptedWithDataMatrix,
            acceptedWithoutDataMatrix = acceptedWithoutDataMatrix,
            availabilityToTakeOverQuantity = availabilityToTakeOverQuantity,
            currentQuantity = currentQuantity,
        )
    }

    /**
     * Only the load error flag changes; position and mode stay as they were.
     */
    fun loadInfoError(error: Boolean): MarkedAlcoholAcceptanceUIState {
        state = state.copy(loadInfoError = error)
        return state
    }

    /**
     * Only the production-date placeholder flag changes; everything else in the state is kept.
     */
    fun showProductionDateEmptyState(show: Boolean): MarkedAlcoholAcceptanceUIState {
        state = state.copy(showProductionDateEmptyState = show)
        return state
    }

}
