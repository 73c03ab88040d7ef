/*
 * Turns date-grouped seal actions into a flat list for a screen adapter, with one date header
 * followed by that date's action items per group, or a full-screen placeholder when there are no
 * groups. It also switches the filter icon between its active and inactive form. Both update
 * methods copy their changes into the shared state field, but each returns a new state that
 * carries only the fields it changed. Resource strings, icons and sizes are loaded lazily on first
 * use.
 */
package ru.x5.mrm.sealing.initialEntry

import java.time.Duration
import java.time.LocalDateTime
import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.atStartOfDay
import ru.x5.mrm.core.ktx.format
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.core.model.Margins
import ru.x5.mrm.core.model.Paddings
import ru.x5.mrm.core.types.ResultWrapper
import ru.x5.mrm.core.view.ButtonFooterV1
import ru.x5.mrm.delegates.v1.dummy.FullScreenDummyMessageItem
import ru.x5.mrm.delegates.v1.sealControl.SealActionIssueAdapterItem
import ru.x5.mrm.delegates.v1.text.SimpleHeaderItem
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate
import ru.x5.mrm.resources.mainLazy
import ru.x5.mrm.sealing.domain.model.Filter
import ru.x5.mrm.sealing.domain.model.SealAction
import ru.x5.mrm.sealing.domain.model.SealActionsWithDate
import ru.x5.mrm.sealing.initialEntry.model.SealInitialEntryUIState

class SealInitialEntryStateManager(
    private val resourceDelegate: ResourceDelegate
) : BaseStateManager<SealInitialEntryUIState>() {

    /**
     * Holds the accumulated screen state, so a filter icon set by updateFilter is kept when update
     * later replaces the items, and the reverse.
     */
    override var state: SealInitialEntryUIState = SealInitialEntryUIState()

    // Строки из ресурсов, загружаемые лениво
    val notFoundMessage by resourceDelegate.lazyString(R.string.seal_control_not_found)
    private val todayTitle by resourceDelegate.lazyString(R.string.date_today)
    private val yesterdayTitle by resourceDelegate.lazyString(R.string.date_yesterday)
    private val addAccompanyingSheet by resourceDelegate.lazyString(R.string.seal_control_add_accompanying_sheet)
    private val listIsEmpty by resourceDelegate.lazyString(R.string.list_is_empty)

    // Иконки и размеры из ресурсов, загружаемые лениво
    private val filterIcon by resourceDelegate.lazyDrawable(R.drawable.ic_filter_new)
    private val filterActiveIcon by resourceDelegate.lazyDrawable(R.drawable.ic_filter_new_active_blue)
    private val margin: Int by resourceDelegate.lazyDimension(R.dimen.default_margin_v1)
    /**
     * Built once from the same dimension on all four sides and shared by every action item.
     */
    private val itemMargins by mainLazy {
        Margins(margin, margin, margin, margin)
    }
    /**
     * Created once and reused, so every update puts the same button instance in the footer.
     */
    private val addAccompanyingSheetButton by mainLazy {
        ButtonFooterV1.PrimaryButton(
            -1,
            addAccompanyingSheet
        )
    }

    fun update(sealActions: List<SealActionsWithDate>): ResultWrapper.Data<SealInitialEntryUIState> {
        state = state.copy(
            items = composeItems(sealActions),
            footerButtons = listOf(addAccompanyingSheetButton)
        )

        // Only items and footer buttons are copied; the returned state's filterIcon stays at its
        // constructor default rather than the value held in state.
        return ResultWrapper.Data(SealInitialEntryUIState(state.items, state.footerButtons))
    }

    /**
     * An empty input gives a single placeholder item with no date headers.
     */
    private fun composeItems(sealActions: List<SealActionsWithDate>) = if (sealActions.isEmpty()) {
        listOf(FullScreenDummyMessageItem(listIsEmpty))
    } else {
        mapToItems(sealActions)
    }

    fun updateFilter(filter: Filter): ResultWrapper.Data<SealInitialEntryUIState> {
        val filterIcon = if (filter.isActive) filterActiveIcon else filterIcon

        state = state.copy(filterIcon = filterIcon)

        // Mirrors update: the result carries only the icon, with items and footer buttons left at
        // their defaults.
        return ResultWrapper.Data(SealInitialEntryUIState(filterIcon = state.filterIcon))
    }

    private fun mapToItems(sealActions: List<SealActionsWithDate>): List<AdapterItem> {
        val items = mutableListOf<AdapterItem>()
        val today = LocalDateTime.now().atStartOfDay()

        sealActions.forEach {
            // Сколько дней прошло от даты группы до начала сегодняшнего дня
            val daysDiff = Duration.between(it.date, today).toDays()
            val separatorDate = when (daysDiff) {
                0L -> todayTitle
                1L -> yesterdayTitle
                else -> it.date.format(DateTimePattern.DD_MM_YYYY)
            }
            // Each header is added before its group's items, so groups keep their input order.
            items.add(
                SimpleHeaderItem(
                    separatorDate,
                    paddings = Paddings(margin, margin, margin, margin),
                    backgroundColor = R.color.greyBg
                )
            )
            items.addAll(it.sealActions.map { sealAction -> createSealActionIssueAdapterItem(sealAction) })
        }

        return items
    }

    private fun createSealActionIssueAdapterItem(sealAction: SealAction): SealActionIssueAdapterItem {
        val id = sealAction.id
        val accompanyingSheetNumber = sealAction.accompanyingSheetNumber.getOrDummy()
        // A missing action date gives empty date and time strings, and both are still passed into
        // the caption template.
        val date = sealAction.date?.format(DateTimePattern.DD_MM_YYYY).orEmpty()
        val time = sealAction.date?.format(DateTimePattern.HH_MM).orEmpty()
        val coverLetterDate = resourceDelegate.getString(R.string.seal_cover_letter_date, date, time)
        return SealActionIssueAdapterItem(
            id = id,
            number = accompanyingSheetNumber,
            dateString = coverLetterDate,
            sealCount = sealAction.sealCount,
            isPendingVisible = sealAction.isPending,
            margins = itemMargins
        )
    }
}
