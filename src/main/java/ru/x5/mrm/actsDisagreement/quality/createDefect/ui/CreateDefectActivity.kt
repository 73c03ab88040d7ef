/*
 * Hosts a form screen that creates or edits one record and relays every user action to a ViewModel
 * as a CreateDefectUIEvent. Callers build the launch Intent with getIntent, and onFirstShow turns
 * its extras into a single Load event. The ViewModel replies through two channels: UI state, which
 * handleUiData renders into the list adapter and footer button, and route events, which
 * handleRouteEvent turns into pickers, dialogs, sheets, other screens or finishing. Values picked
 * in pickers, sheets and fragment results all come back as ChangeText events, so the ViewModel
 * stays the only owner of the form data.
 */
package ru.x5.mrm.actsDisagreement.quality.createDefect.ui

import android.content.Context
import android.content.Intent
import androidx.activity.addCallback
import coil3.ImageLoader
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ru.x5.mrm.actsDisagreement.databinding.ActivityDefectListBinding
import ru.x5.mrm.actsDisagreement.quality.createDefect.ui.model.CreateDefectButtonType
import ru.x5.mrm.actsDisagreement.quality.createDefect.ui.model.CreateDefectRouteEvent
import ru.x5.mrm.actsDisagreement.quality.createDefect.ui.model.CreateDefectUIEvent
import ru.x5.mrm.actsDisagreement.quality.createDefect.ui.model.CreateDefectUIState
import ru.x5.mrm.base.BaseActivity
import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.core.AppRouter
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.adapter.diff.DiffAdapter
import ru.x5.mrm.core.adapter.layoutManager.AdapterItemProvider
import ru.x5.mrm.core.adapter.layoutManager.FormComponentLayoutManager
import ru.x5.mrm.core.adapter.separatorAdapterDelegate
import ru.x5.mrm.core.adapter.textAdapterDelegate
import ru.x5.mrm.core.adapter.textIconItemDelegate
import ru.x5.mrm.core.bottomSheet.SingleChoiceBottomSheetV1
import ru.x5.mrm.core.date.formatToString
import ru.x5.mrm.core.ktx.inUTC
import ru.x5.mrm.core.ktx.showConfirmationDialog
import ru.x5.mrm.core.ktx.showDatePicker
import ru.x5.mrm.core.ktx.showSimpleDialog
import ru.x5.mrm.core.ktx.showTimePicker
import ru.x5.mrm.core.ktx.showToast
import ru.x5.mrm.core.ktx.todayLocalTime
import ru.x5.mrm.core.ktx.inString
import ru.x5.mrm.core.model.TakePhotoParameters
import ru.x5.mrm.delegates.v1.attachment.addPhotoItemAdapterDelegateV1
import ru.x5.mrm.delegates.v1.inputText.inputTextItemDelegate
import ru.x5.mrm.delegates.v1.product.shortProductAdapterDelegate
import ru.x5.mrm.delegates.v1.progress.progressSizeBarAdapterDelegate
import ru.x5.mrm.delegates.v1.separator.titleSeparatorDelegate
import ru.x5.mrm.delegates.v1.text.fieldAdapterDelegate
import ru.x5.mrm.delegates.v1.text.fieldDropDownAdapterDelegate
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.mainLazy

