/*
 * Runs the planogram task screen, which passes user input to the view model and draws its state.
 * Adapter callbacks, footer buttons, fragment results, activity results and hardware barcodes each
 * become a NewPlanogramUIEvent sent through postEvent. The view model answers in two ways.
 * NewPlanogramUIState arrives in handleUiData and updates the toolbar, header, list and footer.
 * NewPlanogramRouteEvent arrives in handleRouteEvent and opens screens, dialogs or bottom sheets.
 * Init, carrying the intent extras, is posted from onCreate, and Load is posted later from
 * onFirstShow. Scanner work goes to one HardwareScanDelegateImpl instance.
 */
package ru.x5.mrm.task.planogram.ui

import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ru.x5.mrm.base.BaseActivity
import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.core.AppRouter
import ru.x5.mrm.core.adapter.addPhotoItemAdapterDelegate
import ru.x5.mrm.core.adapter.attachmentsAdapterDelegate
import ru.x5.mrm.core.adapter.diff.DiffAdapter
import ru.x5.mrm.core.adapter.emptyDataAdapterDelegate
import ru.x5.mrm.core.adapter.separatorAdapterDelegate
import ru.x5.mrm.core.adapter.taskStatusItemAdapterDelegate
import ru.x5.mrm.core.adapter.localDelegates.equipmentTask.equipmentAlarmMessageDelegate
import ru.x5.mrm.core.adapter.localDelegates.newPlanogram.newPlanogramProductItemDelegate
import ru.x5.mrm.core.adapter.localDelegates.newPlanogram.NewPlanogramProductViewItem
import ru.x5.mrm.core.adapter.localDelegates.newPlanogram.segmentShelfFilterAdapterDelegate
import ru.x5.mrm.core.ktx.getPermissionsInfo
import ru.x5.mrm.core.ktx.showInputDialog
import ru.x5.mrm.core.ktx.showPermissionDialog
import ru.x5.mrm.core.ktx.showSimpleDialog
import ru.x5.mrm.core.model.PrintPriceTagParameters
import ru.x5.mrm.core.model.TakePhotoParameters
import ru.x5.mrm.core.model.ViewFileParameters
import ru.x5.mrm.printPriceTag.attachment.ui.PrintAttachmentBottomSheet
import ru.x5.mrm.printPriceTag.settings.ui.PrintSettingsBottomSheet
import ru.x5.mrm.printPriceTag.settings.ui.model.Layout
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.mainLazy
import ru.x5.mrm.task.planogram.databinding.NewPlanogramActivityBinding
import ru.x5.mrm.task.planogram.ui.bottomSheet.CheckPlanogramBottomSheet
import ru.x5.mrm.task.planogram.ui.model.FooterButtonType
import ru.x5.mrm.task.planogram.ui.model.NewPlanogramRouteEvent
import ru.x5.mrm.task.planogram.ui.model.NewPlanogramUIEvent
import ru.x5.mrm.task.planogram.ui.model.NewPlanogramUIState
import ru.x5.una.features.scan.common.ui.model.UiBarcode
import ru.x5.una.features.scan.common.ui.screen.DefaultScannerActivityParameters
import ru.x5.una.features.scan.common.ui.screen.ScanUseCase
import ru.x5.una.features.scan.hardware.old.delegate.HardwareScanDelegate
import ru.x5.una.features.scan.hardware.old.delegate.HardwareScanDelegateImpl

