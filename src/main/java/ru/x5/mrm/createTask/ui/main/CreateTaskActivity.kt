/*
 * Runs the task-creation screen: it renders a form as a list, turns every user action into a
 * CreateTaskUIEvent posted to CreateTaskViewModel, and redraws from the CreateTaskUIState it
 * receives back. Navigation requests arrive as CreateTaskRouteEvent in handleRouteEvent, which
 * opens scanners, pickers, file and photo screens, and bottom sheets. Their results come back
 * through activity-result callbacks, fragment-result listeners or dismiss callbacks, and each
 * result is posted as a further event, so the view model stays the single owner of form state.
 * Hardware barcode reads enter through the delegated scan flow collected in onCreate, and on first
 * show the screen posts Init followed by Load.
 */
package ru.x5.mrm.createTask.ui.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointForward
import java.util.Date
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ru.x5.mrm.base.BaseActivity
import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.core.AppRouter
import ru.x5.mrm.core.adapter.diff.DiffAdapter
import ru.x5.mrm.core.adapter.titleAdapterDelegate
import ru.x5.mrm.core.bottomSheet.SingleChoiceBottomSheetV1
import ru.x5.mrm.core.ktx.getFileInfo
import ru.x5.mrm.core.ktx.hideKeyboard
import ru.x5.mrm.core.ktx.inUTC
import ru.x5.mrm.core.ktx.showDatePicker
import ru.x5.mrm.core.ktx.showSimpleDialog
import ru.x5.mrm.core.ktx.showSnackBar
import ru.x5.mrm.core.ktx.showTimePicker
import ru.x5.mrm.core.ktx.showToast
import ru.x5.mrm.core.model.FileInfo
import ru.x5.mrm.core.model.TakePhotoParameters
import ru.x5.mrm.createTask.databinding.CreateTaskActivityBinding
import ru.x5.mrm.createTask.domain.model.AttachmentWrapper
import ru.x5.mrm.createTask.ui.attachments.AttachmentsBottomSheet
import ru.x5.mrm.createTask.ui.bottomSheet.EmployeeDepartmentBottomSheet
import ru.x5.mrm.createTask.ui.main.model.CreateTaskRouteEvent
import ru.x5.mrm.createTask.ui.main.model.CreateTaskUIEvent
import ru.x5.mrm.createTask.ui.main.model.CreateTaskUIState
import ru.x5.mrm.createTask.ui.main.model.FooterButtonType
import ru.x5.mrm.createTask.ui.product.ProductListBottomSheet
import ru.x5.mrm.delegates.v1.createTask.dateTimeChoiceDelegate
import ru.x5.mrm.delegates.v1.createTask.twinClickableTextWithValueDelegate
import ru.x5.mrm.delegates.v1.createTask.chips.chipsAdapterDelegate
import ru.x5.mrm.delegates.v1.inputText.clickableTextItemDelegate
import ru.x5.mrm.delegates.v1.inputText.inputTextItemDelegate
import ru.x5.mrm.delegates.v1.priority.priorityDelegate
import ru.x5.mrm.resources.R
import ru.x5.una.features.scan.common.ui.screen.DefaultScannerActivityParameters
import ru.x5.una.features.scan.common.ui.screen.ScanUseCase
import ru.x5.una.features.scan.hardware.old.delegate.HardwareScanDelegate
import ru.x5.una.features.scan.hardware.old.delegate.HardwareScanDelegateImpl

/**
 * The HardwareScanDelegate interface is implemented by delegation to a fresh
 * HardwareScanDelegateImpl, which supplies subscribeOnBarcode, bindLifecycleForScan and
 * interceptLoadingForScan used below.
 */
