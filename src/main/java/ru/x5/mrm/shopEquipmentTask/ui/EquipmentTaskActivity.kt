/*
 * Screen for one equipment task. It turns taps on list items, footer buttons and the toolbar menu,
 * hardware scans and results from launched screens into EquipmentTaskUIEvent objects posted to the
 * view model. It applies the EquipmentTaskUIState and EquipmentTaskRouteEvent values sent back.
 * Input goes through postEvent to the view model. What comes back is either rendered by
 * handleUiData or turned into navigation, dialogs and launcher calls by handleRouteEvent. The task
 * id is read from the intent extras on first show and sent as Load. Every activity result launcher
 * is registered as a field, because AndroidX requires registration before the activity is started.
 */
package ru.x5.mrm.shopEquipmentTask.ui

import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ru.x5.mrm.base.BaseActivity
import ru.x5.mrm.core.AppRouter
import ru.x5.mrm.core.adapter.addPhotoItemAdapterDelegate
import ru.x5.mrm.core.adapter.emptyDataAdapterDelegate
import ru.x5.mrm.core.adapter.separatorAdapterDelegate
import ru.x5.mrm.core.adapter.taskStatusItemAdapterDelegate
import ru.x5.mrm.core.adapter.textAdapterDelegate
import ru.x5.mrm.core.adapter.diff.DiffAdapter
import ru.x5.mrm.core.adapter.localDelegates.equipmentTask.equipmentAlarmMessageDelegate
import ru.x5.mrm.core.adapter.localDelegates.equipmentTask.equipmentTaskDescriptionItemDelegate
import ru.x5.mrm.core.adapter.localDelegates.equipmentTask.equipmentTaskItemDelegate
import ru.x5.mrm.core.ktx.showConfirmationDialog
import ru.x5.mrm.core.ktx.showSimpleDialog
import ru.x5.mrm.core.model.PrintPriceTagParameters
import ru.x5.mrm.core.model.TakePhotoParameters
import ru.x5.mrm.printPriceTag.settings.ui.PrintSettingsBottomSheet
import ru.x5.mrm.printPriceTag.settings.ui.model.Layout
import ru.x5.mrm.shopEquipmentTask.ui.detailBottomSheet.EquipmentDetailBottomSheet
import ru.x5.mrm.shopEquipmentTask.ui.model.EquipmentItemState
import ru.x5.mrm.shopEquipmentTask.ui.model.EquipmentTaskRouteEvent
import ru.x5.mrm.shopEquipmentTask.ui.model.EquipmentTaskUIEvent
import ru.x5.mrm.shopEquipmentTask.ui.model.EquipmentTaskUIState
import ru.x5.mrm.shopEquipmentTask.ui.model.FooterButtonType
import ru.x5.mrm.task.shopEquipmentTask.R
import ru.x5.mrm.task.shopEquipmentTask.databinding.ActivityEquipmentTaskBinding
import ru.x5.una.features.scan.common.ui.screen.DefaultScannerActivityParameters
import ru.x5.una.features.scan.common.ui.screen.ScanUseCase
import ru.x5.una.features.scan.hardware.old.delegate.HardwareScanDelegate
import ru.x5.una.features.scan.hardware.old.delegate.HardwareScanDelegateImpl

/**
 * Hardware scanner behaviour is delegated to a HardwareScanDelegateImpl created together with each
 * activity instance.
 */
