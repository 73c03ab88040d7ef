/*
 * Builds the UI state for viewing one markdown application from a domain MarkdownApplication: a
 * title, a formatted creation date and an adapter list. The list holds an approval-steps item,
 * then a products header with a plural count, then one row per product. update copies the current
 * state with these fields, keeps the copy as the new state and returns it wrapped in
 * ResultWrapper.Data. Approval steps stop at the first one in the error state type, and quantities
 * are formatted by unit.
 */
package ru.x5.mrm.markdownIndigo.ui.viewing

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.adapter.model.HeaderItem
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.toStringWithDecimalSymbols
import ru.x5.mrm.core.ktx.format
import ru.x5.mrm.core.model.Margins
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.core.types.ResultWrapper
import ru.x5.mrm.core.utils.toPriceString
import ru.x5.mrm.delegates.markdownIndigo.ApprovalStepsViewItem
import ru.x5.mrm.delegates.markdownIndigo.MarkdownApplicationViewProductViewItem
import ru.x5.mrm.delegates.markdownIndigo.Step
import ru.x5.mrm.markdownIndigo.domain.MarkdownApplication
import ru.x5.mrm.markdownIndigo.domain.MarkdownApproval
import ru.x5.mrm.markdownIndigo.provider.MarkdownIndigoProvider
import ru.x5.mrm.markdownIndigo.ui.viewing.model.MarkdownIndigoViewApplicationUIState
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate

class MarkdownIndigoViewApplicationStateManager(
    private val resourceDelegate: ResourceDelegate,
    private val markdownIndigoProvider: MarkdownIndigoProvider
) : BaseStateManager<MarkdownIndigoViewApplicationUIState>(
) {
    companion object {
        private const val QUANTITY_DECIMAL_SYMBOLS = 3
        private const val STATE_ERROR_TYPE = 2
    }

    private val applicationString by resourceDelegate.lazyString(R.string.application)
    private val newApplication by resourceDelegate.lazyString(R.string.new_application)
    private val inString by resourceDelegate.lazyString(R.string.in_str)
    private val productsInApplication by resourceDelegate.lazyString(R.string.products_in_application)
    private val unitRub by resourceDelegate.lazyString(R.string.unit_rub)
    private val defaultMargin by resourceDelegate.lazyDimension(R.dimen.default_margin_padding)

    /**
     * Each update copies from this value and then replaces it, so fields that update does not set
     * carry over from earlier states.
     */
    override var state: MarkdownIndigoViewApplicationUIState = MarkdownIndigoViewApplicationUIState()

    fun update(
        application: MarkdownApplication
    ) = ResultWrapper.Data(
        this.state.copy(
            title = when (application.state.id) {
                // State ids 1, 2 and 3 all get the generic new-application title with no extId.
                // Any other id shows the application label followed by extId, or "-" when extId is
                // null.
                1, 2, 3 -> newApplication
                else -> "$applicationString ${application.extId ?: "-"}"
            },
            creationDate = application.creationDate?.let {
                "${it.format(DateTimePattern.DD_MM_YYYY)} $inString ${it.format(DateTimePattern.HH_MM)}"
            } ?: "-",
            items = createItems(application)
        ).also {
            // Storing the copy here keeps the state in line with what was returned, so the next
            // update copies from it.
            state = it
        }
    )

    private fun createItems(application: MarkdownApplication) = mutableListOf<AdapterItem>().apply {
        add(
            ApprovalStepsViewItem(
                steps = createSteps(application.approvals)
            )
        )

        // The product count is passed both as the plural selector and as the format argument, so 5
        // products picks the plural form for 5 and inserts 5. The top margin uses integer
        // division, so a default of 15 px gives a top of 7.
        add(
            HeaderItem(
                title = productsInApplication,
                subtitle = resourceDelegate.getQuantityString(
                    R.plurals.task_products_count,
                    application.products.count(),
                    application.products.count()
                ),
                margins = Margins(
                    start = defaultMargin.toInt(),
                    top = defaultMargin.toInt() / 2,
                    end = defaultMargin.toInt(),
                    bottom = defaultMargin.toInt()
                )
            )
        )

        // Rows follow the order of the domain product list. A null percent or price still gets its
        // suffix, giving "- %" or "-" followed by the rouble unit.
        application.products.forEach {
            add(
                MarkdownApplicationViewProductViewItem(
                    plu = it.plu,
                    pluString = resourceDelegate.getString(R.string.plu, it.plu),
                    name = it.name,
                    photoUrl = it.photoUrl,
                    markdownQuantity = it.markdownQuantity.getQuantityString(it.unit),
                    state = it.state?.name,
                    stateColor = markdownIndigoProvider.getProductStateColor(it.state?.type),
                    expirationDate = it.expirationDate?.format(DateTimePattern.DD_MM_YYYY),
                    markdownPercent = "${it.markdownPercent ?: "-"} %",
                    currentPrice = "${it.currentPrice?.toPriceString() ?: "-"} $unitRub",
                    newPrice = "${it.newPrice?.toPriceString() ?: "-"} $unitRub",
                    stock = it.stock.getQuantityString(it.unit),
                    comment = it.comment
                )
            )
        }
    }

    private fun createSteps(approvals: List<MarkdownApproval>) = mutableListOf<Step>().apply {
        approvals.forEach {
            val stepState = it.state
            val stepName = it.step.name
            val color = stepState?.let { markdownIndigoProvider.getStateColor(it.type) }
            // A step whose state type equals STATE_ERROR_TYPE is still added. The return@apply
            // then leaves the whole apply block, not just this iteration, so none of the later
            // approvals are visited. A null state gives a null color and never stops the loop.
            if (stepState?.type == STATE_ERROR_TYPE) {
                add(
                    Step(
                        title = stepName,
                        titleColor = color
                    )
                )
                // Steps after a failed one are not shown
                return@apply
            } else {
                add(
                    Step(
                        title = stepName,
                        titleColor = color
                    )
                )
            }
        }
    }

    /**
     * A null quantity gives null. With no unit, toStringWithDecimalSymbols is called with its
     * default count. With a unit, KG passes QUANTITY_DECIMAL_SYMBOLS (3) and every other unit
     * passes 0, and the unit's string resource is appended after a space.
     */
    private fun Float?.getQuantityString(unit: ProductUnit?): String? {
        return this?.let {
            if (unit == null) it.toStringWithDecimalSymbols().toString()
            else {
                val unitString = resourceDelegate.getString(unit.strRsId)
                "${it.toStringWithDecimalSymbols(
                    count = if (unit == ProductUnit.KG) QUANTITY_DECIMAL_SYMBOLS
                    else 0
                )} $unitString"
            }
        }
    }
}
