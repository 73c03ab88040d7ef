/*
 * Shows a paged list of markdown applications and turns user actions (item clicks, paging
 * requests, toolbar menu items, the footer scan button, scan results and chosen filters) into UI
 * events for the view model. It then draws the UI state and carries out the route events that come
 * back. Hardware scanner barcodes arrive as a flow collected while the screen is started, and
 * camera scanner results arrive as an activity result. The filter, scanner, create and edit
 * screens open through result launchers registered when the activity is constructed. The view and
 * schedule screens open through the router directly.
 */
package ru.x5.mrm.markdownIndigo.ui.list

import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ru.x5.mrm.base.BaseActivity
import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.core.AppRouter
import ru.x5.mrm.core.adapter.textAdapterDelegate
import ru.x5.mrm.core.adapter.paging.PagingDiffAdapter
import ru.x5.mrm.core.ktx.showSimpleDialog
import ru.x5.mrm.core.model.MarkdownIndigoFiltersParameters
import ru.x5.mrm.delegates.markdownIndigo.markdownApplicationAdapterDelegate
import ru.x5.mrm.delegates.markdownIndigo.markdownApplicationLoadingAdapterDelegate
import ru.x5.mrm.markdownIndigo.databinding.ActivityMarkdownIndigoApplicationListBinding
import ru.x5.mrm.markdownIndigo.ui.list.model.FooterButtonType
import ru.x5.mrm.markdownIndigo.ui.list.model.MarkdownIndigoApplicationListRouteEvent
import ru.x5.mrm.markdownIndigo.ui.list.model.MarkdownIndigoApplicationListUIEvent
import ru.x5.mrm.markdownIndigo.ui.list.model.MarkdownIndigoApplicationListUIState
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.mainLazy
import ru.x5.una.features.scan.common.ui.screen.DefaultScannerActivityParameters
import ru.x5.una.features.scan.common.ui.screen.ScanUseCase
import ru.x5.una.features.scan.hardware.old.delegate.HardwareScanDelegate
import ru.x5.una.features.scan.hardware.old.delegate.HardwareScanDelegateImpl

