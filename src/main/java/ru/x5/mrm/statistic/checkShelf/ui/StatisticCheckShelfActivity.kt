/*
 * Shows check-shelf statistic rows for one set of parameters passed in the launching Intent,
 * drawing the state a view model pushes and sending user actions back to it as events. On first
 * show it reads those parameters and posts Init, or closes the screen. The toolbar filter item
 * posts FilterClicked, and the view model replies with an OpenFilter route event that shows the
 * filter bottom sheet. The filters picked there return as a fragment result and are posted as
 * FiltersSelected. Each incoming state only touches the views whose fields are non-null.
 */
package ru.x5.mrm.statistic.checkShelf.ui

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ru.x5.mrm.base.BaseActivity
import ru.x5.mrm.core.adapter.diff.DiffAdapter
import ru.x5.mrm.core.adapter.localDelegates.statistic.statisticCheckShelfDetailItemAdapterDelegate
import ru.x5.mrm.core.adapter.separatorAdapterDelegate
import ru.x5.mrm.core.model.ButtonData
import ru.x5.mrm.core.model.ChipData
import ru.x5.mrm.core.model.StatisticDetailParameters
import ru.x5.mrm.delegates.commons.fullScreenEmptyMessageAdapterDelegate
import ru.x5.mrm.resources.R
import ru.x5.mrm.statistic.checkShelf.ui.model.StatisticCheckShelfRouteEvent
import ru.x5.mrm.statistic.checkShelf.ui.model.StatisticCheckShelfUIEvent
import ru.x5.mrm.statistic.checkShelf.ui.model.StatisticCheckShelfUIState
import ru.x5.mrm.statistic.checkShelf.ui.model.StatisticCheckShelfViewModel
import ru.x5.mrm.statistic.databinding.ActivityStatisticCheckShelfBinding
import ru.x5.mrm.statistic.filter.StatisticFilterBottomSheet

class StatisticCheckShelfActivity : BaseActivity<
        StatisticCheckShelfUIEvent,
        StatisticCheckShelfUIState,
        StatisticCheckShelfRouteEvent,
        ActivityStatisticCheckShelfBinding>() {

    /**
     * Built on first use in initViews; it renders separator rows, detail item rows and a
     * full-screen empty message through its three delegates.
     */
    private val statisticAdapter: DiffAdapter by lazy {
        DiffAdapter(
            separatorAdapterDelegate(),
            statisticCheckShelfDetailItemAdapterDelegate(),
            fullScreenEmptyMessageAdapterDelegate()
        )
    }

    override fun setViewModel() = getViewModel<StatisticCheckShelfViewModel>()

    override fun setViewBinding(): ActivityStatisticCheckShelfBinding =
        ActivityStatisticCheckShelfBinding.inflate(layoutInflater)

    override fun onFirstShow() {
        super.onFirstShow()
        // Missing extras, a missing parcelable or a null plu all close the screen without posting
        // Init, so the view model only ever starts with a plu.
        intent.extras?.getParcelable<StatisticDetailParameters>(STATISTIC_CHECK_SHELF_PARAMS)
            ?.let { params ->
                if (params.plu != null) {
                    postEvent(StatisticCheckShelfUIEvent.Init(params))
                } else {
                    finish()
                }
            } ?: finish()
    }

    override fun initViews() {
        super.initViews()
        binding.toolbar.setSearchModeActivated(false)
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        // Only the filter item is consumed; any other item returns false, leaving it to default
        // menu handling.
        binding.toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.filter_item -> {
                    postEvent(StatisticCheckShelfUIEvent.FilterClicked)
                    return@setOnMenuItemClickListener true
                }
            }
            return@setOnMenuItemClickListener false
        }
        binding.listRv.layoutManager = LinearLayoutManager(this)
        binding.listRv.adapter = statisticAdapter

        // Filters chosen in the bottom sheet come back as a fragment result
        supportFragmentManager.setFragmentResultListener(
            "StatisticFilterBottomSheetResult",
            this
        ) { _, bundle ->
            val resultButtonFilters = bundle.getParcelableArrayList<ButtonData>(
                "resultButtons"
            )
            val resultChipFilters = bundle.getParcelableArrayList<ChipData>(
                "resultChips"
            )
            // Only the first element of this array is forwarded, so an empty or absent array
            // becomes a null date. Absent button or chip lists are likewise passed on as null.
            val resultCreationDate =
                bundle.getLongArray("resultCreationDate")
            postEvent(
                StatisticCheckShelfUIEvent.FiltersSelected(
                    resultButtonFilters?.toList(),
                    resultChipFilters?.toList(),
                    resultCreationDate?.getOrNull(0)
                )
            )
        }
    }

    /**
     * A null field leaves its view as it was, so one state can update items, title or highlight on
     * its own.
     */
    override fun handleUiData(data: StatisticCheckShelfUIState) {
        data.items?.let {
            statisticAdapter.setItems(it)
        }
        data.title?.let {
            binding.toolbar.title = it
        }
        data.isHighlightFiltersMenu?.let {
            highlightFilterMenu(it)
        }
    }

    override fun handleRouteEvent(event: StatisticCheckShelfRouteEvent) {
        when (event) {
            StatisticCheckShelfRouteEvent.Finish -> finish()
            is StatisticCheckShelfRouteEvent.OpenFilter -> StatisticFilterBottomSheet.newInstance(
                event.dialogData
            )
                .show(supportFragmentManager)
        }
    }

    private fun highlightFilterMenu(isHighLightPromoTypeFilters: Boolean) {
        val filterMenuItem = binding.toolbar.menu.findItem(R.id.filter_item)
        // mutate() gives this menu item its own drawable state, so the tint does not spread to
        // other users of the same icon resource; a null icon is skipped.
        filterMenuItem.icon?.mutate()?.setTint(
            getColor(
                if (isHighLightPromoTypeFilters)
                    R.color.greenLight
                else
                    R.color.blackLight
            )
        )
    }

    companion object {
        private const val STATISTIC_CHECK_SHELF_PARAMS = "statistic_check_shelf_params"

        /**
         * The extra key here must match the one read in onFirstShow, and params must carry a plu
         * or the screen closes at once.
         */
        fun getIntent(context: Context, params: StatisticDetailParameters): Intent =
            Intent(context, StatisticCheckShelfActivity::class.java)
                .putExtra(STATISTIC_CHECK_SHELF_PARAMS, params)
    }
}
