/*
 * Builds the placement screen's UI state from the loaded planograms and the current selection, and
 * keeps the result in state so each update copies over the previous one. It also resolves
 * localized strings: two lazily loaded not-found messages and a formatted print confirmation.
 */
package ru.x5.mrm.planogram.placement.ui

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.planogram.placement.domain.model.Planogram
import ru.x5.mrm.planogram.placement.domain.model.Product
import ru.x5.mrm.planogram.placement.ui.model.PlanogramPlacementUIState
import ru.x5.mrm.planogram.placement.ui.model.mapper.UiPlanogramMapper
import ru.x5.mrm.planogram.placement.ui.model.mapper.UiProductMapper
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate

class PlanogramPlacementStateManager(
    private val resourceDelegate: ResourceDelegate
) : BaseStateManager<PlanogramPlacementUIState>() {

    /**
     * Starts with no planogram or product, zero counts and indexes, and no attachments.
     */
    override var state: PlanogramPlacementUIState =
        PlanogramPlacementUIState(null, 0, emptyList(), null, 0, 0, false)

    val productNotFound by resourceDelegate.lazyString(R.string.product_not_found_gk)

    val planogramNotFoundForThisProduct by
        resourceDelegate.lazyString(R.string.planogram_not_found_for_this_product)

    fun update(
        planograms: List<Planogram>,
        selectedPlanogram: Planogram,
        selectedProduct: Product?
    ): PlanogramPlacementUIState {
        // Counts the planograms that have at least one position whose PLU equals the selected
        // product's; with no product, each PLU is compared against null.
        val inPlanogramsCount = planograms.count { planogram ->
            planogram.segments.any { segment ->
                segment.positions.any { position ->
                    position.plu == selectedProduct?.plu
                }
            }
        }
        // selectedPlanogramIndex becomes -1 if the selected planogram's id is not among
        // planograms.
        state = state.copy(
            planogram = UiPlanogramMapper(
                selectedPlanogram,
                selectedProduct?.plu
            ),
            planograms = planograms.map { planogram ->
                planogram.name
            },
            selectedProduct = selectedProduct?.let { UiProductMapper(it) },
            selectedPlanogramIndex = planograms.indexOfFirst { it.id == selectedPlanogram.id },
            firstSegmentWithPositionIndex = selectedProduct?.let {
                // Gives -1 when no segment of the selected planogram holds the product's PLU; the
                // fallback to 0 applies only when there is no selected product.
                selectedPlanogram.segments.indexOfFirst { segment ->
                    segment.positions.map { it.plu }.contains(selectedProduct.plu)
                }
            } ?: 0,
            inPlanogramsCount = inPlanogramsCount,
            hasAttachments = selectedPlanogram.attachments.isNotEmpty()
        )
        return state
    }


    fun getAttachmentPrintedMessage(
        filename: String,
        printerName: String
    ) = resourceDelegate.getString(
        R.string.attachment_print_message,
        filename,
        printerName
    )
}
