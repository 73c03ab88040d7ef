/*
 * Runs the promo calendar filter screen as a thin view over a view model. Taps on the toolbar,
 * footer, list rows and chips are posted as UI events, and the state the view model sends back is
 * drawn without any local logic. The launch intent's filter parameters become a Load event on
 * first show. Picks from the promo-type and category bottom sheets come back as fragment results
 * and are forwarded as events. Route events open the date range picker or a bottom sheet, or
 * finish the activity, sometimes after setting a result that uses the same parameter type and key
 * as the input.
 */
package ru.x5.mrm.promoCalendar.ui.filter

import android.app.Activity
import android.content.Intent
import androidx.core.content.ContextCompat
import com.google.android.material.datepicker.MaterialDatePicker
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ru.x5.mrm.base.BaseActivity
import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.categoryChooser.domain.Category
import ru.x5.mrm.categoryChooser.view.bottomSheet.CategorySelectorBottomSheet
import ru.x5.mrm.core.adapter.diff.DiffAdapter
import ru.x5.mrm.core.bottomSheet.FilterBottomSheet
import ru.x5.mrm.core.ktx.inUTC
import ru.x5.mrm.core.model.PromoCalendarFilterParameters
import ru.x5.mrm.delegates.filter.filterAdapterDelegate
import ru.x5.mrm.delegates.filter.filterChipsAdapterDelegate
import ru.x5.mrm.promoCalendar.databinding.ActivityPromoCalendarFilterBinding
import ru.x5.mrm.promoCalendar.ui.filter.model.FooterButtonType
import ru.x5.mrm.promoCalendar.ui.filter.model.PromoCalendarFilterRouteEvent
import ru.x5.mrm.promoCalendar.ui.filter.model.PromoCalendarFilterUIEvent
import ru.x5.mrm.promoCalendar.ui.filter.model.PromoCalendarFilterUIState
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.mainLazy
import ru.x5.mrm.core.adapter.separatorAdapterDelegate
import ru.x5.mrm.core.ktx.getCalendarConstraints

