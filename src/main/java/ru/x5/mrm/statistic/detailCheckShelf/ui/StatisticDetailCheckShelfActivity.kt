/*
 * Shows a statistics detail list that the view model fills. The activity reads its parameters from
 * the launch intent and posts an Init event. It forwards user actions (item taps, the filter menu,
 * back presses, filter results) to the view model as UI events, then applies the state and route
 * events it gets back. Each state field is nullable, and a null field leaves that part of the
 * screen as it was. Filter choices come back from the bottom sheet as a fragment result, under a
 * key that both sides must share.
 */
package ru.x5.mrm.statistic.detailCheckShelf.ui

import ru.x5.mrm.core.model.ButtonData
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import androidx.activity.addCallback
import androidx.recyclerview.widget.LinearLayoutManager
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ru.x5.mrm.base.BaseActivity
import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.core.AppRouter
import ru.x5.mrm.core.adapter.diff.DiffAdapter
import ru.x5.mrm.core.adapter.localDelegates.statistic.statisticDetailProductItemAdapterDelegate
import ru.x5.mrm.core.adapter.spaceAdapterDelegate
import ru.x5.mrm.core.model.StatisticDetailParameters
import ru.x5.mrm.delegates.commons.fullScreenEmptyMessageAdapterDelegate
import ru.x5.mrm.resources.R
import ru.x5.mrm.statistic.databinding.ActivityStatisticDetailBinding
import ru.x5.mrm.statistic.detailCheckShelf.ui.model.StatisticDetailCheckShelfRouteEvent
import ru.x5.mrm.statistic.detailCheckShelf.ui.model.StatisticDetailCheckShelfUIEvent
import ru.x5.mrm.statistic.detailCheckShelf.ui.model.StatisticDetailCheckShelfUIState
import ru.x5.mrm.statistic.detailCheckShelf.ui.model.StatisticDetailCheckShelfViewModel
import ru.x5.mrm.statistic.filter.StatisticFilterBottomSheet
import ru.x5.mrm.statistic.main.ui.model.StatisticType

class StatisticDetailCheckShelfActivity :
    BaseActivity<StatisticDetailCheckShelfUIEvent, StatisticDetailCheckShelfUIState, StatisticDetailCheckShelfRouteEvent, ActivityStatisticDetailBinding>() {

    private val appRouter by inject<AppRouter>()
    /**
     * Built lazily on first use; tapping a product row posts ItemClicked with that row's item, so
     * the view model decides what happens next.
     */
    private val statisticAdapter by lazy {
        DiffAdapter(
            spaceAdapterDelegate(),
            statisticDetailProductItemAdapterDelegate { postEvent(StatisticDetailCheckShelfUIEvent.ItemClicked(it)) },
            fullScreenEmptyMessageAdapterDelegate()
        )
    }

    companion object {
        private const val DETAIL_CHECK_SHELF_PARAMS = "detail_check_shelf_params"

        /**
         * The parameters go in as a Parcelable extra and are read back under the same key in
         * onFirstShow.
         */
        fun getIntent(context: Context, params: StatisticDetailParameters): Intent {
            return Intent(context, StatisticDetailCheckShelfActivity::class.java).putExtra(
                DETAIL_CHECK_SHELF_PARAMS,
                params
            )
        }
    }

    override fun setViewModel(): BaseViewModel<StatisticDetailCheckShelfUIEvent, StatisticDetailCheckShelfUIState, StatisticDetailCheckShelfRouteEvent, *> =
        getViewModel<StatisticDetailCheckShelfViewModel>()

    override fun setViewBinding(): ActivityStatisticDetailBinding =
        ActivityStatisticDetailBinding.inflate(layoutInflater)

    override fun onFirstShow() {
        super.onFirstShow()
        // If the intent has no extras, or no parameters under the key, the activity finishes
        // without posting Init, so the view model is never started for it.
        intent.extras?.let {
            val title = it.getParcelable<StatisticDetailParameters>(DETAIL_CHECK_SHELF_PARAMS)
            title?.let { data -> postEvent(StatisticDetailCheckShelfUIEvent.Init(data)) } ?: finish()
        } ?: finish()
    }

    override fun initViews() {
        super.initViews()
        binding.toolbar.setSearchModeActivated(false)
        binding.toolbar.setNavigationOnClickListener { onBackEvent() }
        // The system back press and the toolbar arrow both go to the view model; the activity
        // closes only when a Finish route event comes back.
        onBackPressedDispatcher.addCallback(this) { onBackEvent() }
        // Returns true only for the filter item, marking the click as handled; other menu items
        // are left to default handling.
        binding.toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.filter_item -> {
                    postEvent(StatisticDetailCheckShelfUIEvent.FilterClicked)
                    true
                }

                else -> false
            }
        }
        binding.listRv.run {
            layoutManager = LinearLayoutManager(this@StatisticDetailCheckShelfActivity)
            adapter = statisticAdapter
        }

        // Tied to this activity's lifecycle. The request key and the "resultButtons" key must
        // match what the filter sheet sets. Entries that are not ButtonData are dropped, and a
        // missing list posts nothing.
        supportFragmentManager.setFragmentResultListener(
            "StatisticFilterBottomSheetResult",
            this
        ) { _, bundle ->
            bundle.getParcelableArrayList<Parcelable>("resultButtons")
                ?.let { buttons ->
                    postEvent(StatisticDetailCheckShelfUIEvent.FiltersSelected(buttons.filterIsInstance<ButtonData>()))
                }
        }
    }

    /**
     * A null field means no change, so a partial state only updates the parts it carries.
     */
    override fun handleUiData(data: StatisticDetailCheckShelfUIState) {
        data.title?.let { binding.toolbar.title = it }
        data.items?.let { statisticAdapter.setItems(it) }
        data.isHighlightFiltersMenu?.let { highlightFilterMenu(it) }
        data.showFilterIcon?.let {
            binding.toolbar.menu.findItem(R.id.filter_item).isVisible = it
        }
    }

    override fun handleRouteEvent(event: StatisticDetailCheckShelfRouteEvent) {
        when (event) {
            StatisticDetailCheckShelfRouteEvent.Finish -> {
                finish()
            }

            is StatisticDetailCheckShelfRouteEvent.OpenDetail -> {
                // The next screen is chosen by the statistic type in the event parameters, and the
                // same parameters are passed on to the router.
                when (StatisticType.of(event.params.type)) {
                    StatisticType.CHECK_EXPIRATION ->
                        appRouter.openStatisticCheckExpiration(this, event.params)

                    StatisticType.CHECK_SHELF ->
                        appRouter.openStatisticCheckShelf(this, event.params)

                    StatisticType.PRICE_TAGS ->
                        appRouter.openStatisticPriceTags(this, event.params)
                }
            }

            is StatisticDetailCheckShelfRouteEvent.OpenFilter -> {
                // The choices made in this sheet come back through the fragment result listener
                // set up in initViews.
                StatisticFilterBottomSheet.newInstance(event.dialogData).show(
                    supportFragmentManager
                )
            }
        }
    }

    private fun highlightFilterMenu(isHighLightPromoTypeFilters: Boolean) {
        // mutate() gives this icon its own drawable state, so the tint does not spread to other
        // users of the same drawable. True gives greenLight and false gives blackLight.
        binding.toolbar.menu.findItem(R.id.filter_item).icon?.mutate()
            ?.setTint(
                getColor(
                    if (isHighLightPromoTypeFilters
                    ) R.color.greenLight else R.color.blackLight
                )
            )
    }

    private fun onBackEvent() {
        postEvent(StatisticDetailCheckShelfUIEvent.OnBackPressed)
    }
}