class EquipmentTaskActivity :
    BaseActivity<EquipmentTaskUIEvent, EquipmentTaskUIState, EquipmentTaskRouteEvent, ActivityEquipmentTaskBinding>(),
    HardwareScanDelegate by HardwareScanDelegateImpl() {

    /**
     * The Koin inject delegate resolves on first access. The launcher fields below read router
     * while the activity is being constructed, so Koin must already be started by then.
     */
    private val router: AppRouter by inject()

    /**
     * The adapter is lazy, so it is built when initViews first assigns it to the RecyclerView.
     * Each delegate renders one kind of list item, and its callbacks only post events; no click is
     * handled locally.
     */
    private val itemsAdapter: DiffAdapter by lazy {
        DiffAdapter(
            separatorAdapterDelegate(),
            equipmentTaskDescriptionItemDelegate(
                photoClicked = { postEvent(EquipmentTaskUIEvent.PhotoDescription(it)) },
                printPassportClicked = { postEvent(EquipmentTaskUIEvent.PrintPassport) },
                printerSettingsClicked = { postEvent(EquipmentTaskUIEvent.PrinterSettings) }
            ),
            addPhotoItemAdapterDelegate(
                addPhotoClick = { postEvent(EquipmentTaskUIEvent.MakePhoto) },
                photoClick = { postEvent(EquipmentTaskUIEvent.PhotoClick(it)) },
                photoDeleteClick = { postEvent(EquipmentTaskUIEvent.PhotoDeleteClick(it)) }
            ),
            equipmentTaskItemDelegate { id, buttonId ->
                when (buttonId.toInt().let { EquipmentItemState.of(it) }) {
                    // The numeric button id is mapped through EquipmentItemState.of. This when is
                    // a statement, so any state other than these two posts nothing.
                    EquipmentItemState.NO_PRODUCT -> postEvent(EquipmentTaskUIEvent.NoProduct(id))
                    EquipmentItemState.NO_PRICE_TAG -> postEvent(EquipmentTaskUIEvent.NoPriceTag(id))
                }
            },
            taskStatusItemAdapterDelegate { postEvent(EquipmentTaskUIEvent.Instruction(it)) },
            equipmentAlarmMessageDelegate(),
            emptyDataAdapterDelegate(),
            textAdapterDelegate()
        )
    }

    /**
     * A true result means the task was reassigned, so this screen closes. False or a cancelled
     * launch keeps it open.
     */
    private val openReassign = registerForActivityResult(router.contractReassign()) {
        if (it) finish()
    }

    /**
     * A null or empty result is ignored. Otherwise the codes are copied into a list and sent as
     * ScanList, the same event that hardware scans produce.
     */
    private val openScanner =
        registerForActivityResult(router.contractScan()) {
            if (!it.isNullOrEmpty())
                postEvent(EquipmentTaskUIEvent.ScanList(it.toList()))
        }

    // The print result is not used
    private val openPrintPriceTag = registerForActivityResult(router.contractPrintPriceTag()) {
    }

    /**
     * Every returned photo path is posted, matching the multi-photo parameters used when MakePhoto
     * is launched.
     */
    private val openTakeMultiPhoto =
        registerForActivityResult(router.contractTakePhotoScreen()) {
            if (!it.isNullOrEmpty())
                postEvent(EquipmentTaskUIEvent.Photo(it.toList()))
        }

    /**
     * This is a separate launcher because its result is handled differently. Only the first path
     * is used, since MakePhotoNotInStock asks for a single photo.
     */
    private val openTakePhotoNotInStock =
        registerForActivityResult(router.contractTakePhotoScreen()) {
            if (!it.isNullOrEmpty())
                postEvent(EquipmentTaskUIEvent.PhotoNotInStock(it.first()))
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // flowWithLifecycle collects barcodes only while the activity is at least STARTED, and
        // restarts collection when it returns there. An upstream error goes to handleError and
        // ends this collection. Each barcode is wrapped in a one-element list so it reaches the
        // view model as the same ScanList event as camera results.
        lifecycleScope.launch {
            subscribeOnBarcode()
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .catch { handleError(it) }
                .collect { postEvent(EquipmentTaskUIEvent.ScanList(arrayListOf(it))) }
        }
    }

    override fun setViewModel() = getViewModel<EquipmentTaskViewModel>()

    override fun setViewBinding() = ActivityEquipmentTaskBinding.inflate(layoutInflater)

    override fun initViews() {
        super.initViews()
        // Ties the scanner delegate to this activity's lifecycle, so hardware scanning follows the
        // screen's start and stop.
        bindLifecycleForScan(lifecycle)
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        binding.itemsRv.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = itemsAdapter
        }
        setupInfoButton()
        binding.toolbar.inflateMenu(R.menu.task_info_menu)
        // The clicked button id is mapped through FooterButtonType.of. PHOTO_DTO posts the same
        // MakePhoto event as the add-photo tile in the list.
        binding.footerView.setOnBtnClickListener {
            when (FooterButtonType.of(it)) {
                FooterButtonType.START -> postEvent(EquipmentTaskUIEvent.Start)
                FooterButtonType.COMPLETE -> postEvent(EquipmentTaskUIEvent.Complete)
                FooterButtonType.SCAN -> postEvent(EquipmentTaskUIEvent.Scan)
                FooterButtonType.PRINT_TAGS -> postEvent(EquipmentTaskUIEvent.PrintTags)
                FooterButtonType.REASSIGN -> postEvent(EquipmentTaskUIEvent.Reassign)
                FooterButtonType.CHANGE_PRINT_LAYOUT -> postEvent(EquipmentTaskUIEvent.ChangePrinterSettings)
                FooterButtonType.CHECKED_NOT_IN_STOCK -> postEvent(EquipmentTaskUIEvent.CheckedNotInStock)
                FooterButtonType.CHECKED_INVALID_DTO -> postEvent(EquipmentTaskUIEvent.CheckedInvalidDto)
                FooterButtonType.CANCEL_STATUS_DTO -> postEvent(EquipmentTaskUIEvent.CancelStatusDto)
                FooterButtonType.PHOTO_DTO -> postEvent(EquipmentTaskUIEvent.MakePhoto)
                FooterButtonType.BRING_BACK -> postEvent(EquipmentTaskUIEvent.BringBack)
                FooterButtonType.CANT_EXPOSE_DTO -> postEvent(EquipmentTaskUIEvent.CantExposeDto)
            }
        }
        // The request key must match the key PrintSettingsBottomSheet sets its result under. With
        // this activity as lifecycle owner, results are delivered only while it is started.
        // Bundle.getParcelable returns null when the layout key is absent, so SelectedLayout may
        // carry null.
        supportFragmentManager.setFragmentResultListener(
            "PrintSettingsBottomSheetResult",
            this
        ) { _, result ->
            postEvent(EquipmentTaskUIEvent.SelectedLayout(result.getParcelable<Layout>("SelectedLayoutPrintSettingsBottomSheetResult")))
        }
    }

    private fun setupInfoButton() {
        binding.toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                // Returning true consumes the click. Other menu ids return false and fall through
                // to default handling.
                R.id.info_item -> {
                    postEvent(EquipmentTaskUIEvent.OpenDetail)
                    true
                }

                else -> false
            }
        }
    }

    /**
     * Load is posted only when the intent has extras. If the id key is missing, an empty string is
     * sent as the task id.
     */
    override fun onFirstShow() {
        super.onFirstShow()
        intent.extras?.let {
            val equipmentTaskId = it.getString(EQUIPMENT_TASK_ID_KEY, "")
            postEvent(EquipmentTaskUIEvent.Load(equipmentTaskId))
        }
    }

    override fun handleLoading(show: Boolean) {
        // The scanner delegate is told about the loading state before the base class shows or
        // hides its loading UI.
        interceptLoadingForScan(show)
        super.handleLoading(show)
    }

    /**
     * Each state field is optional, and null leaves that part of the screen as it is, so a state
     * can update only some parts. Items are set before the highlight is applied, so the scroll
     * position refers to the new list.
     */
    override fun handleUiData(data: EquipmentTaskUIState) {
        data.title?.let {
            binding.toolbar.title = it
        }
        data.items?.let {
            itemsAdapter.setItems(it)
        }
        data.footerData?.let {
            binding.footerView.setup(it)
        }
        data.headerData?.let {
            // Tapping the toolbar icon opens the employee screen with the id passed back by
            // showIcon.
            binding.toolbar.showIcon(it) { employeeId -> router.openEmployee(this, employeeId) }
            binding.headerView.setup(it)
        }
        data.highlightItemPosition?.let {
            highlightItem(it)
        }
    }

    /**
     * A passport scan takes a single code in a square frame, with no manual entry. A product scan
     * takes several codes and offers manual entry. Both accept all allowed formats.
     */
    override fun handleRouteEvent(event: EquipmentTaskRouteEvent) {
        // Reassign launches with the task id, and a successful result closes the screen through
        // openReassign. In the reassignment dialog the positive button is labelled Cancel and the
        // negative one Reassign. Only the negative action posts QuickReassignClick, carrying
        // event.onSuccess back to the view model. The print settings and detail sheets are shown
        // on supportFragmentManager. The print settings choice returns through the fragment result
        // listener set in initViews.
        when (event) {
            is EquipmentTaskRouteEvent.Finish -> finish()
            is EquipmentTaskRouteEvent.Reassign -> openReassign.launch(event.taskId)
            is EquipmentTaskRouteEvent.Scan -> openScanner.launch(DefaultScannerActivityParameters(
                isMultiScan = !event.isScanPassport,
                barcodeFormats = ScanUseCase.ALL_ALLOWABLE.barcodeFormats,
                description = if (event.isScanPassport)
                    getString(ru.x5.mrm.resources.R.string.scan_shop_equipment_passport)
                else
                    getString(ru.x5.mrm.resources.R.string.scan_product_barcode_or_mark),
                isAvailableManualEnter = !event.isScanPassport,
                manualEnterTitle = getString(ru.x5.mrm.resources.R.string.enter_barcode_or_plu),
                isSquareCapture = event.isScanPassport,
                isCloseIcon = false
            ))

            is EquipmentTaskRouteEvent.OpenPrintSettings -> PrintSettingsBottomSheet.newInstance(
                event.type,
                selectedLayout = event.selectedLayout
            ).show(
                supportFragmentManager
            )

            is EquipmentTaskRouteEvent.Print -> openPrintPriceTag.launch(
                PrintPriceTagParameters(event.productPriceTags)
            )

            is EquipmentTaskRouteEvent.Gallery -> router.openGallery(
                this,
                event.photoPaths,
                event.currentPosition
            )

            is EquipmentTaskRouteEvent.MakePhoto -> openTakeMultiPhoto.launch(TakePhotoParameters(isMultiPhoto = true))
            is EquipmentTaskRouteEvent.MakePhotoNotInStock -> openTakePhotoNotInStock.launch(
                TakePhotoParameters(isMultiPhoto = false)
            )

            is EquipmentTaskRouteEvent.Instruction -> router.openInstruction(
                this,
                event.instruction
            )

            is EquipmentTaskRouteEvent.OpenDetail -> EquipmentDetailBottomSheet.newInstance(
                event.equipmentDetail
            ).show(
                supportFragmentManager
            )

            is EquipmentTaskRouteEvent.ShowToastMessage -> Toast.makeText(
                this,
                event.message,
                Toast.LENGTH_LONG
            )
                .show()

            is EquipmentTaskRouteEvent.ShowMessage -> showSimpleDialog(event.title, event.message)
            is EquipmentTaskRouteEvent.ShowReassignmentMessage -> showConfirmationDialog(
                message = getString(ru.x5.mrm.resources.R.string.to_complete_this_task_reassign_it),
                positiveButtonText = getString(ru.x5.mrm.resources.R.string.cancel),
                negativeButtonText = getString(ru.x5.mrm.resources.R.string.reassign),
                negativeButtonAction = { postEvent(EquipmentTaskUIEvent.QuickReassignClick(event.onSuccess)) }
            )
        }
    }

    /**
     * Scrolls only when the target is not already fully visible. For example, with items 3 to 7
     * completely visible, position 5 does nothing and position 12 smooth-scrolls. If nothing is
     * completely visible, both finders return -1 and any real position scrolls.
     */
    private fun highlightItem(position: Int) {
        // -1 means nothing to highlight.
        if (position == -1) return
        // Relies on initViews having installed a LinearLayoutManager.
        val layoutManager = binding.itemsRv.layoutManager as LinearLayoutManager
        val firstPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
        val lastPosition = layoutManager.findLastCompletelyVisibleItemPosition()
        if (position in firstPosition..lastPosition) return
        // Posting defers the scroll until after the pending layout pass, so it targets the updated
        // list.
        binding.itemsRv.post { binding.itemsRv.smoothScrollToPosition(position) }
    }

    companion object {
        /**
         * Callers must put the task id as a String extra under this key. Without it, Load is sent
         * with an empty id.
         */
        const val EQUIPMENT_TASK_ID_KEY = "equipment_task_key"
    }

}
