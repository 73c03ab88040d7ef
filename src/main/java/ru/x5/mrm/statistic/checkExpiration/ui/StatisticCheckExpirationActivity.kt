/*
 * Shows a filterable list of expiration-check statistic details for one product. The activity
 * reads StatisticDetailParameters from its launch intent and sends them to the view model as an
 * Init event. It then renders each UI state it receives: list items, toolbar title and filter icon
 * tint. Tapping the filter menu item lets the view model answer with an OpenFilter route event,
 * which shows the bottom sheet. The sheet's fragment result comes back to the view model as a
 * FiltersSelected event.
 */
package ru.x5.mrm.statistic.checkExpiration.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import ru.x5.mrm.core.model.ButtonData
import android.os.Parcelable
import android.view.MenuItem

import androidx.recyclerview.widget.LinearLayoutManager

import org.koin.androidx.viewmodel.ext.android.getViewModel

import ru.x5.mrm.base.BaseActivity
import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.core.adapter.separatorAdapterDelegate
import ru.x5.mrm.core.adapter.diff.DiffAdapter
import ru.x5.mrm.core.adapter.localDelegates.statistic.statisticCheckExpirationDetailItemAdapterDelegate
import ru.x5.mrm.core.model.StatisticDetailParameters
import ru.x5.mrm.delegates.commons.fullScreenEmptyMessageAdapterDelegate
import ru.x5.mrm.resources.R
import ru.x5.mrm.statistic.checkExpiration.ui.model.StatisticCheckExpirationRouteEvent
import ru.x5.mrm.statistic.checkExpiration.ui.model.StatisticCheckExpirationUIEvent
import ru.x5.mrm.statistic.checkExpiration.ui.model.StatisticCheckExpirationUIState
import ru.x5.mrm.statistic.checkExpiration.ui.model.StatisticCheckExpirationViewModel
import ru.x5.mrm.statistic.databinding.ActivityStatisticCheckExpirationBinding
import ru.x5.mrm.statistic.filter.StatisticFilterBottomSheet

class StatisticCheckExpirationActivity :
    BaseActivity<
            StatisticCheckExpirationUIEvent,
            StatisticCheckExpirationUIState,
            StatisticCheckExpirationRouteEvent,
            ActivityStatisticCheckExpirationBinding
            >() {

    companion object {
        /**
         * Extra key written by getIntent and read in onFirstShow, so both must use this same
         * constant.
         */
        private const val STATISTIC_CHECK_EXPIRATION_PARAMS = "statistic_check_exp_params"

        fun getIntent(
            context: Context,
            params: StatisticDetailParameters
        ): Intent {
            return Intent(context, StatisticCheckExpirationActivity::class.java)
                .putExtra(STATISTIC_CHECK_EXPIRATION_PARAMS, params)
        }
    }

    // Created lazily on first access in initViews; the three delegates render separators, detail
    // rows and a full-screen empty message.
    private val statisticAdapter: DiffAdapter by lazy {
        DiffAdapter(
            separatorAdapterDelegate(),
            statisticCheckExpirationDetailItemAdapterDelegate(),
            fullScreenEmptyMessageAdapterDelegate()
        )
    }

    override fun setViewModel(): BaseViewModel<
            StatisticCheckExpirationUIEvent,
            StatisticCheckExpirationUIState,
            StatisticCheckExpirationRouteEvent,
            *> =
        getViewModel<StatisticCheckExpirationViewModel>()

    override fun setViewBinding(): ActivityStatisticCheckExpirationBinding =
        ActivityStatisticCheckExpirationBinding.inflate(layoutInflater)


    override fun onFirstShow() {
        super.onFirstShow()
        // If the extras, the parameters or their plu are missing, the chain yields null and the
        // activity finishes without initializing the view model.
        intent?.extras
            ?.getParcelable<StatisticDetailParameters>(STATISTIC_CHECK_EXPIRATION_PARAMS)
            ?.takeIf { it.plu != null }
            ?.let {
                postEvent(
                    StatisticCheckExpirationUIEvent.Init(
                        it
                    )
                )
            } ?: finish()
    }

    override fun initViews() {
        super.initViews()
        binding.toolbar.setSearchModeActivated(false)
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        // Only the filter item is consumed; returning false for other items leaves them to default
        // menu handling.
        binding.toolbar.setOnMenuItemClickListener { menuItem: MenuItem ->
            return@setOnMenuItemClickListener when (menuItem.itemId) {
                R.id.filter_item -> {
                    postEvent(StatisticCheckExpirationUIEvent.FilterClicked)
                    true
                }
                else -> false
            }
        }

        binding.listRv.apply {
            layoutManager = LinearLayoutManager(this@StatisticCheckExpirationActivity)
            adapter = statisticAdapter
        }

        // Result of the filter bottom sheet: selected buttons and an optional creation date
        supportFragmentManager.setFragmentResultListener(
            "StatisticFilterBottomSheetResult",
            this
        ) { _: String, bundle: Bundle ->
            val selectedFilters = bundle.getParcelableArrayList<Parcelable>("resultButtons")
            // The date arrives as a long array; a missing or empty array means no date, otherwise
            // only the first element is used, so [42, 7] gives 42.
            val dateArray = bundle.getLongArray("resultCreationDate")
            val date = if (dateArray == null || dateArray.isEmpty()) null else dateArray[0]

            // When the result carries no button list, no event is posted even if a date was sent;
            // entries that are not ButtonData are dropped.
            selectedFilters?.let { filters ->
                postEvent(
                    StatisticCheckExpirationUIEvent.FiltersSelected(
                        filters.filterIsInstance<ButtonData>(),
                        date
                    )
                )
            }
        }

    }

    // Every state field is optional; a null field leaves its view untouched, so a partial state
    // updates only what it carries.
    override fun handleUiData(data: StatisticCheckExpirationUIState) {
        with(data) {
            items?.let { statisticAdapter.setItems(it) }
            title?.let { binding.toolbar.title = it }
            isHighlightFiltersMenu?.let { highlightFilterMenu(it) }
        }
    }

    override fun handleRouteEvent(event: StatisticCheckExpirationRouteEvent) {
        when (event) {
            // Finish closes the screen; OpenFilter shows the bottom sheet built from the dialog
            // data the view model supplies.
            StatisticCheckExpirationRouteEvent.Finish -> finish()
            is StatisticCheckExpirationRouteEvent.OpenFilter -> StatisticFilterBottomSheet.newInstance(
                event.dialogData
            ).show(supportFragmentManager)
        }
    }

    private fun highlightFilterMenu(isHighLightPromoTypeFilters: Boolean) {
        // mutate gives this icon its own drawable state, so the tint does not spread to other
        // users of the same drawable; green marks active filters, black marks none.
        binding.toolbar.menu.findItem(R.id.filter_item)
            .icon
            ?.mutate()
            ?.setTint(
                getColor(
                    if (isHighLightPromoTypeFilters) R.color.greenLight
                    else R.color.blackLight
                )
            )

    }
}
