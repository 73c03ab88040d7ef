/*
 * Shows a task's product list screen and turns every user action into a TopUIEvent posted through
 * postEvent, rendering each TopUIState it receives into the toolbar, header, list, filter bar and
 * footer. Hardware barcodes, scanner results and the dialog and bottom-sheet results all come back
 * as events too, so decisions are left to TopViewModel. TopRouteEvent values are mapped to
 * finishing, router screens, activity-result launches or bottom sheets. The single-choice flow
 * spans calls: handleRouteEvent stores an item id, which the "result" listener later pairs with
 * the chosen button.
 */
package ru.x5.mrm.top.ui.main

import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ru.x5.mrm.base.BaseActivity
import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.core.AppRouter
import ru.x5.mrm.core.adapter.diff.DiffAdapter
import ru.x5.mrm.core.adapter.emptyDataAdapterDelegate
import ru.x5.mrm.core.adapter.filterItemDelegate
import ru.x5.mrm.core.adapter.separatorAdapterDelegate
import ru.x5.mrm.core.adapter.taskStatusItemAdapterDelegate
import ru.x5.mrm.core.adapter.titleGroupWithCounterAdapterDelegate
import ru.x5.mrm.core.adapter.topProductItemDelegate
import ru.x5.mrm.core.adapter.model.FilterItem
import ru.x5.mrm.core.adapter.model.TopProductViewItem
import ru.x5.mrm.core.bottomSheet.SingleChoiceBottomSheet
import ru.x5.mrm.core.ktx.showSimpleDialog
import ru.x5.mrm.core.model.PrintPriceTagParameters
import ru.x5.mrm.printPriceTag.settings.ui.PrintSettingsBottomSheet
import ru.x5.mrm.printPriceTag.settings.ui.model.Layout
import ru.x5.mrm.printPriceTag.settings.ui.model.PrintSettingsType
import ru.x5.mrm.resources.R
import ru.x5.mrm.task.top.databinding.TopActivityBinding
import ru.x5.mrm.top.ui.main.model.FooterButtonType
import ru.x5.mrm.top.ui.main.model.TopRouteEvent
import ru.x5.mrm.top.ui.main.model.TopUIEvent
import ru.x5.mrm.top.ui.main.model.TopUIState
import ru.x5.una.features.scan.common.ui.screen.DefaultScannerActivityParameters
import ru.x5.una.features.scan.common.ui.screen.ScanUseCase
import ru.x5.una.features.scan.hardware.old.delegate.HardwareScanDelegate
import ru.x5.una.features.scan.hardware.old.delegate.HardwareScanDelegateImpl

/**
 * Hardware scanning comes from the HardwareScanDelegateImpl delegate, whose bindLifecycleForScan,
 * interceptLoadingForScan and subscribeOnBarcode are called below.
 */