internal class CreateDefectActivity :
    BaseActivity<CreateDefectUIEvent, CreateDefectUIState, CreateDefectRouteEvent, ActivityDefectListBinding>() {

    /**
     * Extra keys shared by getIntent and onFirstShow; a key changed in one place must change in
     * the other.
     */
    companion object {

        private const val CREATE_DEFECT_ID = "create_defect_id"
        private const val CREATE_DEFECT_ACT_ID = "create_defect_act_id"
        private const val CREATE_DEFECT_PRODUCT_ID = "create_defect_product_id"
        private const val CREATE_DEFECT_PALLET_NUMBER = "create_defect_pallet_number"

        /**
         * The id is nullable so that one entry point serves both new and existing records.
         */
        fun getIntent(
            context: Context,
            actId: Long,
            id: Long?,
            productId: Long,
            palletNumber: String
        ): Intent {
            return Intent(context, CreateDefectActivity::class.java).apply {
                // A null id is stored as a null value, and Bundle.getLong later reads it as 0, so
                // Load receives 0 for a new record.
                putExtra(CREATE_DEFECT_ID, id)
                putExtra(CREATE_DEFECT_ACT_ID, actId)
                putExtra(CREATE_DEFECT_PRODUCT_ID, productId)
                putExtra(CREATE_DEFECT_PALLET_NUMBER, palletNumber)
            }
        }
    }

    private val imageLoader: ImageLoader by inject()
    private val router: AppRouter by inject()

    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the activity starts; a failed or cancelled login posts nothing.
     */
    private val openGkAuth = registerForActivityResult(router.contractGKAuth()) { isSuccess ->
        if (isSuccess) {
            postEvent(CreateDefectUIEvent.GkAuthSuccess)
        }
    }

    /**
     * A null result, such as a cancelled capture, is ignored, so only a real photo list reaches
     * the ViewModel.
     */
    private val openTakePhoto =
        registerForActivityResult(router.contractTakePhotoScreen()) { photos ->
            photos?.let {
                postEvent(
                    CreateDefectUIEvent.AddPhotoListItem(
                        photoPaths = it.toList()
                    )
                )
            }
        }

    /**
     * Adapter built on first use with one delegate per row type the ViewModel may emit; a row type
     * without a matching delegate here cannot be shown.
     */
    private val itemsRvAdapter by mainLazy {
        DiffAdapter(
            progressSizeBarAdapterDelegate(),
            shortProductAdapterDelegate {},
            separatorAdapterDelegate(),
            textAdapterDelegate(),
            textIconItemDelegate(),
            inputTextItemDelegate(::onInputTextChanged),
            fieldAdapterDelegate(),
            titleSeparatorDelegate(),
            addPhotoItemAdapterDelegateV1(
                addPhotoClick = { postEvent(CreateDefectUIEvent.OpenMultiTakePhoto) },
                photoClick = { postEvent(CreateDefectUIEvent.ClickPhoto(it)) },
                photoDeleteClick = { postEvent(CreateDefectUIEvent.DeletePhoto(it)) },
                imageLoader = imageLoader
            ),
            fieldDropDownAdapterDelegate(
                itemClicked = { postEvent(CreateDefectUIEvent.OpenExtraData(it)) }
            )
        )
    }

    override fun setViewModel(): BaseViewModel<CreateDefectUIEvent, CreateDefectUIState, CreateDefectRouteEvent, *> {
        return getViewModel<CreateDefectViewModel>()
    }

    override fun setViewBinding(): ActivityDefectListBinding {
        return ActivityDefectListBinding.inflate(layoutInflater)
    }

    /**
     * The toolbar arrow and the system back button both route to onBackEvent, so the ViewModel
     * decides whether leaving needs confirmation.
     */
    override fun initViews() {
        super.initViews()

        binding.toolbar.setNavigationOnClickListener {
            onBackEvent()
        }
        // Bound to this activity's lifecycle, so the callback is dropped when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(this) { onBackEvent() }

        binding.defectListRv.run {
            layoutManager =
                FormComponentLayoutManager(
                    adapterItemProvider = object : AdapterItemProvider {
                        override fun getAdapterItem(position: Int): AdapterItem =
                            itemsRvAdapter.items[position]
                    },
                    context = context,
                )
            adapter = itemsRvAdapter
        }
        binding.buttonFooter.setOnBtnClickListener {
            // Footer clicks are mapped to a button type; adding a type requires a matching branch
            // here because the when is exhaustive.
            when (CreateDefectButtonType.of(it)) {
                CreateDefectButtonType.ADD_PHOTO -> {
                    postEvent(CreateDefectUIEvent.OpenMultiTakePhoto)
                }
                CreateDefectButtonType.SAVE -> {
                    postEvent(CreateDefectUIEvent.SaveOrUpdateDefect)
                }
            }
        }
        // Any fragment result under the "result" key is treated as a text change, and it is
        // dropped when it has no input name.
        supportFragmentManager.setFragmentResultListener("result", this) { _, bundle ->
            val inputTextName = bundle.getString("input_type_name")
            val selectedValue = bundle.getString("selected_value")
            onInputTextChanged(inputTextName, selectedValue)
        }
    }

    private fun onBackEvent() {
        postEvent(CreateDefectUIEvent.OnBackPressed)
    }

    override fun onFirstShow() {
        // Without extras no Load is posted and the screen stays empty; a missing pallet number
        // becomes an empty string.
        intent.extras?.let {
            val actId = it.getLong(CREATE_DEFECT_ACT_ID)
            val defectId = it.getLong(CREATE_DEFECT_ID)
            val productId = it.getLong(CREATE_DEFECT_PRODUCT_ID)
            val palletNumber = it.getString(CREATE_DEFECT_PALLET_NUMBER, "")

            postEvent(CreateDefectUIEvent.Load(actId, defectId, productId, palletNumber))
        }
    }

    /**
     * Null fields in the state leave the current list or footer untouched, so partial states do
     * not clear the screen.
     */
    override fun handleUiData(data: CreateDefectUIState) {
        data.items?.let { itemsRvAdapter.setItems(it) }
        data.footerButton?.let { binding.buttonFooter.setup(listOf(it)) }
    }

    /**
     * Shared by text rows and fragment results; a change with no input id is ignored.
     */
    private fun onInputTextChanged(inputTextId: String?, text: String?) {
        inputTextId?.let { id ->
            postEvent(
                CreateDefectUIEvent.ChangeText(
                    inputTextId = id,
                    value = text
                )
            )
        }
    }

    override fun handleRouteEvent(event: CreateDefectRouteEvent) {
        when (event) {
            is CreateDefectRouteEvent.ShowDatePicker -> {
                // The date is converted to UTC before the picker opens, and the chosen date
                // returns in the dd.MM.yyyy pattern to the row named by event.itemId.
                val calendarUTC = event.date.inUTC()
                calendarUTC.showDatePicker(
                    fragmentManager = supportFragmentManager,
                    dateSelected = {
                        postEvent(
                            CreateDefectUIEvent.ChangeText(
                                inputTextId = event.itemId,
                                value = it.formatToString("dd.MM.yyyy")
                            )
                        )
                    },
                    cancel = {},
                    title = getString(R.string.choose_day)
                )
            }

            is CreateDefectRouteEvent.ShowTimePicker -> {
                // The chosen hour and minute replace those of today's local time, so picking 9 and
                // 5 yields today at 09:05, which inString renders for the row event.itemId.
                showTimePicker(
                    hour = event.hour,
                    minute = event.minute,
                    onTimeSelected = { hourOfDay, minute ->
                        postEvent(
                            CreateDefectUIEvent.ChangeText(
                                inputTextId = event.itemId,
                                value = todayLocalTime()
                                    .withHour(hourOfDay)
                                    .withMinute(minute)
                                    .inString()
                            )
                        )
                    },
                    onCancel = {}
                )
            }

            is CreateDefectRouteEvent.ShowDefectTypes -> {
                // Both choice lists open the same single-choice sheet and differ only in the data
                // passed.
                openSingleChoiceBottomSheet(event.data)
            }

            is CreateDefectRouteEvent.ShowExpirationUnitTypes -> {
                openSingleChoiceBottomSheet(event.dialogData)
            }

            is CreateDefectRouteEvent.Login -> {
                // Success is reported back through openGkAuth as GkAuthSuccess.
                openGkAuth.launch(Any())
            }

            is CreateDefectRouteEvent.OpenMultiTakePhoto -> {
                // Requests multi-photo capture; the paths come back through openTakePhoto as
                // AddPhotoListItem.
                openTakePhoto.launch(
                    TakePhotoParameters(
                        isMultiPhoto = true
                    )
                )
            }

            is CreateDefectRouteEvent.Finish -> {
                // The toast text depends on isEdit: the update message for an edit, the create
                // message otherwise.
                showToast(
                    getString(
                        if (event.isEdit) R.string.acts_disagreement_success_update_defect
                        else R.string.acts_disagreement_success_create_defect
                    )
                )
                finish()
            }

            is CreateDefectRouteEvent.Gallery -> {
                router.openGallery(
                    activity = this@CreateDefectActivity,
                    urls = event.photos,
                    currentPosition = event.currentPosition
                )
            }

            is CreateDefectRouteEvent.OnBackPressed -> {
                // When isEdit is set, leaving needs confirmation; Yes finishes and No just closes
                // the dialog, keeping the entered data.
                if (event.isEdit) {
                    showConfirmationDialog(
                        title = getString(R.string.exit_to_reset_data_message),
                        message = getString(R.string.back_pressed_question_message),
                        positiveButtonText = getString(R.string.yes),
                        positiveButtonAction = { finish() },
                        negativeButtonText = getString(R.string.no)
                    ) {}
                } else {
                    finish()
                }
            }

            is CreateDefectRouteEvent.Message -> {
                // Shows ViewModel-supplied text in a plain dialog without changing the screen
                // state.
                showSimpleDialog(
                    message = event.message
                )
            }
        }
    }

    /**
     * Each call creates a new sheet instance on the activity's fragment manager.
     */
    private fun openSingleChoiceBottomSheet(dialogData: SingleChoiceBottomSheetV1.DialogData) {
        SingleChoiceBottomSheetV1.newInstance(dialogData)
            .show(supportFragmentManager)
    }
}