class CreateTaskActivity :
    BaseActivity<CreateTaskUIEvent, CreateTaskUIState, CreateTaskRouteEvent, CreateTaskActivityBinding>(),
    HardwareScanDelegate by HardwareScanDelegateImpl() {

    /**
     * Koin resolves this on first access, and that access already happens during construction
     * because the openScanner and openTakePhoto initializers read it, so the dependency must be
     * resolvable before the activity is created.
     */
    private val router: AppRouter by inject()

    /**
     * The adapter is built lazily on first use in initViews, where binding exists. Each delegate
     * handles one list item type and only maps that item's callbacks to events; the items
     * themselves come from handleUiData.
     */
    private val adapter: DiffAdapter by lazy {
        DiffAdapter(
            inputTextItemDelegate { id, text ->
                postEvent(CreateTaskUIEvent.ChangeText(id, text))
            },
            clickableTextItemDelegate { id ->
                clearFocusAndHideKeyboard()
                // Only the "employeeDepartmentId" item posts an event; a click on any other
                // clickable text item still drops focus and hides the keyboard but posts nothing.
                when (id) {
                    "employeeDepartmentId" -> {
                        postEvent(CreateTaskUIEvent.EmployeeDepartmentClicked)
                    }
                }
            },
            chipsAdapterDelegate { id, isSelected ->
                when (id) {
                    // Chip ids other than the two matched here are ignored, and isSelected is
                    // passed on unchanged so the view model decides the new requirement state.
                    163 -> postEvent(CreateTaskUIEvent.PhotoRequirementClicked(isSelected))
                    164 -> postEvent(
                        CreateTaskUIEvent.AgreementRequirementClicked(
                            isSelected
                        )
                    )
                }
            },
            priorityDelegate(
                onClick = {
                    postEvent(CreateTaskUIEvent.PrioritySelected(priority = it))
                }
            ),
            dateTimeChoiceDelegate(
                onDateClick = {
                    clearFocusAndHideKeyboard()
                    postEvent(CreateTaskUIEvent.DateClick(dateTimeChoiceItemId = it))
                },
                onTimeClick = {
                    clearFocusAndHideKeyboard()
                    postEvent(CreateTaskUIEvent.TimeClick(dateTimeChoiceItemId = it))
                }
            ),
            titleAdapterDelegate(),
            twinClickableTextWithValueDelegate(
                onLeftClick = { postEvent(CreateTaskUIEvent.ShowAttachmentsClicked) },
                onRightClick = { postEvent(CreateTaskUIEvent.ShowProductListClicked) }
            )
        )
    }

    /**
     * Moving focus to the root takes it away from any edited input field before the keyboard is
     * hidden; the click handlers call this before posting events that open pickers or sheets.
     */
    private fun clearFocusAndHideKeyboard() {
        binding.root.requestFocus()
        binding.root.hideKeyboard()
    }

    /**
     * Launchers are registered as field initializers because registerForActivityResult must run
     * before the activity reaches STARTED. A null or empty scan result posts nothing, and the
     * returned array is copied into a list.
     */
    private val openScanner = registerForActivityResult(
        router.contractScan()
    ) { plu ->
        if (!plu.isNullOrEmpty()) postEvent(CreateTaskUIEvent.ScannedPluList(plu.toList()))
    }

    /**
     * Only the first returned photo path is used; any further paths in the result are dropped.
     */
    private val openTakePhoto = registerForActivityResult(
        router.contractTakePhotoScreen()
    ) { photoPath ->
        if (!photoPath.isNullOrEmpty()) postEvent(CreateTaskUIEvent.AddPhotoListItem(photoPath.first()))
    }

    private val openFilePicker = registerForActivityResult(
        ActivityResultContracts.GetContent()
    ) { fileUri ->
        if (fileUri != null) {
            // getFileInfo may yield null for the picked Uri, and in that case the pick is silently
            // ignored.
            applicationContext?.getFileInfo(fileUri)?.also {
                postEvent(CreateTaskUIEvent.AddFileListItem(fileInfo = it))
            }
        }
    }


    companion object {
        /**
         * The intent carries no extras, so the screen always starts from an empty form and fills
         * itself through Init and Load.
         */
        fun getIntent(context: Context): Intent {
            return Intent(context, CreateTaskActivity::class.java)
        }
    }

    override fun setViewModel(): BaseViewModel<CreateTaskUIEvent, CreateTaskUIState, CreateTaskRouteEvent, *> =
        getViewModel<CreateTaskViewModel>()

    override fun setViewBinding() =
        CreateTaskActivityBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // flowWithLifecycle suspends barcode collection while the activity is below STARTED and
        // restarts it when it returns. An exception goes to handleError and ends this collection
        // for the rest of the activity's life. Each barcode is wrapped as a one-element list, so
        // it reaches the view model through the same event as camera scanner results.
        lifecycleScope.launch {
            subscribeOnBarcode()
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .catch { handleError(it) }
                .collect { postEvent(CreateTaskUIEvent.ScannedPluList(listOf(it))) }
        }
    }

    override fun initViews() {
        super.initViews()
        // This ties the scan delegate to the activity lifecycle.
        bindLifecycleForScan(lifecycle)
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        binding.itemsRv.adapter = adapter

        // Returning true marks the menu click as consumed; unknown items return false so other
        // handlers can still process them.
        binding.toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.add_attachment -> {
                    clearFocusAndHideKeyboard()
                    postEvent(CreateTaskUIEvent.AddAttachmentClick)
                    true
                }

                R.id.add_plu -> {
                    clearFocusAndHideKeyboard()
                    postEvent(CreateTaskUIEvent.AddPluClick)
                    true
                }

                else -> {false}
            }
        }

        // Only the CREATE footer button is handled; any other button id is ignored.
        binding.footerView.setOnBtnClickListener { id ->
            when (id) {
                FooterButtonType.CREATE.id -> {
                    clearFocusAndHideKeyboard()
                    postEvent(CreateTaskUIEvent.Create)
                }
            }
        }
        // Each listener is registered with this activity as lifecycle owner, so it is dropped on
        // destroy and only delivers results while the activity is at least STARTED.
        setFragmentResultListeners()

    }

    /**
     * Сет лисенеров в Нижних шитах
     *- AttachmentsBottomSheet
     *- ProductListBottomSheet
     *- EmployeeDepartmentBottomSheet
     *- список типов вертащих дейтсвий
     */
    private fun setFragmentResultListeners() {
        //ProductListBottomSheet
        supportFragmentManager.setFragmentResultListener(
            "product_list_result_key",
            this,
            { _, result ->
                postEvent(
                    CreateTaskUIEvent.ProductListChanged(
                        result.getParcelableArrayList("product_list_data")
                            ?: return@setFragmentResultListener
                    )
                )
            }
        )
        //AttachmentsBottomSheet
        supportFragmentManager.setFragmentResultListener(
            "attachments_result_key",
            this,
            { _, result
                ->
                val photos = result.getStringArrayList("photo_data")
                // Either bundle entry may be missing; AttachmentsChanged receives both values as
                // they are, nulls included.
                val files = result.getParcelableArrayList<AttachmentWrapper>("attachments_data")

                // The event is skipped only when both lists are absent, so a sheet returning just
                // photos or just files still updates the form.
                if (photos != null || files != null) {
                    postEvent(
                        CreateTaskUIEvent.AttachmentsChanged(
                            photos = photos,
                            attachments = files
                        )
                    )
                }
            }
        )
        //EmployeeDepartmentBottomSheet
        supportFragmentManager.setFragmentResultListener(
            "EmployeeDepartmentBottomSheetResult",
            this,
            { _, result
                ->
                val employees = result.getIntArray("resultEmployee")
                // A non-empty employee selection wins over departments. For example, employees [5]
                // with departments [2] posts only EmployeesSelected([5]), while both empty or
                // missing posts nothing.
                val departments = result.getIntArray("resultDepartment")
                if (employees != null && employees.isNotEmpty())
                    postEvent(CreateTaskUIEvent.EmployeesSelected(employees.toList()))
                else if (departments != null && departments.isNotEmpty())
                    postEvent(CreateTaskUIEvent.DepartmentsSelected(departments.toList()))
            }
        )
        //Список типов вертащих дейтсвий
        supportFragmentManager.setFragmentResultListener(
            "result",
            this,
            { _, result
                ->
                postEvent(CreateTaskUIEvent.AddAttachmentSelected(result.getInt("selected")))
            }
        )

    }

    /**
     * onShow posts ShowScreen on each show, while onFirstShow below adds Init and then Load once;
     * the view model receives them in the order posted.
     */
    override fun onShow() {
        postEvent(CreateTaskUIEvent.ShowScreen)
    }

    override fun handleLoading(show: Boolean) {
        // The scan delegate sees the loading flag before the base class shows or hides its
        // progress.
        interceptLoadingForScan(show)
        super.handleLoading(show)
    }

    override fun onFirstShow() {
        super.onFirstShow()
        postEvent(CreateTaskUIEvent.Init)
        postEvent(CreateTaskUIEvent.Load)
    }

    override fun handleUiData(data: CreateTaskUIState) {
        // A null field leaves the current list or footer untouched, so a state can refresh one
        // part without clearing the other.
        data.items?.let { adapter.setItems(it) }
        data.footerButtons?.let { binding.footerView.setup(footerButtons = it) }

    }

    override fun handleRouteEvent(event: CreateTaskRouteEvent) {
        when (event) {
            is CreateTaskRouteEvent.Done -> {
                // A successful create shows a confirmation toast and closes the screen, dropping
                // the form.
                showToast(getString(R.string.manual_task_created_and_assigned))
                finish()
            }

            is CreateTaskRouteEvent.Scan -> {
                // Scanned codes come back through the openScanner callback as ScannedPluList, the
                // same event the hardware scanner produces.
                openScanner.launch(
                    DefaultScannerActivityParameters(
                        true,
                        ScanUseCase.PRODUCT_OR_PRICE_TAG.barcodeFormats,
                        title = getString(R.string.hardware_scan_instruction),
                    )
                )
            }

            is CreateTaskRouteEvent.ShowAddAttachmentBottomSheet -> {
                SingleChoiceBottomSheetV1.newInstance(event.dialogData)
                    .show(supportFragmentManager)
            }

            is CreateTaskRouteEvent.OpenAddFile -> {
                openFilePicker.launch("*/*")
            }

            is CreateTaskRouteEvent.OpenAddPhoto -> {
                openTakePhoto.launch(TakePhotoParameters())
            }

            is CreateTaskRouteEvent.ShowAttachmentsBottomSheet -> {
                // The sheet is not shown when both lists are null. Edits come back through the
                // "attachments_result_key" listener, and dismissal separately posts
                // AttachmentsBottomSheetClosed.
                if (event.photos != null || event.attachments != null) {
                    AttachmentsBottomSheet.newInstance(
                        photos = event.photos,
                        attachments = event.attachments,
                    ).show(supportFragmentManager) {
                        postEvent(CreateTaskUIEvent.AttachmentsBottomSheetClosed)
                    }
                }
            }

            is CreateTaskRouteEvent.ShowProductList -> {
                // List edits return through the "product_list_result_key" listener, and closing
                // the sheet separately posts ProductListClosed.
                ProductListBottomSheet.newInstance(
                    data = event.productList
                ).show(supportFragmentManager) {
                    postEvent(CreateTaskUIEvent.ProductListClosed)
                }
            }


            is CreateTaskRouteEvent.ShowScannedProductsError -> {
                showSimpleDialog(message = event.message)
            }

            is CreateTaskRouteEvent.ShowDatePicker -> {
                // pair.first is the date item id echoed back in DateSelected and DatePickerCancel;
                // pair.second is its current date. The constraints open the calendar on that
                // date's month and, through DateValidatorPointForward.now(), allow only days from
                // now on.
                val date = event.pair.second.inUTC()
                date.showDatePicker(
                    fragmentManager = supportFragmentManager,
                    dateSelected = { selection ->
                        postEvent(
                            CreateTaskUIEvent.DateSelected(
                                dateTimeChoiceItemId = event.pair.first,
                                date = selection
                            )
                        )
                    },
                    cancel = { postEvent(CreateTaskUIEvent.DatePickerCancel(event.pair.first)) },
                    title = getString(R.string.choose_day),
                    calendarConstraints = CalendarConstraints.Builder()
                        .setStart(Date().time)
                        .setOpenAt(event.pair.second.inUTC().time)
                        .setValidator(DateValidatorPointForward.now())
                        .build()
                )
            }

            is CreateTaskRouteEvent.ShowTimePicker -> {
                // pair.second holds the preset (hour, minute); the chosen values go back together
                // with the item id in pair.first.
                showTimePicker(
                    hour = event.pair.second.first,
                    minute = event.pair.second.second,
                    onTimeSelected = { hour, minute ->
                        postEvent(
                            CreateTaskUIEvent.TimeSelected(
                                dateTimeChoiceItemId = event.pair.first,
                                hourOfDay = hour,
                                minute = minute
                            )
                        )
                    },
                    onCancel = { postEvent(CreateTaskUIEvent.TimePickerCanceled(event.pair.first)) }
                )
            }

            is CreateTaskRouteEvent.ShowEmployeeDepartmentBottomSheet -> {
                // The sheet is shown 100 ms after the event on the main looper rather than
                // immediately. Selections arrive through the "EmployeeDepartmentBottomSheetResult"
                // listener, and closing it posts EmployeeDepartmentBottomSheetClosed.
                Handler(Looper.getMainLooper()).postDelayed(
                    {
                        EmployeeDepartmentBottomSheet
                            .newInstance()
                            .show(supportFragmentManager,
                                dismissListener = { postEvent(CreateTaskUIEvent.EmployeeDepartmentBottomSheetClosed) }
                            )
                    },
                    100
                )
            }

            is CreateTaskRouteEvent.ShowSnackBar -> {
                // An empty actionText is passed with the message.
                showSnackBar(
                    message = event.message,
                    actionText = ""
                )
            }


        }
    }

}