class TopActivity : BaseActivity<TopUIEvent, TopUIState, TopRouteEvent, TopActivityBinding>(),
    HardwareScanDelegate by HardwareScanDelegateImpl() {

    private val router: AppRouter by inject()

    /**
     * Item id for the open single-choice bottom sheet, set in ShowSingleChoice routing; while it
     * is null, results under the "result" key are dropped.
     */
    private var itemIdForSingleChoiceDialog: String? = null

    /**
     * Only the first scan result is posted, and a null or empty result list posts nothing.
     */
    private val openScan = registerForActivityResult(router.contractScan()) { results ->
        results?.let {
            if (it.isNotEmpty()) {
                postEvent(TopUIEvent.ScanResult(it.first()))
            }
        }
    }

    private val openPrintPriceTag = registerForActivityResult(router.contractPrintPriceTag()) {

    }

    /**
     * A true result from the reassign screen finishes this activity, and false keeps it open.
     */
    private val openReassign = registerForActivityResult(router.contractReassign()) {
        if (it) finish()
    }

    /**
     * Only a true result from GK authorisation is reported, as GkAuthSuccess, and false posts
     * nothing.
     */
    private val openGkAuth = registerForActivityResult(router.contractGKAuth()) {
        if (it) postEvent(TopUIEvent.GkAuthSuccess)
    }

    override fun setViewModel(): BaseViewModel<TopUIEvent, TopUIState, TopRouteEvent, *> {
        return getViewModel<TopViewModel>()
    }

    override fun setViewBinding(): TopActivityBinding {
        return TopActivityBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The launch extras are passed whole in Init, before Load is posted in onFirstShow.
        postEvent(TopUIEvent.Init(intent.extras))

        // Hardware barcodes are collected only while the activity is at least STARTED, and
        // collection stops below that state. An error in the flow goes to handleError and ends the
        // collection, so later barcodes are not received.
        lifecycleScope.launch {
            subscribeOnBarcode()
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .catch { handleError(it) }
                .collect {
                    postEvent(TopUIEvent.ScanResult(it))
                }
        }
    }

    override fun onFirstShow() {
        super.onFirstShow()
        postEvent(TopUIEvent.Load)
    }

    override fun handleLoading(show: Boolean) {
        // The scan delegate sees each loading change before the base class handles it.
        interceptLoadingForScan(show)
        super.handleLoading(show)
    }

    override fun initViews() {
        super.initViews()

        bindLifecycleForScan(lifecycle)

        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        // Accessing taskAdapter here creates the lazy adapter for the first time.
        binding.itemsRv.adapter = taskAdapter

        // Bottom sheets return their choice under the "result" key with an int "selected" button
        // id, which is paired with the stored item id.
        supportFragmentManager.setFragmentResultListener(
            "result",
            this
        ) { _, bundle ->
            itemIdForSingleChoiceDialog?.let {
                val buttonId = bundle.getInt("selected")
                postEvent(TopUIEvent.SingleChoiceDialogSelected(it, buttonId))
            }
        }

        // The chosen print layout is read from the bundle and posted as-is, even if it is null.
        supportFragmentManager.setFragmentResultListener(
            "PrintSettingsBottomSheetResult",
            this
        ) { _, bundle ->
            postEvent(
                TopUIEvent.SelectedLayout(
                    bundle.getParcelable<Layout>(
                        "SelectedLayoutPrintSettingsBottomSheetResult"
                    )
                )
            )
        }

        // Each footer button id maps to one event; an id matching none of the listed
        // FooterButtonType values is ignored.
        binding.footerView.setOnBtnClickListener {
            when (it) {
                FooterButtonType.SCAN.id -> postEvent(TopUIEvent.Scan)
                FooterButtonType.PRINT.id -> postEvent(TopUIEvent.Print)
                FooterButtonType.PAUSE.id -> postEvent(TopUIEvent.Pause)
                FooterButtonType.RESUME.id -> postEvent(TopUIEvent.Resume)
                FooterButtonType.REASSIGN.id -> postEvent(TopUIEvent.Reassign)
                FooterButtonType.COMPLETE.id -> postEvent(TopUIEvent.Complete)
                FooterButtonType.BRING_BACK.id -> postEvent(TopUIEvent.BringBack)
                FooterButtonType.CHANGE_PRINTER.id -> postEvent(TopUIEvent.ChangeLayoutSettings)
                FooterButtonType.START.id -> postEvent(TopUIEvent.Start)
            }
        }
    }

    /**
     * Each part of the state is applied only when non-null, so a null field leaves that part of
     * the screen as it was.
     */
    override fun handleUiData(data: TopUIState) {
        data.taskName?.let {
            binding.toolbar.title = it
        }
        data.headerData?.let {
            binding.toolbar.showIcon(it) { employeeId ->
                router.openEmployee(this, employeeId)
            }
            binding.headerView.setup(it)
        }
        // indexOf returns -1 when no highlighted product or filter row is found, and that -1 marks
        // absence for both the scroll check and TopScrollListener.
        data.items?.let { items ->
            val itemForHighlight = items.firstOrNull { item ->
                item is TopProductViewItem && item.isHighlight
            }
            val highlightItemPosition = items.indexOf(itemForHighlight)
            val filterItem = items.firstOrNull { it is FilterItem }
            val filterItemPosition = items.indexOf(filterItem)
            // The pinned filter bar above the list is set up from the same FilterItem that also
            // appears as a row inside the list.
            if (filterItem is FilterItem) setupFilter(filterItem)

            // The old scroll listener holds the old filter position, so it is removed before the
            // new list and listener are attached.
            binding.itemsRv.clearOnScrollListeners()
            taskAdapter.setItems(items.toList())
            binding.itemsRv.addOnScrollListener(
                TopScrollListener(binding.filterContainer, filterItemPosition)
            )
            if (highlightItemPosition != -1) {
                // нужно скрольнуть к размеченной строке,
                // если она не видна на экране
                val lm = binding.itemsRv.layoutManager as LinearLayoutManager
                val firstVisibleItemPosition = lm.findFirstCompletelyVisibleItemPosition()
                val lastVisibleItemPosition = lm.findLastCompletelyVisibleItemPosition()
                // Scrolling happens only when the highlighted row is outside the fully visible
                // range. For example, with rows 4 to 10 fully visible, a highlight at 12 triggers
                // a scroll, while 7 does not.
                if (firstVisibleItemPosition > highlightItemPosition || highlightItemPosition > lastVisibleItemPosition) {
                    // Posting the scroll to the main looper delays it until after the current
                    // state update returns.
                    Handler().post {
                        binding.itemsRv.smoothScrollToPosition(highlightItemPosition)
                    }
                }
            }
        }
        data.footerData?.let {
            binding.footerView.setup(it)
        }
    }

    override fun handleRouteEvent(event: TopRouteEvent) {
        when (event) {
            is TopRouteEvent.Finish -> {
                finish()
            }
            is TopRouteEvent.Instruction -> {
                router.openInstruction(this, event.text)
            }
            is TopRouteEvent.Reassign -> {
                openReassign.launch(event.taskId)
            }
            is TopRouteEvent.Scan -> {
                openScan.launch(
                    DefaultScannerActivityParameters(
                        false,
                        ScanUseCase.PRODUCT_OR_PRICE_TAG.barcodeFormats,
                        topBarTitle = getString(R.string.hardware_scan_instruction),
                        isAvailableManualEnter = true,
                        manualEnterTitle = getString(R.string.enter_barcode_or_plu)
                    )
                )
            }
            is TopRouteEvent.Print -> {
                openPrintPriceTag.launch(
                    PrintPriceTagParameters(event.priceTags)
                )
            }
            is TopRouteEvent.Gallery -> {
                router.openGallery(this, event.photos, event.currentPosition)
            }
            is TopRouteEvent.ShowSingleChoice -> {
                // The pair's first value is the item id kept for the later result, and the second
                // configures the bottom sheet.
                itemIdForSingleChoiceDialog = event.data.first
                SingleChoiceBottomSheet.newInstance(event.data.second).show(
                    supportFragmentManager
                )
            }
            is TopRouteEvent.ShowLayoutSettings -> {
                PrintSettingsBottomSheet.newInstance(
                    type = PrintSettingsType.LAYOUTS,
                    selectedLayout = event.selectedLayout
                ).show(supportFragmentManager)
            }
            is TopRouteEvent.ShowMessage -> {
                showSimpleDialog(title = event.title, message = event.message)
            }
            is TopRouteEvent.GkLogin -> {
                // The GK auth contract is launched with a plain Any() as its input.
                openGkAuth.launch(Any())
            }
        }
    }

    /**
     * Every row delegate forwards its clicks as events, and the filter row uses the same
     * FilterList event as the pinned filter bar.
     */
    private val taskAdapter by lazy {
        DiffAdapter(
            separatorAdapterDelegate(),
            taskStatusItemAdapterDelegate(
                instructionClick = {
                    postEvent(TopUIEvent.Instruction(it))
                }
            ),
            titleGroupWithCounterAdapterDelegate(),
            topProductItemDelegate(
                checkListItemButtonClick = { itemId, buttonId ->
                    postEvent(
                        TopUIEvent.CheckListItemButtonClick(itemId, buttonId)
                    )
                },
                clickPhoto = {
                    postEvent(TopUIEvent.ClickPhoto(it))
                }
            ),
            filterItemDelegate { id, checked ->
                postEvent(TopUIEvent.FilterList(id, checked))
            },
            emptyDataAdapterDelegate()
        )
    }

    /**
     * Button presses on the pinned filter bar post the same FilterList event as the in-list filter
     * row.
     */
    private fun setupFilter(filterItem: FilterItem) {
        binding.filter.setup(
            buttons = filterItem.buttons,
            summaryButton = filterItem.summaryButton,
        ) { buttonId, checked ->
            postEvent(TopUIEvent.FilterList(buttonId, checked))
        }
    }

    companion object {
        const val TOP_TASK_ID_KEY = "top_task_id_key"
    }

    /**
     * Shows the pinned filter container only after the filter row has scrolled past the top of the
     * list.
     */
    private class TopScrollListener(
        private val filterContainer: View,
        private val filterItemPosition: Int
    ) : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // With no filter row (position -1), the container's visibility is never changed by
            // scrolling.
            if (filterItemPosition == -1) return

            val lm = recyclerView.layoutManager as LinearLayoutManager
            filterContainer.isVisible = lm.isVisibleFilterItem()
        }

        private fun LinearLayoutManager.isVisibleFilterItem(): Boolean {
            val firstVisibleItemPosition = findFirstCompletelyVisibleItemPosition()
            // The container shows once the first fully visible row lies below the filter row. With
            // the filter at 2, a first fully visible row of 3 shows it and 2 hides it. If no row
            // is fully visible, the -1 result hides it.
            return firstVisibleItemPosition > filterItemPosition
        }
    }
}
