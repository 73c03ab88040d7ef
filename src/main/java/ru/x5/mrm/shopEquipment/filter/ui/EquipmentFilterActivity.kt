/*
 * Shows an editable equipment filter as a list of rows (category, status, start date, end date)
 * with a footer of apply and reset buttons. Row clicks, footer clicks and picker outcomes are all
 * posted as UI events to EquipmentFilterViewModel. The view model answers with UI state, which
 * refills the list and footer, and with route events, which open the category or status bottom
 * sheets or a date picker, or close the screen with the built filter. Choices made in the bottom
 * sheets come back through fragment result listeners and are posted as apply events.
 */
package ru.x5.mrm.shopEquipment.filter.ui

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ru.x5.mrm.base.BaseActivity
import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.core.adapter.diff.DiffAdapter
import ru.x5.mrm.core.adapter.separatorAdapterDelegate
import ru.x5.mrm.core.ktx.inUTC
import ru.x5.mrm.core.ktx.showDatePicker
import ru.x5.mrm.resources.R
import ru.x5.mrm.shopEquipment.databinding.ActivityEquipmentFilterBinding
import ru.x5.mrm.shopEquipment.filter.bottomSheet.categories.CategoriesBottomSheet
import ru.x5.mrm.shopEquipment.filter.bottomSheet.statuses.StatusesBottomSheet
import ru.x5.mrm.shopEquipment.filter.ui.adapter.equipmentFilterAdapterDelegate
import ru.x5.mrm.shopEquipment.filter.ui.model.EquipmentFilterRouteEvent
import ru.x5.mrm.shopEquipment.filter.ui.model.EquipmentFilterUIEvent
import ru.x5.mrm.shopEquipment.filter.ui.model.EquipmentFilterUIState
import ru.x5.mrm.shopEquipment.filter.ui.model.EquipmentFilterViewModel

