/*
 * Shows a paged list of write-off products with a reason filter and turns every tap, scan and
 * child-screen result into a WriteOffUIEvent posted to the view model. The view model answers in
 * two ways. WriteOffUIState is applied by handleUiData to the footer, the list and the toolbar
 * icon. WriteOffRouteEvent is mapped by handleRouteEvent to dialogs, activity launches or a bottom
 * sheet. Barcodes arrive from the hardware scanner collected in onCreate and from the scanner
 * activity, and both paths post ScanResult.
 */
package ru.x5.mrm.writeOff.ui

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ru.x5.mrm.base.BaseActivity
import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.core.AppRouter
import ru.x5.mrm.core.adapter.headerAdapterDelegate
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.adapter.layoutManager.AdapterItemProvider
import ru.x5.mrm.core.adapter.layoutManager.FormComponentLayoutManager
import ru.x5.mrm.core.adapter.paging.PagingDiffAdapter
import ru.x5.mrm.core.bottomSheet.SingleChoiceBottomSheetV1
import ru.x5.mrm.core.ktx.showConfirmationDialog
import ru.x5.mrm.core.ktx.showSimpleDialog
import ru.x5.mrm.core.model.WriteOffDetailsData
import ru.x5.mrm.core.model.WriteOffFilterParameters
import ru.x5.mrm.delegates.productItem.simpleProductDelegate
import ru.x5.mrm.delegates.productItem.simpleProductLoadingAdapterDelegate
import ru.x5.mrm.delegates.v1.filter.simpleFilterAdapterDelegate
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.mainLazy
import ru.x5.mrm.writeOff.databinding.WriteOffActivityBinding
import ru.x5.mrm.writeOff.ui.model.WriteOffRouteEvent
import ru.x5.mrm.writeOff.ui.model.WriteOffUIEvent
import ru.x5.mrm.writeOff.ui.model.WriteOffUIState
import ru.x5.una.features.scan.common.ui.model.UiBarcode
import ru.x5.una.features.scan.common.ui.screen.DefaultScannerActivityParameters
import ru.x5.una.features.scan.common.ui.screen.ScanUseCase
import ru.x5.una.features.scan.hardware.old.delegate.HardwareScanDelegate
import ru.x5.una.features.scan.hardware.old.delegate.HardwareScanDelegateImpl

/**
 * Hardware scanning comes from a HardwareScanDelegateImpl instance created for each activity,
 * whose bindLifecycleForScan, subscribeOnBarcode and interceptLoadingForScan are called below.
 */