class NewPlanogramActivity :
    BaseActivity<NewPlanogramUIEvent, NewPlanogramUIState, NewPlanogramRouteEvent, NewPlanogramActivityBinding>(),
    HardwareScanDelegate {
    companion object {
        const val NEW_PLANOGRAM_TASK_ID_KEY = "new_planogram_task_id_key"
    }

    /**
     * The three HardwareScanDelegate members at the end of the class forward to this single
     * instance, so any scanner state is held here and shared across those calls.
     */
    private val hardwareScanDelegate = HardwareScanDelegateImpl()

    /**
     * getViewModel resolves the view model through Koin, and the returned instance is the one that
     * receives every postEvent call in this class.
     */
    override fun setViewModel(): BaseViewModel<NewPlanogramUIEvent, NewPlanogramUIState, NewPlanogramRouteEvent, *> {
        return getViewModel<NewPlanogramViewModel>()
    }

    override fun setViewBinding(): NewPlanogramActivityBinding {
        return NewPlanogramActivityBinding.inflate(layoutInflater)
    }

    private val router: AppRouter by inject()

    /**
     * mainLazy builds the adapter on first access, and that first access is in initViews. Each
     * delegate callback only posts an event, so the adapter holds display items but no task logic.
     */
    private val taskAdapter: DiffAdapter by mainLazy {
        // The order of delegates is the order they are registered. The attachments delegate's
        // first callback is an empty lambda, so only its second callback, which opens the print
        // flow, has any effect.
        DiffAdapter(
            separatorAdapterDelegate(),
            taskStatusItemAdapterDelegate {
                // The taskStatusItem click payload is forwarded unchanged inside an Instruction
                // event.
                postEvent(NewPlanogramUIEvent.Instruction(it))
            },
            segmentShelfFilterAdapterDelegate(
                onSegmentChanged = {
                    postEvent(NewPlanogramUIEvent.SegmentChanged(it))
                },
                onShelfChanged = {
                    postEvent(NewPlanogramUIEvent.ShelfChanged(it))
                }
            ),
            addPhotoItemAdapterDelegate(
                addPhotoClick = {
                    postEvent(NewPlanogramUIEvent.TakePhoto)
                },
                photoClick = { postEvent(NewPlanogramUIEvent.PhotoClick(it)) },
                photoDeleteClick = { postEvent(NewPlanogramUIEvent.PhotoDeleteClick(it)) }
            ),
            newPlanogramProductItemDelegate(
                onItemClick = {
                    postEvent(NewPlanogramUIEvent.ProductClick(it))
                },
                checkListItemButtonClick = { id, buttonId ->
                    postEvent(
                        NewPlanogramUIEvent.CheckListItemButtonClick(id, buttonId)
                    )
                },
                onPhotoClick = {
                    postEvent(NewPlanogramUIEvent.ItemPhotoClick(it))
                }
            ),
            attachmentsAdapterDelegate({}, { postEvent(NewPlanogramUIEvent.OpenPrintPlanogram(it)) }),
            emptyDataAdapterDelegate(),
            equipmentAlarmMessageDelegate(),
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // intent.extras may be null, and it is posted unchanged, so reading values from it is the
        // view model's job.
        postEvent(NewPlanogramUIEvent.Init(intent.extras))

        // flowWithLifecycle collects barcodes only while the activity is at least STARTED, and
        // restarts collection each time it returns there. catch sends the error to handleError,
        // but the flow then completes, so this coroutine delivers no further hardware barcodes.
        lifecycleScope.launch {
            subscribeOnBarcode()
                .flowWithLifecycle(this@NewPlanogramActivity.lifecycle, Lifecycle.State.STARTED)
                .catch { handleError(it) }
                .collect { postEvent(NewPlanogramUIEvent.ScanResult(it)) }
        }
    }

    override fun onFirstShow() {
        super.onFirstShow()
        // Load is posted here, not in onCreate, so data loading follows the first show. Init was
        // already queued in onCreate.
        postEvent(NewPlanogramUIEvent.Load)
    }

    override fun handleLoading(show: Boolean) {
        // The scan delegate sees the loading flag before the base class handles it.
        interceptLoadingForScan(show)
        super.handleLoading(show)
    }

    override fun initViews() {
        super.initViews()
        // This is the same activity lifecycle that gates barcode collection in onCreate.
        bindLifecycleForScan(lifecycle)

        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        // Assigning the adapter here triggers its lazy construction.
        binding.itemsRv.adapter = taskAdapter

        // The when block has no else branch, so an id that matches no FooterButtonType is silently
        // ignored.
        binding.footerView.setOnBtnClickListener { button ->
            when (button) {
                FooterButtonType.SCAN.id -> postEvent(NewPlanogramUIEvent.Scan)
                FooterButtonType.PRINT.id -> postEvent(NewPlanogramUIEvent.Print)
                FooterButtonType.PAUSE.id -> postEvent(NewPlanogramUIEvent.Pause)
                FooterButtonType.RESUME.id -> postEvent(NewPlanogramUIEvent.Resume)
                FooterButtonType.REASSIGN.id -> postEvent(NewPlanogramUIEvent.Reassign)
                FooterButtonType.COMPLETE.id -> postEvent(NewPlanogramUIEvent.Complete)
                FooterButtonType.BRING_BACK.id -> postEvent(NewPlanogramUIEvent.BringBack)
                FooterButtonType.CHANGE_PRINTER.id -> postEvent(NewPlanogramUIEvent.ChangeLayoutSettings)
                FooterButtonType.START.id -> postEvent(NewPlanogramUIEvent.Start)
                FooterButtonType.REJECT.id -> postEvent(NewPlanogramUIEvent.Reject)
            }
        }

        // Only the actions "open" and "print" are handled, and any other value does nothing.
        // Bundle.getInt returns 0 when attachment_id is absent, so a missing id arrives as
        // attachment 0.
        supportFragmentManager.setFragmentResultListener("result", this) { _, result ->
            val action = result.getString("result_action")
            val attachmentId = result.getInt("attachment_id")

            if (action == "open") {
                postEvent(NewPlanogramUIEvent.OpenPlanogram(attachmentId))
            } else if (action == "print") {
                val printerName = result.getString("printer_name")
                // A print result without printer_name is dropped, so no print event is posted.
                if (printerName != null) {
                    postEvent(NewPlanogramUIEvent.PrintPlanogram(attachmentId, printerName))
                }
            }
        }
        // If the bundle lacks the layout key, getParcelable returns null, and SelectedLayout is
        // posted with null.
        supportFragmentManager.setFragmentResultListener("PrintSettingsBottomSheetResult", this) { _, bundle ->
            postEvent(
                NewPlanogramUIEvent.SelectedLayout(
                    bundle.getParcelable<Layout>("SelectedLayoutPrintSettingsBottomSheetResult")
                )
            )
        }
    }

    /**
     * Each field is applied only when it is non-null, so a partial state leaves the other views as
     * they were.
     */
    override fun handleUiData(data: NewPlanogramUIState) {
        data.taskName?.let { binding.toolbar.title = it }
        data.headerData?.let {
            binding.toolbar.showIcon(it) { id ->
                router.openEmployee(this, id)
            }
            binding.headerView.setup(it)
        }
        data.items?.let {
            // Only the first highlighted product is used. If none is highlighted, find returns
            // null and indexOf gives -1, which skips the scroll below.
            val itemForHighlight = it.find { item -> item is NewPlanogramProductViewItem && item.isHighlight }
            val highlightItemPosition = it.indexOf(itemForHighlight)
            // toList hands the adapter its own copy of the list, not the state's list.
            taskAdapter.setItems(it.toList())
            if (highlightItemPosition != -1) {
                // Scroll to the highlighted product unless it is already fully visible
                (binding.itemsRv.layoutManager as LinearLayoutManager).run {
                    val first = findFirstCompletelyVisibleItemPosition()
                    val last = findLastCompletelyVisibleItemPosition()
                    // Example: if positions 3 to 7 are fully visible, a highlight at 10 scrolls
                    // but a highlight at 5 does not. If nothing is fully visible, both calls
                    // return -1, and 10 > -1 forces a scroll.
                    if (first > highlightItemPosition || highlightItemPosition > last) {
                        // The scroll is posted to a later main-loop turn so that it follows the
                        // list update just submitted.
                        Handler(Looper.getMainLooper()).post { binding.itemsRv.smoothScrollToPosition(highlightItemPosition) }
                    }
                }
            }
        }
        data.footerData?.let {
            binding.footerView.setup(it)
        }
        // Any non-null value starts the check. Every later state that still carries the value
        // starts the check again.
        if (data.showRequestStoragePermission != null) {
            checkStoragePermission()
        }
    }

    /**
     * A true result from the reassign screen closes this task screen. False leaves the screen
     * open.
     */
    private val openReassign = registerForActivityResult(router.contractReassign()) {
        if (it) {
            finish()
        }
    }

    /**
     * Only the first scanned barcode is used. A null or empty result posts nothing.
     */
    private val openScan = registerForActivityResult(router.contractScan()) {
        if (it != null) {
            if (it.isNotEmpty()) {
                postEvent(NewPlanogramUIEvent.ScanResult(it.first()))
            }
        }
    }

    /**
     * The print screen's result is ignored.
     */
    private val openPrintPriceTag = registerForActivityResult(router.contractPrintPriceTag()) {}

    /**
     * Photos are copied into a list before posting. A null or empty result posts nothing.
     */
    private val openTakeMultiPhoto = registerForActivityResult(router.contractTakePhotoScreen()) {
        if (it != null && it.isNotEmpty())
            postEvent(NewPlanogramUIEvent.Photo(it.toList()))
    }

    private val requestPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) postEvent(NewPlanogramUIEvent.StoragePermissionGranted)
            else {
                // The dialog offers system app settings as the way to grant the permission by
                // hand.
                showPermissionDialog(
                    getPermissionsInfo(listOf(WRITE_EXTERNAL_STORAGE)),
                    getString(R.string.settings),
                    { router.openSystemAppSetting(this) }
                ) {
                    // The request is repeated only while the system may still ask; after a
                    // permanent denial it would be refused at once and this dialog would return.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, WRITE_EXTERNAL_STORAGE)) {
                        checkStoragePermission()
                    }
                }
            }
        }

    private fun checkStoragePermission() {
        // From API 30 (R) onward the permission is treated as granted at once, with no prompt.
        // Older versions go through requestPermission and its callback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) postEvent(NewPlanogramUIEvent.StoragePermissionGranted)
        else requestPermission.launch(WRITE_EXTERNAL_STORAGE)
    }

    override fun handleRouteEvent(event: NewPlanogramRouteEvent) {
        when (event) {
            is NewPlanogramRouteEvent.Finish -> {
                finish()
            }

            is NewPlanogramRouteEvent.Instruction -> {
                router.openInstruction(this, event.text)
            }

            is NewPlanogramRouteEvent.Reassign -> {
                // The result comes back in the openReassign callback, which may finish this
                // activity.
                openReassign.launch(event.taskId)
            }

            is NewPlanogramRouteEvent.Scan -> {
                // Camera or manual scanning allows every format in ScanUseCase.ALL_ALLOWABLE and
                // allows typed entry. The chosen code returns through openScan as a ScanResult,
                // the same event used for hardware scans.
                openScan.launch(
                    DefaultScannerActivityParameters(
                        barcodeFormats = ScanUseCase.ALL_ALLOWABLE.barcodeFormats,
                        topBarTitle = getString(R.string.hardware_scan_instruction),
                        isAvailableManualEnter = true,
                        manualEnterTitle = getString(R.string.enter_barcode_or_plu)
                    )
                )
            }

            is NewPlanogramRouteEvent.Print -> {
                openPrintPriceTag.launch(PrintPriceTagParameters(productPriceTags = event.priceTags))
            }

            is NewPlanogramRouteEvent.Gallery -> {
                router.openGallery(this, event.photoPaths, event.currentPosition)
            }

            is NewPlanogramRouteEvent.TakePhoto -> {
                // Captured photos return through openTakeMultiPhoto as a Photo event.
                openTakeMultiPhoto.launch(TakePhotoParameters(true))
            }

            is NewPlanogramRouteEvent.ShowMessage -> {
                showSimpleDialog(title = event.title, message = event.message)
            }

            is NewPlanogramRouteEvent.ShowScanQRCodeError -> {
                showSimpleDialog(message = getString(R.string.new_planogram_error_message))
            }

            is NewPlanogramRouteEvent.RejectDialog -> {
                // The text field shows four lines and accepts at most 1000 characters. The value
                // handed to onOkClicked is posted unchanged as RejectPlanogram, and cancel does
                // nothing.
                showInputDialog(
                    context = this,
                    title = getString(R.string.state_reason),
                    text = getString(R.string.reject_planogram_hint),
                    minLines = 4,
                    maxLines = 4,
                    maxLength = 1000,
                    okButtonText = getString(R.string.complete_task),
                    onOkClicked = { id -> postEvent(NewPlanogramUIEvent.RejectPlanogram(id)) },
                    cancelButtonText = getString(R.string.cancel),
                    onCancelClicked = {}
                )
            }

            is NewPlanogramRouteEvent.OpenFile -> {
                router.openFile(this, ViewFileParameters(event.path, event.contentType))
            }

            is NewPlanogramRouteEvent.ShowCheckPlanogram -> {
                // The empty trailing lambda passed to show means nothing is done here with the
                // sheet's outcome.
                CheckPlanogramBottomSheet.newInstance(event.data).show(supportFragmentManager) {}
            }

            is NewPlanogramRouteEvent.ShowPrintPlanogram -> {
                // An "open" or "print" choice can only re-enter this activity through the "result"
                // fragment listener registered in initViews.
                PrintAttachmentBottomSheet.newInstance(event.data).show(supportFragmentManager) {}
            }

            is NewPlanogramRouteEvent.ShowLayoutSettings -> {
                // The event's type and current layout are passed to the sheet. The
                // PrintSettingsBottomSheetResult listener in initViews is the only path back into
                // the view model for a selected layout.
                PrintSettingsBottomSheet.newInstance(
                    type = event.type,
                    selectedLayout = event.selectedLayout
                ).show(supportFragmentManager) {}
            }
        }
    }

    /**
     * Called from initViews, so scanner binding happens once the views are set up.
     */
    override fun bindLifecycleForScan(lifecycle: Lifecycle) {
        hardwareScanDelegate.bindLifecycleForScan(lifecycle)
    }

    /**
     * Reached through handleLoading on every loading change.
     */
    override fun interceptLoadingForScan(show: Boolean) {
        hardwareScanDelegate.interceptLoadingForScan(show)
    }

    override fun subscribeOnBarcode(): Flow<UiBarcode> {
        // Supplies the barcode flow collected in onCreate.
        return hardwareScanDelegate.subscribeOnBarcode()
    }
}