class EquipmentFilterActivity : BaseActivity<
        EquipmentFilterUIEvent,
        EquipmentFilterUIState,
        EquipmentFilterRouteEvent,
        ActivityEquipmentFilterBinding>() {

    companion object {
        /**
         * Intent extra key under which the finished filter is returned to the calling screen on
         * Finish.
         */
        const val FILTER_KEY = "filter_key"
    }

    /**
     * Built on first access, which happens when initViews attaches it to the list; each row
     * callback only posts an event and leaves any filter change to the view model.
     */
    private val filterAdapter: DiffAdapter by lazy {
        DiffAdapter(
            separatorAdapterDelegate(),
            equipmentFilterAdapterDelegate(
                categoryClick = { postEvent(EquipmentFilterUIEvent.CategoryFilterClick) },
                statusClick = { postEvent(EquipmentFilterUIEvent.StatusFilterClick) },
                startDateClick = { postEvent(EquipmentFilterUIEvent.StartDateFilterClick) },
                endDateClick = { postEvent(EquipmentFilterUIEvent.EndDateFilterClick) },
            )
        )
    }

    override fun setViewModel(): BaseViewModel<EquipmentFilterUIEvent, EquipmentFilterUIState, EquipmentFilterRouteEvent, *> =
        getViewModel<EquipmentFilterViewModel>()

    override fun setViewBinding(): ActivityEquipmentFilterBinding =
        ActivityEquipmentFilterBinding.inflate(layoutInflater)

    override fun initViews() {
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        binding.listRv.apply {
            layoutManager = LinearLayoutManager(this@EquipmentFilterActivity)
            adapter = filterAdapter
        }
        // Position 0 applies the filter and 1 resets it; any other position is ignored.
        binding.footerView.setOnBtnClickListener { position ->
            when (position) {
                0 -> postEvent(EquipmentFilterUIEvent.ApplyFilter)
                1 -> postEvent(EquipmentFilterUIEvent.ResetFilter)
            }
        }

        // Results posted under this key are read here while this activity is the lifecycle owner;
        // when the int array is absent nothing is posted, and a missing title becomes an empty
        // string.
        supportFragmentManager.setFragmentResultListener(
            "CategoriesFilterBottomSheetDialogResultKey",
            this
        ) { _, result ->
            val chosenCategories = result.getIntArray("CategoriesFilterItemsResultKey")
            val categoryFilterTitle = result.getString("CategoriesFilterTitleResultKey") ?: ""
            if (chosenCategories != null) {
                postEvent(
                    EquipmentFilterUIEvent.ApplyCategoryFilter(
                        chosenCategories.toList(),
                        categoryFilterTitle
                    )
                )
            }
        }

        // Same handling as the categories listener, but for status results: an absent array posts
        // nothing and a missing title becomes empty.
        supportFragmentManager.setFragmentResultListener(
            "StatusesFilterBottomSheetDialogResultKey",
            this
        ) { _, result ->
            val chosenStatuses = result.getIntArray("StatusesFilterItemsResultKey")
            val statusFilterTitle = result.getString("StatusesFilterTitleResultKey") ?: ""
            if (chosenStatuses != null) {
                postEvent(
                    EquipmentFilterUIEvent.ApplyStatusFilter(
                        chosenStatuses.toList(),
                        statusFilterTitle
                    )
                )
            }
        }
    }

    override fun onFirstShow() {
        // Hands the launch extras to the view model as they are, possibly null.
        postEvent(EquipmentFilterUIEvent.Init(intent.extras))
    }

    /**
     * Null parts of the state are skipped, so a state carrying only list items keeps the current
     * footer, and the reverse.
     */
    override fun handleUiData(data: EquipmentFilterUIState) {
        super.handleUiData(data)
        data.itemsFilter?.let { items -> filterAdapter.setItems(items) }
        data.footerBtnData?.let { btnData -> binding.footerView.setup(btnData) }
    }

    override fun handleRouteEvent(event: EquipmentFilterRouteEvent) {
        when (event) {
            is EquipmentFilterRouteEvent.OpenCategoriesBottomSheet -> {
                CategoriesBottomSheet.newInstanceForResult(event.chosenCategories)
                    .show(supportFragmentManager, "categories_bottom_sheet")
            }
            is EquipmentFilterRouteEvent.OpenStatusesBottomSheet -> {
                StatusesBottomSheet.newInstanceForResult(event.chosenStatuses)
                    .show(supportFragmentManager, "categories_bottom_sheet")
            }
            is EquipmentFilterRouteEvent.Finish -> {
                // The filter goes back under FILTER_KEY with RESULT_OK before finish closes the
                // screen.
                setResult(RESULT_OK, Intent().putExtra(FILTER_KEY, event.filter))
                finish()
            }
            is EquipmentFilterRouteEvent.OpenStartDate -> event.startDate?.let { date ->
                val endDateMillis = event.endDate?.time
                // The picker opens only when the event carries a start date; with a null start
                // date the event does nothing.
                val selectedDate = date.inUTC()
                // The start date can't be later than the chosen end date
                val constraints = CalendarConstraints.Builder().apply {
                    // Without a known end date no validator is set, so every date is selectable;
                    // with one, days after the end timestamp are disabled.
                    if (endDateMillis != null)
                        setValidator(DateValidatorPointBackward.before(endDateMillis))
                }.build()
                // Both selection and cancel post an event, so the view model learns the outcome
                // either way.
                selectedDate.showDatePicker(
                    fragmentManager = supportFragmentManager,
                    dateSelected = { postEvent(EquipmentFilterUIEvent.StartDateSelected(it)) },
                    cancel = { postEvent(EquipmentFilterUIEvent.StartDateCancel) },
                    title = getString(R.string.shop_equipment_filter_start_date),
                    calendarConstraints = constraints
                )
            }
            is EquipmentFilterRouteEvent.OpenEndDate -> {
                val startDateMillis = event.startDate?.time
                // Unlike the start picker, this one is shown even when no end date is set; the
                // nullable value is passed to showDatePicker as it is.
                val selectedDate = event.endDate?.inUTC()
                // The end date can't be earlier than the chosen start date
                val constraints = CalendarConstraints.Builder().apply {
                    if (startDateMillis != null)
                        // Days before the start timestamp are disabled; with no start date every
                        // day stays selectable.
                        setValidator(DateValidatorPointForward.from(startDateMillis))
                }.build()
                // Selection and cancel each post their own end-date event back to the view model.
                selectedDate.showDatePicker(
                    fragmentManager = supportFragmentManager,
                    dateSelected = { postEvent(EquipmentFilterUIEvent.EndDateSelected(it)) },
                    cancel = { postEvent(EquipmentFilterUIEvent.EndDateCancel) },
                    title = getString(R.string.shop_equipment_filter_end_date),
                    calendarConstraints = constraints
                )
            }
        }
    }
}
