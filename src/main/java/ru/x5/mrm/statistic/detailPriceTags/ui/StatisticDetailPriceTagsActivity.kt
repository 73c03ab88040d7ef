/*
 * Shows a screen listing price-tag statistic items and turns user actions, hardware scans, scanner
 * results, print results and bottom-sheet results into UI events posted to the view model. The
 * view model replies in two ways. UI state is drawn in handleUiData, and route events are handled
 * in handleRouteEvent, which opens the print, scanner, history, filter or layout screens or
 * finishes with a result. Startup parameters are read from the intent extras on first show, and
 * the screen closes if they are absent. Hardware scanning comes from the delegated
 * HardwareScanDelegateImpl, which is bound to the lifecycle in initViews and told about loading
 * before the base class handles it.
 */
package ru.x5.mrm.statistic.detailPriceTags.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ru.x5.mrm.base.BaseActivity
import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.core.AppRouter
import ru.x5.mrm.core.adapter.spaceAdapterDelegate
import ru.x5.mrm.core.adapter.diff.DiffAdapter
import ru.x5.mrm.core.adapter.localDelegates.statistic.statisticDetailProductItemAdapterDelegate
import ru.x5.mrm.core.model.ButtonData
import ru.x5.mrm.core.model.PrintPriceTagParameters
import ru.x5.mrm.core.model.StatisticDetailParameters
import ru.x5.mrm.delegates.commons.fullScreenEmptyMessageAdapterDelegate
import ru.x5.mrm.printPriceTag.settings.ui.PrintSettingsBottomSheet
import ru.x5.mrm.printPriceTag.settings.ui.model.Layout
import ru.x5.mrm.printPriceTag.settings.ui.model.PrintSettingsType
import ru.x5.mrm.resources.R
import ru.x5.mrm.statistic.databinding.ActivityStatisticDetailBinding
import ru.x5.mrm.statistic.detailPriceTags.ui.model.FooterButtonType
import ru.x5.mrm.statistic.detailPriceTags.ui.model.StatisticDetailPriceTagsRouteEvent
import ru.x5.mrm.statistic.detailPriceTags.ui.model.StatisticDetailPriceTagsUIEvent
import ru.x5.mrm.statistic.detailPriceTags.ui.model.StatisticDetailPriceTagsUIState
import ru.x5.mrm.statistic.detailPriceTags.ui.model.StatisticDetailPriceTagsViewModel
import ru.x5.mrm.statistic.filter.StatisticFilterBottomSheet
import ru.x5.una.features.scan.common.ui.screen.DefaultScannerActivityParameters
import ru.x5.una.features.scan.common.ui.screen.ScanUseCase
import ru.x5.una.features.scan.hardware.old.delegate.HardwareScanDelegate
import ru.x5.una.features.scan.hardware.old.delegate.HardwareScanDelegateImpl

/**
 * The scanning members come from a HardwareScanDelegateImpl instance created together with each
 * activity instance.
 */