class WriteOffActivity :
    BaseActivity<WriteOffUIEvent, WriteOffUIState, WriteOffRouteEvent, WriteOffActivityBinding>(),
    HardwareScanDelegate by HardwareScanDelegateImpl() {

    private val appRouter by inject<AppRouter>()

    /**
     * Every row callback only posts an event, so list interactions never touch state directly;
     * reaching the end of the loaded items posts LoadNextPage.
     */
    private val rvAdapter by mainLazy {
        PagingDiffAdapter(
            arrayOf(
                headerAdapterDelegate(),
                simpleFilterAdapterDelegate(
                    onClick = { postEvent(WriteOffUIEvent.ReasonFilterClick) },
                    onClear = { postEvent(WriteOffUIEvent.ReasonFilterClearClick) }
                ),
                simpleProductLoadingAdapterDelegate(),
                simpleProductDelegate(
                    itemClicked = { postEvent(WriteOffUIEvent.ProductClick(productId = it)) },
                    deleteClicked = {
                        postEvent(WriteOffUIEvent.ProductDeleteClick(plu = it))
                    }
                )
            ),
            loadNextPageAction = { postEvent(WriteOffUIEvent.LoadNextPage) }
        )
    }

    /**
     * The launchers are field initializers because the Activity Result API requires registration
     * before the activity reaches STARTED; a false auth result posts nothing.
     */
    private val openGkAuth =
        registerForActivityResult(appRouter.contractGKAuth()) { result: Boolean ->
            if (result) {
                postEvent(WriteOffUIEvent.GkAuthSuccess)
            }
        }

    /**
     * A null result posts nothing; otherwise both chosen lists are passed on together in one
     * ApplyFilter.
     */
    private val openFilter =
        registerForActivityResult(appRouter.contractWriteOffFilter()) { data: WriteOffFilterParameters? ->
            data?.let { parameters ->
                postEvent(
                    WriteOffUIEvent.ApplyFilter(
                        categories = parameters.categories,
                        writeOffTypes = parameters.writeOffTypes
                    ),
                )
            }
        }

    /**
     * A null or empty list is dropped, so a ScanResult from this path always carries at least one
     * barcode.
     */
    private val openScan =
        registerForActivityResult(appRouter.contractScan()) { result: List<UiBarcode>? ->
            if (!result.isNullOrEmpty()) {
                postEvent(WriteOffUIEvent.ScanResult(result))
            }
        }

    /**
     * The returned value is ignored; every return from the details screen posts WriteOffItemAdded.
     */
    private val openWriteOffDetails =
        registerForActivityResult(appRouter.contractWriteOffDetails()) {
            postEvent(WriteOffUIEvent.WriteOffItemAdded)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each hardware barcode is wrapped in a one-element list so it reuses the same ScanResult
        // handling as the scanner screen. flowWithLifecycle collects only while the activity is at
        // least STARTED. An error goes to handleError and ends this collection, since catch
        // completes the flow.
        lifecycleScope.launch {
            subscribeOnBarcode()
                .flowWithLifecycle(lifecycle = lifecycle, minActiveState = Lifecycle.State.STARTED)
                .catch { handleError(it) }
                .collect { postEvent(WriteOffUIEvent.ScanResult(listOf(it))) }
        }
    }

    override fun setViewModel(): BaseViewModel<WriteOffUIEvent, WriteOffUIState, WriteOffRouteEvent, *> =
        getViewModel<WriteOffViewModel>()

    override fun setViewBinding() = WriteOffActivityBinding.inflate(layoutInflater)

    override fun initViews() {
        // Binds the scan delegate to this activity's lifecycle before any list or toolbar setup.
        bindLifecycleForScan(lifecycle)
        binding.listRv.apply {
            layoutManager =
                FormComponentLayoutManager(
                    adapterItemProvider = object : AdapterItemProvider {
                        // The layout manager reads items by adapter position, so it relies on
                        // rvAdapter.items matching the rows currently laid out.
                        override fun getAdapterItem(position: Int): AdapterItem {
                            return rvAdapter.items[position]
                        }
                    },
                    this@WriteOffActivity
                )
            adapter = rvAdapter
        }
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        // Returning true marks only the filter item as consumed; any other menu item falls through
        // as unhandled.
        binding.toolbar.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.filter_item -> {
                    postEvent(WriteOffUIEvent.FilterClick)
                    true
                }

                else -> false
            }
        }
    }

    override fun onShow() {
        postEvent(WriteOffUIEvent.ShowScreen)
    }

    /**
     * The scan delegate is told about the loading flag before the base class reacts to it.
     */
    override fun handleLoading(show: Boolean) {
        interceptLoadingForScan(show)
        super.handleLoading(show)
    }

    override fun onFirstShow() {
        postEvent(WriteOffUIEvent.Init)
    }

    override fun handleUiData(data: WriteOffUIState) {
        // A null footerData leaves the footer and its existing listener untouched; otherwise the
        // listener is set again each time. Only indexes 0 and 1 post events.
        data.footerData?.let {
            binding.footerView.setup(data = it)
            // Footer buttons: 0 - scan, 1 - write off
            binding.footerView.setOnBtnClickListener { btnIndex ->
                when (btnIndex) {
                    0 -> postEvent(WriteOffUIEvent.Scan)
                    1 -> postEvent(WriteOffUIEvent.WriteOffClick)
                }
            }
        }
        // A null list keeps the current rows, while an empty list clears them.
        data.items?.let {
            rvAdapter.setItems(it)
        }
        data.iconResource?.let {
            binding.toolbar.menu.findItem(R.id.filter_item).setIcon(it)
        }
    }

    override fun handleRouteEvent(event: WriteOffRouteEvent) {
        when (event) {
            is WriteOffRouteEvent.ConfirmDialog -> {
                // Only the positive button posts WriteOff; the negative button posts no event.
                showConfirmationDialog(
                    title = event.title,
                    message = event.message,
                    positiveButtonText = event.positiveBtnText,
                    positiveButtonAction = { postEvent(WriteOffUIEvent.WriteOff) },
                    negativeButtonText = event.negativeBtnText
                )
            }
            is WriteOffRouteEvent.Filter -> {
                openFilter.launch(
                    input = WriteOffFilterParameters(
                        categories = event.chosenCategories,
                        writeOffTypes = event.chosenTypes
                    )
                )
            }
            is WriteOffRouteEvent.WriteOffDetails -> {
                openWriteOffDetails.launch(
                    input = WriteOffDetailsData(plu = event.plu)
                )
            }
            is WriteOffRouteEvent.Message -> {
                showSimpleDialog(message = event.message)
            }
            is WriteOffRouteEvent.Scan -> {
                // The scanner screen is opened for product or price-tag formats with manual entry
                // enabled, and its result comes back through openScan.
                openScan.launch(
                    input = DefaultScannerActivityParameters(
                        false,
                        barcodeFormats = ScanUseCase.PRODUCT_OR_PRICE_TAG.barcodeFormats,
                        topBarTitle = getString(R.string.hardware_scan_instruction),
                        isAvailableManualEnter = true,
                        manualEnterTitle = getString(R.string.enter_barcode_or_plu)
                    )
                )
            }
            is WriteOffRouteEvent.Login -> {
                // The auth contract is launched with a plain Any() instance as input.
                openGkAuth.launch(Any())
            }
            is WriteOffRouteEvent.ShowReasonsSelector -> {
                // Any stored result under the same key is cleared first, because
                // setFragmentResultListener would otherwise deliver a stale selection to the new
                // listener at once.
                with(supportFragmentManager) {
                    clearFragmentResult(WRITE_OFF_REASONS_SELECTOR_REQUEST_KEY)
                    setFragmentResultListener(
                        WRITE_OFF_REASONS_SELECTOR_REQUEST_KEY,
                        this@WriteOffActivity
                    ) { _, result -> onReasonSelectorResult(result) }
                    SingleChoiceBottomSheetV1.newInstance(dialogData = event.reasonsSelectorDialogData)
                        .show(manager = this)
                }
            }
        }
    }

    private fun onReasonSelectorResult(result: Bundle) {
        // Bundle.getInt returns 0 when the key is absent, so a missing value is reported as reason
        // index 0.
        val selectedReasonIndex = result.getInt(WRITE_OFF_REASONS_SELECTOR_RESULT_KEY)
        postEvent(WriteOffUIEvent.ReasonChange(selectedReasonIndex))
    }

    /**
     * The bottom sheet's result is read under these two keys: the request key for the listener and
     * the result key for the chosen index.
     */
    private companion object {
        const val WRITE_OFF_REASONS_SELECTOR_REQUEST_KEY = "result"
        const val WRITE_OFF_REASONS_SELECTOR_RESULT_KEY = "selected"
    }
}
