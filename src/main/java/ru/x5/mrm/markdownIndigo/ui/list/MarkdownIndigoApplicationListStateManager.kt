/*
 * Builds the list screen's UI state for markdown applications. The rows are a scan hint, then
 * either a no-applications message or one row per application, plus a loading row while more are
 * loading; the footer has a single scan button. The filter-menu highlight follows whether any
 * filter is set. Each public method first copies its change into the shared `state`. It then
 * returns a fresh state that holds only that change, not the merged `state`.
 */
package ru.x5.mrm.markdownIndigo.ui.list

import java.util.UUID

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.adapter.model.TextAdapterItem
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.format
import ru.x5.mrm.core.model.ButtonData
import ru.x5.mrm.core.model.FooterData
import ru.x5.mrm.core.model.Margins
import ru.x5.mrm.core.types.ResultWrapper
import ru.x5.mrm.delegates.markdownIndigo.MarkdownApplicationLoadingViewItem
import ru.x5.mrm.delegates.markdownIndigo.MarkdownApplicationViewItem
import ru.x5.mrm.markdownIndigo.domain.MarkdownApplication
import ru.x5.mrm.markdownIndigo.provider.MarkdownIndigoProvider
import ru.x5.mrm.markdownIndigo.ui.list.model.Filters
import ru.x5.mrm.markdownIndigo.ui.list.model.FooterButtonType
import ru.x5.mrm.markdownIndigo.ui.list.model.MarkdownIndigoApplicationListUIState
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate

internal class MarkdownIndigoApplicationListStateManager(
    resourceDelegate: ResourceDelegate,
    private val markdownIndigoProvider: MarkdownIndigoProvider
) : BaseStateManager<MarkdownIndigoApplicationListUIState>() {

    private val scan by resourceDelegate.lazyString(R.string.on_scan)
    private val noApplications by resourceDelegate.lazyString(R.string.no_markdown_applications)
    private val inStr by resourceDelegate.lazyString(R.string.in_str)
    private val newApplication by resourceDelegate.lazyString(R.string.new_application)
    private val scanForCreateMarkdown by resourceDelegate.lazyString(R.string.scan_product_for_markdown)
    val productsNotFoundGK by resourceDelegate.lazyString(R.string.products_not_found_gk)

    private val defaultMargin by resourceDelegate.lazyDimension(R.dimen.default_margin_padding)

    /**
     * The lazy delegates above must stay declared before this line. Property initializers run in
     * order, and getFooterData reads `scan` during construction.
     */
    override var state: MarkdownIndigoApplicationListUIState =
        MarkdownIndigoApplicationListUIState(footerData = getFooterData())

    /**
     * Replaces the item list as a whole: createItems rebuilds every row from `applications`, so
     * nothing from earlier items is kept.
     */
    fun update(
        applications: List<MarkdownApplication>,
        isLoading: Boolean = false
    ): ResultWrapper.Data<MarkdownIndigoApplicationListUIState> {
        val items = createItems(applications, isLoading)
        state = state.copy(items = items)
        return ResultWrapper.Data(
            MarkdownIndigoApplicationListUIState(items)
        )
    }

    /**
     * The hint row always comes first. When `applications` is empty, the no-applications row
     * follows with a zero top margin, and `isLoading` is ignored, so no loading row appears.
     */
    private fun createItems(applications: List<MarkdownApplication>, isLoading: Boolean): List<AdapterItem> =
        buildList {

            add(
                TextAdapterItem(
                    message = scanForCreateMarkdown,
                    styleRes = R.style.BaseTextHint,
                    margins = Margins(defaultMargin, defaultMargin, defaultMargin, defaultMargin),
                )
            )


            if (applications.isEmpty()) {
                add(
                    TextAdapterItem(
                        message = noApplications,
                        styleRes = R.style.BaseTextHint,
                        margins = Margins(defaultMargin, 0, defaultMargin, defaultMargin),
                    )
                )
            } else {
                addAll(createApplications(applications))
                if (isLoading) {
                    // A new random id is made on every rebuild, so the loading row never keeps the
                    // same id between updates.
                    add(MarkdownApplicationLoadingViewItem(UUID.randomUUID().toString()))
                }
            }
        }

    /**
     * Turns each application into one row, keeping input order, and gets the state colour from the
     * provider by state type.
     */
    private fun createApplications(applications: List<MarkdownApplication>) = buildList {
        applications.forEach {
            // Applications in states 1, 2 and 3 are shown as new instead of their external id
            val docName = if (it.state.id == 1
                || it.state.id == 2
                || it.state.id == 3
            ) {
                        newApplication
                    }  else {
                        // Applications not in states 1–3 show their external id, or "-" when it is
                        // null.
                        it.extId?.toString() ?: "-"
                    }

            // Time and date both come from creationDate. When creationDate is null, both are null
            // and the row's date reads "-".
            val creationTime = it.creationDate?.let { date -> date.format(DateTimePattern.HH_MM) }
            val creationDate = it.creationDate?.let { date -> date.format(DateTimePattern.DD_MM_YYYY) }

            add(
                MarkdownApplicationViewItem(
                    id = it.id,
                    extId = docName,
                    date = if (creationDate != null) "$creationDate $inStr $creationTime" else "-",
                    state = it.state.name,
                    stateColor = markdownIndigoProvider.getStateColor(it.state.type)
                )
            )
        }
    }

    private fun getFooterData() = FooterData(
        buttons = listOf(
            ButtonData(
                buttonId = FooterButtonType.SCAN.id,
                title = scan,
                icon = R.drawable.ic_scan
            )
        )
    )

    /**
     * Highlights when states has at least one id or a creation date is set. For example, states =
     * emptyList() with creationDate = null gives false.
     */
    fun updateFilterHighLight(filters: Filters) =
        state.let {
            val states = filters.states
            val creationDate = filters.creationDate
            val newHighlight = !states.isNullOrEmpty() || creationDate != null
            state = it.copy(isHighlightFiltersMenu = newHighlight)
            ResultWrapper.Data(
                MarkdownIndigoApplicationListUIState(isHighlightFiltersMenu = newHighlight)
            )
        }
}
