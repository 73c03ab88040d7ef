/*
 * Hosts the tabbed supermarket screen: a view-model-backed activity whose pager shows
 * PageAdapter's pages under a search toolbar run by SearchToolbarDelegate. initViews wires the
 * tabs, the pager, back navigation and pull-to-refresh, then selects the tab passed in the intent.
 * onShow posts Load, a swipe posts Refresh, and incoming state only drives the refresh spinner.
 * The delegate is initialised with the toolbar in initViews and stopped in onDestroy.
 */
package ru.x5.mrm.supermarket.ui

import android.content.Context
import android.content.Intent

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel

import ru.x5.mrm.base.BaseActivity
import ru.x5.mrm.core.AppRouter
import ru.x5.mrm.core.view.SimpleTabLayoutMediator
import ru.x5.mrm.supermarket.databinding.ActivitySupermarketBinding
import ru.x5.mrm.supermarket.pageadapter.FragmentPageType
import ru.x5.mrm.supermarket.pageadapter.PageAdapter
import ru.x5.mrm.supermarket.ui.delegate.SearchToolbarDelegate
import ru.x5.mrm.supermarket.ui.model.SuperMarketUIEvent
import ru.x5.mrm.supermarket.ui.model.SupermarketRouteEvent
import ru.x5.mrm.supermarket.ui.model.SupermarketUIState

class SupermarketActivity : BaseActivity<SuperMarketUIEvent, SupermarketUIState, SupermarketRouteEvent, ActivitySupermarketBinding>() {
    private val searchToolbarDelegate by inject<SearchToolbarDelegate>()
    private val router by inject<AppRouter>()

    override fun setViewModel() = getViewModel<SupermarketViewModel>()

    override fun setViewBinding(): ActivitySupermarketBinding = ActivitySupermarketBinding.inflate(layoutInflater)

    override fun initViews() {
        super.initViews()
        searchToolbarDelegate.init(binding.toolbar)

        // The mediator reports tab position changes to updateSearchMode, so search is active only
        // on the employee list page.
        SimpleTabLayoutMediator(
            tabLayout = binding.tabsHeaderTl,
            pager = binding.tabsVp,
            changePosition = ::updateSearchMode
        ).attach()
        // Swiping is off, so pages change only through the tab strip.
        binding.tabsVp.isUserInputEnabled = false
        binding.tabsVp.adapter = PageAdapter(this)

        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        binding.swipeRefresh.setOnRefreshListener {
            postEvent(SuperMarketUIEvent.Refresh)
        }

        // This runs after the adapter is set; a missing key falls back to 0, the employee list
        // page, and an index with no tab is skipped by the safe call.
        intent.extras?.let {
            val positionPage = it.getInt(POSITION_PAGE_KEY, 0)
            binding.tabsHeaderTl.getTabAt(positionPage)?.select()
        }
    }

    private fun updateSearchMode(positionPage: Int) {
        when (FragmentPageType.of(positionPage)) {
            FragmentPageType.EMPLOYEE_LIST_SECTION -> searchToolbarDelegate.setSearchModeActivated(true)
            else -> searchToolbarDelegate.setSearchModeActivated(false)
        }
    }

    override fun onShow() {
        super.onShow()
        postEvent(SuperMarketUIEvent.Load)
    }

    override fun handleUiData(data: SupermarketUIState) {
        // A null flag leaves the spinner as it is.
        data.isShowRefresh?.let {
            binding.swipeRefresh.isRefreshing = it
        }
    }

    override fun handleRouteEvent(event: SupermarketRouteEvent) {
        when (event) {
            is SupermarketRouteEvent.CreateTask -> router.openCreateTask(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        searchToolbarDelegate.stop()
    }

    companion object {
        private const val POSITION_PAGE_KEY = "position_page_key"

        fun getIntent(
            context: Context,
            positionPage: Int
        ): Intent = Intent(context, SupermarketActivity::class.java)
            .putExtra(POSITION_PAGE_KEY, positionPage)
    }
}
