/*
 * Shows statistic cards in a list and a date-range header, sends user actions to the view model as
 * StatisticUIEvent, and renders the StatisticUIState it returns. Card clicks navigate through
 * AppRouter. Shelf-check and expiration cards open detail screens directly. Price-tag cards go
 * through an activity-result launcher, and a true result posts Refresh. Init is posted on the
 * first show and ShowScreen on every show. The date picker opens only when the view model answers
 * DatePicker with a RangeDatePicker route event, and the chosen range returns as DatePickerResult.
 */
package ru.x5.mrm.statistic.main.ui

import android.view.View
import androidx.core.util.Pair
import com.google.android.material.datepicker.MaterialDatePicker
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ru.x5.mrm.base.BaseActivity
import ru.x5.mrm.core.AppRouter
import ru.x5.mrm.core.adapter.diff.DiffAdapter
import ru.x5.mrm.core.adapter.localDelegates.statistic.progressCardAdapterDelegate
import ru.x5.mrm.core.adapter.localDelegates.statistic.stackedStatisticCardAdapterDelegate
import ru.x5.mrm.core.adapter.separatorAdapterDelegate
import ru.x5.mrm.core.adapter.textAdapterDelegate
import ru.x5.mrm.core.adapter.titleAdapterDelegate
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.mainLazy
import ru.x5.mrm.statistic.databinding.ActivityStatisticBinding
import ru.x5.mrm.statistic.main.ui.model.StatisticRouteEvent
import ru.x5.mrm.statistic.main.ui.model.StatisticType
import ru.x5.mrm.statistic.main.ui.model.StatisticUIEvent
import ru.x5.mrm.statistic.main.ui.model.StatisticUIState

class StatisticActivity :
    BaseActivity<StatisticUIEvent, StatisticUIState, StatisticRouteEvent, ActivityStatisticBinding>() {

    private val appRouter by inject<AppRouter>()

    /**
     * Registered in a property initializer, because registerForActivityResult must run while the
     * activity is being created, before it starts.
     */
    private val openDetailPriceTags = registerForActivityResult(appRouter.contractStatisticDetailPriceTags()) { needRefresh ->
        if (needRefresh) {
            // The list reloads only when the price-tag detail screen reports a change.
            postEvent(StatisticUIEvent.Refresh)
        }
    }

    /**
     * The adapter is created on first access, from initViews, and its delegates define the item
     * kinds the list can render.
     */
    private val rvAdapter by mainLazy {
        DiffAdapter(
            stackedStatisticCardAdapterDelegate { data ->
                appRouter.openStatisticDetailCheckShelf(
                    this@StatisticActivity,
                    data
                )
            },
            progressCardAdapterDelegate { data ->
                when (StatisticType.of(data.type)) {
                    // The card's type string is mapped to StatisticType. Any type other than these
                    // two throws when the card is clicked.
                    StatisticType.CHECK_EXPIRATION -> appRouter.openStatisticDetailCheckExp(
                        this@StatisticActivity,
                        data
                    )

                    // This card opens through the result contract so that its result can trigger a
                    // refresh.
                    StatisticType.PRICE_TAGS -> openDetailPriceTags.launch(data)

                    else -> throw IllegalArgumentException("Wrong Statistic Type")
                }
            },
            separatorAdapterDelegate(),
            titleAdapterDelegate(),
            textAdapterDelegate()
        )
    }

    override fun initViews() {
        // The picker isn't opened here. The view model decides and replies with a RangeDatePicker
        // route event.
        binding.dateContainer.setOnClickListener { postEvent(StatisticUIEvent.DatePicker) }
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }

        binding.listRv.adapter = rvAdapter
    }

    override fun onShow() {
        super.onShow()
        postEvent(StatisticUIEvent.ShowScreen)
    }

    override fun onFirstShow() {
        postEvent(StatisticUIEvent.Init)
    }

    override fun setViewModel() = getViewModel<StatisticViewModel>()

    override fun setViewBinding() = ActivityStatisticBinding.inflate(layoutInflater)

    override fun handleUiData(data: StatisticUIState) {
        // A null title leaves the previous text and visibility unchanged, so once shown the
        // container is never hidden by this method.
        data.toolbarDateTitle?.let {
            binding.dateTv.text = it
            binding.dateContainer.visibility = View.VISIBLE
        }
        // A null adapterData keeps the current items.
        data.adapterData?.let(rvAdapter::setItems)
    }

    override fun handleRouteEvent(event: StatisticRouteEvent) {
        // The trailing let turns this when into an expression, so the compiler requires a branch
        // for every StatisticRouteEvent subtype.
        when (event) {
            is StatisticRouteEvent.RangeDatePicker -> {
                MaterialDatePicker.Builder.dateRangePicker()
                    .apply {
                        // Preselects the range carried by the event. MaterialDatePicker expects an
                        // androidx Pair here, not a Kotlin Pair.
                        setSelection(Pair(event.fromDate, event.toDate))
                        setTitleText(getString(R.string.choose_date_range))
                        setTheme(R.style.ThemeOverlay_App_MaterialDatePicker)
                    }
                    .build()
                    .apply {
                        // Both ends of the confirmed selection are forced non-null, and the call
                        // throws if either one is missing.
                        addOnPositiveButtonClickListener { date ->
                            postEvent(
                                StatisticUIEvent.DatePickerResult(
                                    date.first!!,
                                    date.second!!
                                )
                            )
                        }
                    }
                    .show(supportFragmentManager, toString())
            }
        }.let { }
    }
}
