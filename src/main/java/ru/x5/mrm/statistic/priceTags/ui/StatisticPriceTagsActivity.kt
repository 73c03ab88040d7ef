/*
 * Shows the price tag statistics list for one set of parameters, passing user actions to its view
 * model as events and applying the states and route events it gets back. Parameters arrive through
 * the intent built by getIntent and are read once on first show; missing parameters or ones
 * without a PLU close the screen. Filter choices come back from the filter bottom sheet as a
 * fragment result and are forwarded as a filters-selected event.
 */
package ru.x5.mrm.statistic.priceTags.ui

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ru.x5.mrm.base.BaseActivity
import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.core.adapter.diff.DiffAdapter
import ru.x5.mrm.core.adapter.localDelegates.statistic.statisticPriceTagDetailItemAdapterDelegate
import ru.x5.mrm.core.adapter.separatorAdapterDelegate
import ru.x5.mrm.core.model.ButtonData
import ru.x5.mrm.core.model.StatisticDetailParameters
import ru.x5.mrm.delegates.commons.fullScreenEmptyMessageAdapterDelegate
import ru.x5.mrm.resources.R
import ru.x5.mrm.statistic.databinding.ActivityStatisticPriceTagBinding
import ru.x5.mrm.statistic.filter.StatisticFilterBottomSheet
import ru.x5.mrm.statistic.priceTags.ui.model.StatisticPriceTagRouteEvent
import ru.x5.mrm.statistic.priceTags.ui.model.StatisticPriceTagUIEvent
import ru.x5.mrm.statistic.priceTags.ui.model.StatisticPriceTagUIState
import ru.x5.mrm.statistic.priceTags.ui.model.StatisticPriceTagViewModel

class StatisticPriceTagsActivity : BaseActivity<StatisticPriceTagUIEvent,
        StatisticPriceTagUIState,
        StatisticPriceTagRouteEvent,
        ActivityStatisticPriceTagBinding>() {

    companion object {
        private const val STATISTIC_PRICE_TAGS_PARAMS = "statistic_price_tags_params"

        fun getIntent(context: Context, params: StatisticDetailParameters) =
            Intent(context, StatisticPriceTagsActivity::class.java)
                .putExtra(STATISTIC_PRICE_TAGS_PARAMS, params)
    }

    /**
     * Its three delegates match the three row kinds the state manager produces: separators, detail
     * rows and the empty message.
     */
    private val statisticAdapter by lazy {
        DiffAdapter(
            separatorAdapterDelegate(),
            statisticPriceTagDetailItemAdapterDelegate(),
            fullScreenEmptyMessageAdapterDelegate()
        )
    }

    override fun setViewModel(): BaseViewModel<StatisticPriceTagUIEvent,
            StatisticPriceTagUIState,
            StatisticPriceTagRouteEvent, *> = getViewModel<StatisticPriceTagViewModel>()

    override fun setViewBinding() = ActivityStatisticPriceTagBinding.inflate(layoutInflater)

    override fun onFirstShow() {
        super.onFirstShow()
        // Parameters without a PLU are treated the same as missing ones.
        val statisticParams = intent.extras?.getParcelable<StatisticDetailParameters>(STATISTIC_PRICE_TAGS_PARAMS)
            ?.takeIf { it.plu != null }
        statisticParams?.let {
            postEvent(StatisticPriceTagUIEvent.Init(it))
        }
        // Closing here keeps the screen from sitting empty when no usable parameters were passed.
        if (statisticParams == null) {
            finish()
        }
    }

    override fun initViews() {
        super.initViews()
        with(binding) {
            toolbar.setSearchModeActivated(false)
            toolbar.setNavigationOnClickListener { onBackPressed() }
            toolbar.setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.filter_item -> {
                        postEvent(StatisticPriceTagUIEvent.FilterClicked)
                        true
                    }
                    else -> false
                }
            }
            listRv.layoutManager = LinearLayoutManager(this@StatisticPriceTagsActivity)
            listRv.adapter = statisticAdapter
        }
        // The request key and the bundle keys below must match the ones the filter bottom sheet
        // uses to publish its result; a mismatch makes selections silently ignored.
        supportFragmentManager.setFragmentResultListener("StatisticFilterBottomSheetResult", this) { _, args ->
            val selectedFilters = args.getParcelableArrayList<ButtonData>("resultButtons")
            // Only the first creation date is used; a missing or empty array means no date filter.
            val creationDate = args.getLongArray("resultCreationDate")?.let {
                if (it.isNotEmpty()) it[0] else null
            }
            // If the button list is absent, no event is sent and the current filters stay in
            // effect.
            selectedFilters?.let {
                postEvent(StatisticPriceTagUIEvent.FiltersSelected(it.toList(), creationDate))
            }
        }
    }

    /**
     * Each field is applied only when non-null, which is what lets partial states from the state
     * manager update one part of the screen without clearing the others.
     */
    override fun handleUiData(data: StatisticPriceTagUIState) {
        with(binding) {
            data.items?.let(statisticAdapter::setItems)
            data.title?.let {
                toolbar.title = it
            }
            data.isHighlightFiltersMenu?.let {
                highlightFilterMenu(it)
            }
        }
    }

    override fun handleRouteEvent(event: StatisticPriceTagRouteEvent) {
        when(event) {
            is StatisticPriceTagRouteEvent.Finish -> finish()
            is StatisticPriceTagRouteEvent.OpenFilter -> {
                StatisticFilterBottomSheet
                    .newInstance(event.dialogData)
                    .show(supportFragmentManager)
            }
        }
    }

    private fun highlightFilterMenu(isHighLightPromoTypeFilters: Boolean) {
        // Mutating the icon before tinting keeps the colour change from spreading to other users
        // of the same drawable; a menu item without an icon is left as is.
        with(binding.toolbar.menu.findItem(R.id.filter_item).icon?.mutate()) {
            this?.setTint(
                getColor(if (isHighLightPromoTypeFilters) R.color.greenLight else R.color.blackLight)
            )
        }
    }
}