class MarkdownIndigoApplicationListActivity :
    BaseActivity<MarkdownIndigoApplicationListUIEvent, MarkdownIndigoApplicationListUIState, MarkdownIndigoApplicationListRouteEvent, ActivityMarkdownIndigoApplicationListBinding>(),
    HardwareScanDelegate by HardwareScanDelegateImpl() {

    private val router by inject<AppRouter>()

    /**
     * The adapter is built on first use. Clicking a list item posts OnApplicationClick with the id
     * the delegate hands back. The adapter calls loadNextPageAction to ask for more items, which
     * becomes a LoadNextPage event.
     */
    private val adapter: PagingDiffAdapter by mainLazy {
        PagingDiffAdapter(
            delegates = arrayOf(
                textAdapterDelegate(),
                markdownApplicationAdapterDelegate {
                    postEvent(
                        MarkdownIndigoApplicationListUIEvent.OnApplicationClick(
                            id = it,
                        )
                    )
                },
                markdownApplicationLoadingAdapterDelegate(),
            ),
            loadNextPageAction = {
                postEvent(MarkdownIndigoApplicationListUIEvent.LoadNextPage)
            },
        )
    }

    /**
     * Launchers are registered as property initializers because registerForActivityResult must be
     * called before the activity reaches STARTED. A null result, where the filter screen returned
     * nothing, posts no event.
     */
    private val openFilters = registerForActivityResult(
        router.contractMarkdownIndigoFilter()
    ) {
        if (it != null) {
            postEvent(
                MarkdownIndigoApplicationListUIEvent.FiltersSelected(
                    selectedStates = it.selectedStates,
                    creationDate = it.creationDate,
                )
            )
        }
    }

    /**
     * The create and edit results are ignored. These launchers exist only to start those screens
     * with their contract input.
     */
    private val openCreateApplication = registerForActivityResult(
        contract = router.contractMarkdownIndigoCreateApplication(),
    ) { _ -> }

    private val openEditApplication = registerForActivityResult(
        contract = router.contractMarkdownIndigoEditApplication(),
    ) { _ -> }

    private val openScanner: ActivityResultLauncher<DefaultScannerActivityParameters> =
        registerForActivityResult(
            router.contractScan()
        ) {
            // A null or empty result posts nothing. Otherwise the whole list is sent as one array
            // in a single event.
            if (!it.isNullOrEmpty()) {
                postEvent(MarkdownIndigoApplicationListUIEvent.ScannedBarcodeList(it.toTypedArray()))
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // flowWithLifecycle collects only while the activity is at least STARTED and starts
        // collecting again after each restart. An upstream error goes to handleError, and that
        // collection then ends.
        lifecycleScope.launch {
            subscribeOnBarcode()
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .catch { handleError(it) }
                .collect {
                    // Each hardware barcode is wrapped in a one-element array, so the view model
                    // gets the same ScannedBarcodeList event as for camera results.
                    postEvent(MarkdownIndigoApplicationListUIEvent.ScannedBarcodeList(arrayOf(it)))
                }
        }
    }

    override fun setViewModel(): BaseViewModel<MarkdownIndigoApplicationListUIEvent, MarkdownIndigoApplicationListUIState, MarkdownIndigoApplicationListRouteEvent, *> {
        return getViewModel<MarkdownIndigoApplicationListViewModel>()
    }

    override fun setViewBinding() = ActivityMarkdownIndigoApplicationListBinding.inflate(
        layoutInflater
    )

    override fun onShow() {
        postEvent(MarkdownIndigoApplicationListUIEvent.ShowScreen)
    }

    override fun handleLoading(show: Boolean) {
        // The scan delegate sees each loading change before the base class shows or hides loading.
        interceptLoadingForScan(show)
        super.handleLoading(show)
    }

    override fun initViews() {
        super.initViews()
        // Ties the hardware scan delegate to this activity's lifecycle once the views exist.
        bindLifecycleForScan(lifecycle)
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        binding.itemsRv.adapter = adapter
        adapter.registerAdapterDataObserver(ScrollToTopDataObserver())

        // Returning true marks the menu item as handled. Unknown ids return false and fall through
        // to default handling.
        binding.toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.filter_item -> {
                    postEvent(MarkdownIndigoApplicationListUIEvent.OpenFilters)
                    true
                }
                R.id.calendar_item -> {
                    postEvent(MarkdownIndigoApplicationListUIEvent.Schedule)
                    true
                }
                else -> {
                    false
                }
            }
        }
    }

    override fun onFirstShow() {
        postEvent(MarkdownIndigoApplicationListUIEvent.Load)
    }

    override fun handleUiData(data: MarkdownIndigoApplicationListUIState) {
        with(data) {
            // A null field in the state means no change. A null items list keeps the adapter's
            // current content, and a null footerData keeps the current footer and its listener.
            items?.also {
                adapter.setItems(it)
            }
            footerData?.let {
                binding.footerView.setup(data = it)
                // The listener is replaced each time footerData arrives. Only the SCAN button id
                // produces an event, and other ids are ignored.
                binding.footerView.setOnBtnClickListener { itemId ->
                    when (itemId) {
                        FooterButtonType.SCAN.id ->
                            postEvent(MarkdownIndigoApplicationListUIEvent.Scan)
                    }
                }
            }
            // The menu icon changes only when the state carries a value for this flag.
            isHighlightFiltersMenu?.also {
                highlightFilterMenu(data.isHighlightFiltersMenu ?: false)
            }
        }
    }

    override fun handleRouteEvent(event: MarkdownIndigoApplicationListRouteEvent) {
        when (event) {
            is MarkdownIndigoApplicationListRouteEvent.Scan -> {
                // The camera scanner is limited to the barcode formats of the product-or-price-tag
                // use case.
                openScanner.launch(
                    DefaultScannerActivityParameters(
                        barcodeFormats = ScanUseCase.PRODUCT_OR_PRICE_TAG.barcodeFormats,
                        title = getString(R.string.scan_product_barcode_or_mark)
                    )
                )
            }

            is MarkdownIndigoApplicationListRouteEvent.CreateApplication -> {
                openCreateApplication.launch(
                    event.parameters
                )
            }

            is MarkdownIndigoApplicationListRouteEvent.ViewApplication -> {
                router.openMarkdownIndigoViewApplication(
                    activity = this,
                    applicationId = event.applicationId,
                )
            }

            is MarkdownIndigoApplicationListRouteEvent.EditApplication -> {
                openEditApplication.launch(
                    event.applicationId
                )
            }

            is MarkdownIndigoApplicationListRouteEvent.Schedule -> {
                router.openMarkdownIndigoSchedule(this)
            }
            is MarkdownIndigoApplicationListRouteEvent.OpenFilters -> {
                // The current filters are passed in, so the filter screen opens with them already
                // selected.
                openFilters.launch(
                    MarkdownIndigoFiltersParameters(
                        selectedStates = event.filters.states,
                        creationDate = event.filters.creationDate
                    )
                )
            }
            is MarkdownIndigoApplicationListRouteEvent.ShowError -> {
                showSimpleDialog(message = event.message)
            }
        }
    }

    private fun highlightFilterMenu(isHighLightFiltersMenu: Boolean) {
        // If the menu has no filter item, findItem returns null and nothing changes. True shows
        // the active icon, false the normal one.
        binding.toolbar.menu.findItem(R.id.filter_item)?.let { menuItem ->
            menuItem.icon = ContextCompat.getDrawable(
                /* context = */ baseContext,
                /* id = */ when {
                    isHighLightFiltersMenu -> R.drawable.ic_filter_new_active
                    else -> R.drawable.ic_filter_new
                },
            )
        }
    }

    /**
     * Scrolls only when items are inserted starting at position 0. For example, an inserted range
     * at positionStart 0 scrolls back to the first item. Twenty items appended at positionStart 40
     * leave the scroll position untouched, so loading later pages does not jump the list.
     */
    private inner class ScrollToTopDataObserver : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            when (positionStart) {
                0 -> binding.itemsRv.scrollToPosition(0)
            }
        }
    }
}
