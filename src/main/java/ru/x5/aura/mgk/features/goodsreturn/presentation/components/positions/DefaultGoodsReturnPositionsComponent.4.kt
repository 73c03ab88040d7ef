/*
 * Drives the positions screen of a goods return, turning actions on a single position into bottom
 * sheets shown through one slot navigation. Edit and delete requests pick the sheet from the
 * position's capability flags and, for CIS deletion, from how the position was added. Failed edits
 * that the server rejects as unprocessable entities remove the position from the document's local
 * copy and show an error dialog naming its article; any other exception goes to the generic
 * handler.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions

import brilerel.features.goodsreturn.presentation.generated.resources.Res
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_add_position_fail
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import ru.x5.aura.mgk.common.domain.exception.isUnprocessableEntity
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.features.goodsreturn.domain.model.GoodsReturnPosition
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions.editposition.GoodsReturnEditPositionComponent

internal class DefaultGoodsReturnPositionsComponent(
    componentContext: ComponentContext,
    screenFlowManager: ScreenFlowManager,
    screenResultManager: ScreenResultManager,
) : GoodsReturnPositionsComponent, MgkDefaultBaseScreenComponent<
    GoodsReturnPositionsComponent.Intent,
    GoodsReturnPositionsComponent.State,
    GoodsReturnPositionsComponent.Effect,
    GoodsReturnPositionsComponent.Route,
    >(
    componentContext,
    screenFlowManager,
    screenResultManager
) {

    /**
     * A slot holds at most one child, so activating any config replaces the bottom sheet that is
     * currently open.
     */
    private val bottomSheetNavigation = SlotNavigation<BottomSheetConfig>()

    private suspend fun handleEditPositionFailure(throwable: Throwable, position: GoodsReturnPosition) {
        // Throwables that are not Exceptions, such as Errors, are dropped here without any
        // handling or message.
        val ex = throwable as? Exception ?: return
        val errorData = ex.tryExtractNetworkExceptionAsGkErrorData()
        // A missing error payload makes this null, which fails the check and falls through to
        // onException.
        if (errorData?.isUnprocessableEntity() == true) {
            errorHandler(ex)
            // The local copy is removed using the document id read from the current state at the
            // time of the failure.
            deleteLocalGoodsReturnPositionUseCase(state.value.documentId, position)
            showErrorDialog(
                getString(Res.string.goods_return_add_position_fail, position.article),
            )
        } else {
            onException(ex)
        }
    }

    private fun showPositionDialog(
        position: GoodsReturnPosition,
        onlyDates: Boolean,
        initialQuantity: Double? = null,
        markableBarcode: String? = null,
    ) {
        // The CIS check comes first, so a position that allows both CIS and updates opens the CIS
        // flow; one with none of the three flags opens nothing.
        when {
            position.canAddCis ->
                openCis(position, markableBarcode)

            position.canUpdate || position.areDatesRequired ->
                openEditPosition(position, onlyDates, initialQuantity)
        }
    }

    private fun openEditPosition(
        position: GoodsReturnPosition,
        onlyDates: Boolean,
        initialQuantity: Double? = null,
    ) {
        bottomSheetNavigation.activate(
            BottomSheetConfig.EditPosition(
                position,
                resolveEditMode(position, onlyDates),
                initialQuantity,
            )
        )
    }

    private fun resolveEditMode(
        position: GoodsReturnPosition,
        onlyDates: Boolean,
    ): GoodsReturnEditPositionComponent.Mode = when {
        (position.isLocal || position.isNew) && position.areDatesEditable ->
            GoodsReturnEditPositionComponent.Mode.QUANTITY_AND_DATES

        // Reached only by positions that are neither local nor new, or whose dates are not
        // editable.
        onlyDates ->
            GoodsReturnEditPositionComponent.Mode.ONLY_DATES

        else ->
            GoodsReturnEditPositionComponent.Mode.ONLY_QUANTITY
    }

    private fun handleEditDatesClick(position: GoodsReturnPosition): Job =
        launchMutating { editPosition(position, onlyDates = true) }

    private fun handleEditDefectClick(position: GoodsReturnPosition) {
        bottomSheetNavigation.activate(
            BottomSheetConfig.SelectDefect(
                position,
            )
        )
    }
    private fun handleDeletePositionClick(position: GoodsReturnPosition) {
        // Both permissions open a chooser instead of acting directly; with neither permission the
        // click does nothing.
        when {
            position.canRemovePosition && position.canRemoveCis -> showNullifyChooser(position)
            position.canRemovePosition -> confirmDeletePosition(position)
            position.canRemoveCis -> startCisDelete(position)
        }
    }

    private fun showNullifyChooser(position: GoodsReturnPosition) {
        launch { }
    }

    /** Dispatches to CIS-specific flow based on [GoodsReturnPosition.addPositionWay]. */
    fun startCisDelete(position: GoodsReturnPosition) {
        when (position.addPositionWay) {
            GoodsReturnPosition.AddPositionWay.DM -> bottomSheetNavigation.activate(BottomSheetConfig.DeleteCis(position))
            GoodsReturnPosition.AddPositionWay.EAN -> bottomSheetNavigation.activate(BottomSheetConfig.DeleteQuantity(position))
            GoodsReturnPosition.AddPositionWay.MIXED -> showMixedChooser(position)
            // Positions with no recorded add method leave the current sheet unchanged.
            GoodsReturnPosition.AddPositionWay.EMPTY -> Unit
        }
    }
}
