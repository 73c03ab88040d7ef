/*
 * Shows a list of statistic items on a screen driven by a view model through UI events, UI state
 * and route events. On first show it reads its parameters from the launching intent and posts an
 * Init event, or closes if they are absent. Item clicks, the filter menu, back navigation and
 * filter sheet results all become events for the view model. Incoming state updates the title,
 * list and filter icon tint, while route events finish, open history or show the filter sheet.
 */
package ru.x5.mrm.statistic.detailCheckExp.ui

import ru.x5.mrm.core.model.ButtonData
import android.content.Context
import android.content.Intent
import androidx.activity.addCallback
import androidx.recyclerview.widget.LinearLayoutManager
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ru.x5.mrm.base.BaseActivity
import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.core.AppRouter
import ru.x5.mrm.core.adapter.diff.DiffAdapter
import ru.x5.mrm.core.adapter.localDelegates.statistic.statisticDetailProductItemAdapterDelegate
import ru.x5.mrm.core.model.StatisticDetailParameters
import ru.x5.mrm.core.adapter.spaceAdapterDelegate
import ru.x5.mrm.delegates.commons.fullScreenEmptyMessageAdapterDelegate
import ru.x5.mrm.resources.R
import ru.x5.mrm.statistic.databinding.ActivityStatisticDetailCheckExpBinding
import ru.x5.mrm.statistic.detailCheckExp.ui.model.StatisticDetailCheckExpRouteEvent
import ru.x5.mrm.statistic.detailCheckExp.ui.model.StatisticDetailCheckExpUIEvent
import ru.x5.mrm.statistic.detailCheckExp.ui.model.StatisticDetailCheckExpUIState
import ru.x5.mrm.statistic.detailCheckExp.ui.model.StatisticDetailCheckExpViewModel
import ru.x5.mrm.statistic.filter.StatisticFilterBottomSheet

class StatisticDetailCheckExpActivity : BaseActivity<
        StatisticDetailCheckExpUIEvent,
        StatisticDetailCheckExpUIState,
        StatisticDetailCheckExpRouteEvent, ActivityStatisticDetailCheckExpBinding
        >() {

    private val appRouter: AppRouter by inject()

    // Built lazily, on first use in initViews; each delegate renders one row type, and clicking a
    // product row posts ItemClicked with that row's plu.
    private val statisticAdapter: DiffAdapter by lazy {
        DiffAdapter(
            spaceAdapterDelegate(),
            statisticDetailProductItemAdapterDelegate(
                { plu -> postEvent(StatisticDetailCheckExpUIEvent.ItemClicked(plu)) }
            ),
            fullScreenEmptyMessageAdapterDelegate(),
        )
    }

    override fun setViewModel(): BaseViewModel<StatisticDetailCheckExpUIEvent, StatisticDetailCheckExpUIState, StatisticDetailCheckExpRouteEvent, *> {
        return getViewModel<StatisticDetailCheckExpViewModel>()
    }

    override fun setViewBinding(): ActivityStatisticDetailCheckExpBinding {
        return ActivityStatisticDetailCheckExpBinding.inflate(layoutInflater)
    }

    override fun onFirstShow() {
        super.onFirstShow()

        // If the extras or the parcelable are missing, the elvis branch finishes the activity, so
        // the view model never gets an Init without parameters.
        intent.extras?.getParcelable<StatisticDetailParameters>(DETAIL_CHECK_EXP_PARAMS)
            ?.let { postEvent(StatisticDetailCheckExpUIEvent.Init(it)) } ?: finish()
    }

    override fun initViews(): Unit = with(binding) {
        super.initViews()

        toolbar.setSearchModeActivated(false)
        toolbar.setNavigationOnClickListener { onBackEvent() }
        toolbar.setOnMenuItemClickListener { item ->
            return@setOnMenuItemClickListener when (item.itemId) {
                R.id.filter_item -> {
                    postEvent(StatisticDetailCheckExpUIEvent.FilterClicked)
                    true
                }
                else -> false
            }
        }

        listRv.layoutManager = LinearLayoutManager(this@StatisticDetailCheckExpActivity)
        listRv.adapter = statisticAdapter

        // The key string must match the one the result is sent with; a bundle without the
        // "resultButtons" list is ignored, otherwise a copy of that list is posted as
        // FiltersSelected.
        supportFragmentManager.setFragmentResultListener(
            "StatisticFilterBottomSheetResult", this@StatisticDetailCheckExpActivity
        ) { _, bundle ->
            bundle.getParcelableArrayList<ButtonData>(
                "resultButtons"
            )?.let { list ->
                postEvent(StatisticDetailCheckExpUIEvent.FiltersSelected(list.toList()))
            }
        }

        // Tied to this activity's lifecycle, so system back posts OnBackPressed just like the
        // toolbar navigation button, instead of closing the screen directly.
        onBackPressedDispatcher.addCallback(this@StatisticDetailCheckExpActivity) { onBackEvent() }
    }

    // Each field is applied only when non-null, so a state that leaves a field null keeps what the
    // view already shows.
    override fun handleUiData(data: StatisticDetailCheckExpUIState) {
        data.title?.let { binding.toolbar.setTitle(it) }
        data.items?.let { statisticAdapter.setItems(it) }

        data.isHighlightFiltersMenu?.let { highlightFilterMenu(it) }
    }

    override fun handleRouteEvent(event: StatisticDetailCheckExpRouteEvent) = when (event) {
        is StatisticDetailCheckExpRouteEvent.Finish -> finish()
        is StatisticDetailCheckExpRouteEvent.OpenHistory -> appRouter.openStatisticCheckExpiration(
            this,
            event.params
        )

        is StatisticDetailCheckExpRouteEvent.OpenFilter -> StatisticFilterBottomSheet.newInstance(event.dialogData)
            .show(supportFragmentManager)
    }

    private fun onBackEvent() = postEvent(StatisticDetailCheckExpUIEvent.OnBackPressed)

    // mutate gives this icon its own drawable state so the tint does not leak to other users of
    // the same drawable; true tints it greenLight, false blackLight.
    private fun highlightFilterMenu(isHighLightPromoTypeFilters: Boolean) {
        val highlightPromoTypeColor = if (isHighLightPromoTypeFilters) R.color.greenLight
        else R.color.blackLight

        binding.toolbar.menu.findItem(R.id.filter_item).icon?.mutate()
            ?.setTint(getColor(highlightPromoTypeColor))
    }

    companion object {
        private const val DETAIL_CHECK_EXP_PARAMS = "detail_check_exp_params"

        /**
         * Stores the parameters under the same key that onFirstShow reads them back from.
         */
        fun getIntent(context: Context, params: StatisticDetailParameters): Intent =
            Intent(context, StatisticDetailCheckExpActivity::class.java).putExtra(
                DETAIL_CHECK_EXP_PARAMS, params
            )
    }
}