class StatisticDetailPriceTagsActivity :
    BaseActivity<
            StatisticDetailPriceTagsUIEvent,
            StatisticDetailPriceTagsUIState,
            StatisticDetailPriceTagsRouteEvent,
            ActivityStatisticDetailBinding>(),
    HardwareScanDelegate by HardwareScanDelegateImpl() {

    companion object {
        /**
         * Intent extra key under which the caller must put a StatisticDetailParameters parcelable;
         * onFirstShow reads it.
         */
        const val DETAIL_PRICE_TAGS_PARAMS = "detail_price_tags_params"
        /**
         * Result extra key that carries the Boolean isSuccessPrintPriceTags from the Finish route
         * event.
         */
        const val STATISTIC_DETAIL_PRICE_TAGS_RESULT_KEY = "detail_price_tags_result_key"
    }

    private val appRouter: AppRouter by inject()

    /**
     * Created lazily, on first use in initViews. Item clicks send the clicked sku to the view
     * model.
     */
    private val statisticAdapter: DiffAdapter by lazy {
        DiffAdapter(
            spaceAdapterDelegate(),
            statisticDetailProductItemAdapterDelegate { sku -> postEvent(StatisticDetailPriceTagsUIEvent.ItemClicked(sku)) },
            fullScreenEmptyMessageAdapterDelegate()
        )
    }

    /**
     * Registered as a field initializer so the launcher exists before the activity starts, which
     * registerForActivityResult requires. appRouter is injected lazily, so it is resolved at this
     * point. The response is passed on unchanged.
     */
    private val openPrintPriceTag = registerForActivityResult(appRouter.contractPrintPriceTag()) { response ->
        postEvent(StatisticDetailPriceTagsUIEvent.PriceTagList(response))
    }

    private val openScanner = registerForActivityResult(appRouter.contractScan()) { list ->
        if (list != null)
            // A null scanner result is dropped. The list becomes an array so that a multi-scan
            // result and a single hardware scan share the same BarcodeList event.
            postEvent(StatisticDetailPriceTagsUIEvent.BarcodeList(list.toTypedArray()))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hardware barcodes are collected only while the activity is at least STARTED; below that,
        // flowWithLifecycle cancels the upstream and restarts it on return. Because catch sits
        // after flowWithLifecycle, an upstream error is passed to handleError and ends collection
        // for this activity instance. Each barcode is wrapped in a one-element array.
        lifecycleScope.launch {
            subscribeOnBarcode()
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .catch { handleError(it) }
                .collect { barcode ->
                    postEvent(StatisticDetailPriceTagsUIEvent.BarcodeList(arrayOf(barcode)))
                }
        }
    }

    override fun setViewModel(): BaseViewModel<StatisticDetailPriceTagsUIEvent, StatisticDetailPriceTagsUIState, StatisticDetailPriceTagsRouteEvent, *> =
        getViewModel<StatisticDetailPriceTagsViewModel>()

    override fun setViewBinding(): ActivityStatisticDetailBinding =
        ActivityStatisticDetailBinding.inflate(layoutInflater)

    override fun onFirstShow() {
        super.onFirstShow()
        // If the extras or the parcelable are missing, the let yields null and the elvis operator
        // finishes the activity without posting Init.
        intent.extras?.getParcelable<StatisticDetailParameters>(DETAIL_PRICE_TAGS_PARAMS)?.let {
            postEvent(StatisticDetailPriceTagsUIEvent.Init(it))
        } ?: finish()
    }

    override fun handleLoading(show: Boolean) {
        // The scan delegate learns the loading state before the base class shows or hides the
        // loading UI.
        interceptLoadingForScan(show)
        super.handleLoading(show)
    }

    override fun initViews() {
        super.initViews()
        bindLifecycleForScan(lifecycle)
        // Footer button ids are mapped to events; an id that matches none of the three types is
        // ignored.
        binding.footerView.setOnBtnClickListener {
            when (it) {
                FooterButtonType.PRINTER_SETTINGS.id -> postEvent(StatisticDetailPriceTagsUIEvent.OpenLayoutSettings)
                FooterButtonType.PRINT_WRONG_UNDONE.id -> postEvent(StatisticDetailPriceTagsUIEvent.PrintWrongUndone)
                FooterButtonType.SCAN_NOT_REPLACED.id -> postEvent(StatisticDetailPriceTagsUIEvent.ScanNotReplacedTags)
            }
        }
        binding.toolbar.setSearchModeActivated(false)
        binding.toolbar.setNavigationOnClickListener {
            onBackEvent()
        }
        // System back is handed to the view model instead of closing the screen. Closing happens
        // only through the Finish route event, so a result is always set before finish from that
        // path.
        onBackPressedDispatcher.addCallback(
            this,
            enabled = true
        ) {
            onBackEvent()
        }
        // Returns true only for the filter item, marking it as consumed; other items fall through
        // to default handling.
        binding.toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.filter_item -> {
                    postEvent(StatisticDetailPriceTagsUIEvent.FilterClicked)
                    true
                }

                else -> false
            }
        }
        binding.listRv.apply {
            layoutManager = LinearLayoutManager(this@StatisticDetailPriceTagsActivity)
            adapter = statisticAdapter
        }
        // The string keys must match the ones the filter sheet uses when it sets its fragment
        // result. A missing list is ignored.
        supportFragmentManager.setFragmentResultListener(
            "StatisticFilterBottomSheetResult",
            this
        ) { _, bundle ->
            val filterList = bundle.getParcelableArrayList<ButtonData>(
                "resultButtons"
            )
            if (filterList != null)
                postEvent(StatisticDetailPriceTagsUIEvent.FiltersSelected(filterList.toList()))
        }

        supportFragmentManager.setFragmentResultListener(
            "PrintSettingsBottomSheetResult",
            this
        ) { _, bundle ->
            val item = bundle.getParcelable<Layout>("SelectedLayoutPrintSettingsBottomSheetResult")
            postEvent(StatisticDetailPriceTagsUIEvent.SelectedLayout(item))
        }
    }

    /**
     * A null field in the state means that part of the screen is left as it is. A state that
     * carries only items therefore redraws the list and nothing else.
     */
    override fun handleUiData(data: StatisticDetailPriceTagsUIState) {
        data.title?.let { binding.toolbar.title = it }
        data.items?.let { list -> statisticAdapter.setItems(list) }
        data.isHighlightFiltersMenu?.let { isHighlight -> highlightFilterMenu(isHighlight) }
        data.footerData?.let { footerData ->
            with(binding.footerView) {
                if (footerData.isFooterVisible) {
                    isVisible = true
                    // The footer is reconfigured only when it is shown. Hiding it keeps its
                    // previous setup.
                    setup(footerData.footerData, false)
                } else {
                    isVisible = false
                }
            }
        }
    }

    override fun handleRouteEvent(event: StatisticDetailPriceTagsRouteEvent) {
        when (event) {
            is StatisticDetailPriceTagsRouteEvent.Finish ->
                setResult(
                    Activity.RESULT_OK,
                    Intent().apply {
                        // The result is set before finish so that the caller receives the flag.
                        putExtra(STATISTIC_DETAIL_PRICE_TAGS_RESULT_KEY, event.isSuccessPrintPriceTags)
                    }
                ).also {
                    finish()
                }

            is StatisticDetailPriceTagsRouteEvent.OpenHistory ->
                appRouter.openStatisticPriceTags(this, event.params)

            is StatisticDetailPriceTagsRouteEvent.OpenFilter ->
                StatisticFilterBottomSheet.newInstance(event.dialogData).show(supportFragmentManager)

            is StatisticDetailPriceTagsRouteEvent.Print ->
                openPrintPriceTag.launch(PrintPriceTagParameters(event.priceTags))

            is StatisticDetailPriceTagsRouteEvent.OpenLayoutSettings ->
                PrintSettingsBottomSheet.newInstance(
                    type = PrintSettingsType.LAYOUTS,
                    selectedLayout = event.selectedLayout
                ).show(supportFragmentManager)

            is StatisticDetailPriceTagsRouteEvent.ScanNotReplacedTags -> {
                // Opens the scanner in multi-scan mode with manual entry, limited to the
                // product-or-price-tag barcode formats. Its list returns through openScanner as a
                // BarcodeList event.
                openScanner.launch(DefaultScannerActivityParameters(
                    isAvailableManualEnter = true,
                    barcodeFormats = ScanUseCase.PRODUCT_OR_PRICE_TAG.barcodeFormats,
                    description = getString(R.string.scan_product_or_price_tag),
                    isMultiScan = true
                ))
            }
        }
    }

    private fun highlightFilterMenu(isHighLightPromoTypeFilters: Boolean) {
        val item = binding.toolbar.menu.findItem(R.id.filter_item)
        // mutate gives this icon its own drawable state, so tinting it does not change other users
        // of the same drawable. The icon is green when filters are highlighted and black
        // otherwise.
        item.icon?.mutate()?.apply {
            setTint(
                if (isHighLightPromoTypeFilters)
                    getColor(R.color.greenLight)
                else
                    getColor(R.color.blackLight)
            )
        }
    }

    /**
     * Shared by the toolbar navigation button and the system back callback, so both follow the
     * same view-model path.
     */
    private fun onBackEvent() {
        postEvent(StatisticDetailPriceTagsUIEvent.OnBackPressed)
    }
}