class PromoCalendarFilterActivity :
    BaseActivity<PromoCalendarFilterUIEvent, PromoCalendarFilterUIState, PromoCalendarFilterRouteEvent,
            ActivityPromoCalendarFilterBinding>() {

    /**
     * Built lazily on first use. Plain filter rows and chip rows both post the same FilterClick
     * event, so the view model can only tell them apart by the value passed, not by the row type.
     */
    private val adapter by mainLazy {
        DiffAdapter(
            separatorAdapterDelegate(),
            filterAdapterDelegate {
                postEvent(PromoCalendarFilterUIEvent.FilterClick(it))
            },
            filterChipsAdapterDelegate(
                onClick = { postEvent(PromoCalendarFilterUIEvent.FilterClick(it)) },
                onDeleteChip = { filterId, chipId ->
                    postEvent(PromoCalendarFilterUIEvent.FilterChipDeleted(filterId, chipId))
                }
            )
        )
    }

    override fun setViewModel(): BaseViewModel<PromoCalendarFilterUIEvent, PromoCalendarFilterUIState, PromoCalendarFilterRouteEvent, *> =
        getViewModel<PromoCalendarFilterViewModel>()

    override fun setViewBinding() = ActivityPromoCalendarFilterBinding.inflate(layoutInflater)

    override fun initViews() {
        binding.toolbar.setNavigationOnClickListener { postEvent(PromoCalendarFilterUIEvent.Back) }
        binding.itemsRv.adapter = adapter
        binding.footerView.setOnBtnClickListener {
            // Only the reset and show button ids map to events; any other id coming from the
            // footer is ignored.
            when (it) {
                FooterButtonType.RESET.id -> postEvent(PromoCalendarFilterUIEvent.Reset)
                FooterButtonType.SHOW.id -> postEvent(PromoCalendarFilterUIEvent.Show)
            }
        }

        // The listener is tied to this activity's lifecycle. If the bundle has no int array under
        // this key, no event is posted, so the selection stays as it was.
        supportFragmentManager.setFragmentResultListener("result", this) { _, bundle ->
            bundle.getIntArray("selectedFilters")
                ?.toList()
                ?.let {
                    postEvent(PromoCalendarFilterUIEvent.PromoTypesSelected(it))
                }
        }

        supportFragmentManager.setFragmentResultListener(
            "CategorySelectorBottomSheetResult", this
        ) { _, bundle ->
            bundle.getParcelableArrayList<Category>("resultCategories")?.let {
                postEvent(PromoCalendarFilterUIEvent.CategoriesSelected(it))
            }
        }
    }

    override fun onFirstShow() {
        // If the launch intent lacks the parameters extra, Load is never posted and the view model
        // gets no starting filters.
        intent.getParcelableExtra<PromoCalendarFilterParameters>(PROMO_FILTERS_DATA_KEY)?.let {
            postEvent(
                PromoCalendarFilterUIEvent.Load(
                    it.isFirstScreen,
                    it.dateFrom,
                    it.dateEnd,
                    it.categories,
                    it.promoTypes,
                    it.showChildPrice
                )
            )
        }
    }

    /**
     * Each null field leaves its view as it is. This lets a state update change only the toolbar,
     * the list or the footer.
     */
    override fun handleUiData(data: PromoCalendarFilterUIState) {
        data.title?.let {
            binding.toolbar.title = it
        }
        data.navIcon?.let {
            // The state carries a drawable resource id, which is resolved here against the base
            // context.
            binding.toolbar.navigationIcon = ContextCompat.getDrawable(baseContext, it)
        }
        data.items?.let {
            adapter.setItems(it)
        }
        data.footerData?.let {
            binding.footerView.setup(it)
        }
    }

    override fun handleRouteEvent(event: PromoCalendarFilterRouteEvent) {
        when (event) {
            is PromoCalendarFilterRouteEvent.Close -> {
                // Close reports success with a fully cleared parameter set: no dates, empty
                // category and promo type lists, and child price off. The caller therefore
                // receives reset filters, not a cancellation.
                setResult(
                    Activity.RESULT_OK,
                    Intent().apply {
                        putExtra(
                            PROMO_FILTERS_DATA_KEY,
                            PromoCalendarFilterParameters(false, null, null, listOf(), listOf(), false)
                        )
                    }
                )
                finish()
            }
            is PromoCalendarFilterRouteEvent.CloseFirstScreen -> {
                // No result is set here, so Android hands the caller its default result, which is
                // RESULT_CANCELED.
                finish()
            }
            is PromoCalendarFilterRouteEvent.OpenDatePicker -> {
                showDatePicker(event)
            }
            is PromoCalendarFilterRouteEvent.OpenPromoTypeDialog -> {
                FilterBottomSheet.newInstance(event.dialogData)
                    .show(supportFragmentManager, FILTER_BOTTOM_SHEET_TAG)
            }
            is PromoCalendarFilterRouteEvent.OpenCategorySelectorDialog -> {
                CategorySelectorBottomSheet
                    .newInstance(event.categories)
                    .show(supportFragmentManager)
            }
            is PromoCalendarFilterRouteEvent.Result -> {
                // Categories and promo types are reduced to their ids, so the result matches the
                // shape of the parameters this screen was launched with.
                setResult(
                    Activity.RESULT_OK,
                    Intent().apply {
                        putExtra(
                            PROMO_FILTERS_DATA_KEY,
                            PromoCalendarFilterParameters(
                                isFirstScreen = false,
                                dateFrom = event.filters.dateFrom,
                                dateEnd = event.filters.dateEnd,
                                categories = event.filters.categories.map { it.id },
                                promoTypes = event.filters.promoTypes.map { it.id },
                                showChildPrice = event.filters.showChildPrice
                            )
                        )
                    }
                )
                finish()
            }
        }
    }

    private fun showDatePicker(event: PromoCalendarFilterRouteEvent.OpenDatePicker) {
        // The material picker works in UTC milliseconds, so both ends are converted first. Despite
        // its name, now holds the range start taken from dateFrom.
        val now = event.dateFrom.inUTC()
        val dateEnd = event.dateEnd.inUTC()

        MaterialDatePicker.Builder.dateRangePicker()
            .setSelection(
                androidx.core.util.Pair(
                    now.time,
                    dateEnd.time
                )
            )
            .setCalendarConstraints(
                now.getCalendarConstraints(
                    start = event.constraintStart?.inUTC(),
                    end = event.constraintEnd?.inUTC()
                )
            )
            .setTitleText(getString(R.string.promo_date))
            .setTheme(R.style.ThemeOverlay_App_MaterialDatePicker)
            .build()
            .apply {
                addOnPositiveButtonClickListener {
                    // The first and second values of the confirmed selection are sent back as the
                    // new start and end of the range.
                    postEvent(PromoCalendarFilterUIEvent.DatePickerResult(it.first, it.second))
                }
            }
            .show(
                supportFragmentManager,
                this.toString()
            )
    }

    companion object {
        /**
         * This key is shared by the incoming extra and the result extra, so callers read and write
         * filters under one name.
         */
        const val PROMO_FILTERS_DATA_KEY = "promoFiltersData"

        private const val FILTER_BOTTOM_SHEET_TAG = "PromoTypesFilterBottomSheet"
    }
}
