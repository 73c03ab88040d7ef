/*
 * Runs the screen for editing the details of a disagreement act, sending user actions as UI events
 * to a view model and drawing the state and one-off route events it returns. onFirstShow posts
 * Load with the act and invoice ids taken from the intent. handleUiData then fills in the toolbar,
 * the form list and the footer. handleRouteEvent opens pickers, dialogs, other screens and the
 * auth flow. Adapter delegates, footer buttons, back presses and picker results all end in
 * postEvent, so the activity keeps no form values of its own.
 */
package ru.x5.mrm.actsDisagreement.quality.detailsEdit

import android.content.Context
import android.content.Intent
import androidx.activity.addCallback
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointForward
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ru.x5.mrm.actsDisagreement.databinding.ActivityActDisagreementDetailsEditBinding
import ru.x5.mrm.actsDisagreement.quality.detailsEdit.model.ActDisagreementDetailsEditButton
import ru.x5.mrm.actsDisagreement.quality.detailsEdit.model.ActDisagreementDetailsEditRouteEvent
import ru.x5.mrm.actsDisagreement.quality.detailsEdit.model.ActDisagreementDetailsEditUIEvent
import ru.x5.mrm.actsDisagreement.quality.detailsEdit.model.ActDisagreementDetailsEditUIState
import ru.x5.mrm.base.BaseActivity
import ru.x5.mrm.core.AppRouter
import ru.x5.mrm.core.adapter.spaceAdapterDelegate
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.adapter.diff.DiffAdapter
import ru.x5.mrm.core.adapter.layoutManager.AdapterItemProvider
import ru.x5.mrm.core.adapter.layoutManager.FormComponentLayoutManager
import ru.x5.mrm.core.ktx.showSimpleDialog
import ru.x5.mrm.core.ktx.showToast
import ru.x5.mrm.core.ktx.inUTC
import ru.x5.mrm.core.ktx.showDatePicker
import ru.x5.mrm.core.ktx.showConfirmationDialog
import ru.x5.mrm.core.ktx.showTimePicker
import ru.x5.mrm.delegates.v1.inputText.inputTextItemDelegate
import ru.x5.mrm.delegates.v1.separator.simpleSeparatorDelegate
import ru.x5.mrm.delegates.v1.text.textCardAdapterDelegate
import ru.x5.mrm.delegates.v1.text.fieldDropDownAdapterDelegate
import ru.x5.mrm.delegates.v1.text.fieldAdapterDelegate
import ru.x5.mrm.resources.R

class ActDisagreementDetailsEditActivity :
    BaseActivity<
            ActDisagreementDetailsEditUIEvent,
            ActDisagreementDetailsEditUIState,
            ActDisagreementDetailsEditRouteEvent,
            ActivityActDisagreementDetailsEditBinding>() {

    companion object {
        /**
         * getIntent writes the extras under these keys and onFirstShow reads them back, so both
         * sides must use the same constants.
         */
        private const val ACT_ID = "act_id"
        private const val INVOICE_ID = "invoice_id"

        fun getIntent(context: Context, actId: Long, invoiceId: Long) =
            Intent(context, ActDisagreementDetailsEditActivity::class.java).apply {
                putExtra(ACT_ID, actId)
                putExtra(INVOICE_ID, invoiceId)
            }
    }

    private val router: AppRouter by inject()

    /**
     * Registering at field initialisation happens before the activity is started, as the result
     * API requires. Only a successful result posts GkAuthSuccess, and a failed or cancelled login
     * posts nothing.
     */
    private val openGkAuth = registerForActivityResult(router.contractGKAuth()) { success ->
        if (success) {
            postEvent(ActDisagreementDetailsEditUIEvent.GkAuthSuccess)
        }
    }

    override fun setViewModel() = getViewModel<ActDisagreementDetailsEditViewModel>()

    override fun setViewBinding(): ActivityActDisagreementDetailsEditBinding =
        ActivityActDisagreementDetailsEditBinding.inflate(layoutInflater)

    override fun initViews() {
        super.initViews()
        // The toolbar arrow and the system back button both go through onBackEvent, so the view
        // model alone decides whether to finish, ask for confirmation or do something else.
        binding.toolbar.setNavigationOnClickListener { onBackEvent() }

        // Tied to this activity's lifecycle, the callback replaces the default back behaviour that
        // would simply finish the screen.
        onBackPressedDispatcher.addCallback(
            this,
            onBackPressed = { onBackEvent() }
        )

        with(binding.itemsRv) {
            // The layout manager looks up each position in the adapter's current list, so it
            // always matches what the adapter shows. The cast assumes every item in that list is
            // an AdapterItem.
            layoutManager = FormComponentLayoutManager(object : AdapterItemProvider {
                override fun getAdapterItem(position: Int) =
                    itemsAdapter.items[position] as AdapterItem
            }, context)
            adapter = itemsAdapter
        }
        // The clicked button is mapped through ActDisagreementDetailsEditButton.of, and any button
        // other than SEND or SAVE is ignored.
        binding.bottomFooter.setOnBtnClickListener { button ->
            when (ActDisagreementDetailsEditButton.of(button)) {
                ActDisagreementDetailsEditButton.SEND -> postEvent(ActDisagreementDetailsEditUIEvent.Send)
                ActDisagreementDetailsEditButton.SAVE -> postEvent(ActDisagreementDetailsEditUIEvent.Save)
                else -> Unit
            }
        }
    }

    private fun onBackEvent() {
        postEvent(ActDisagreementDetailsEditUIEvent.OnBackPressed)
    }


    /**
     * A null field in the state means "leave as is", so a partial state updates only the parts it
     * carries. The title is inserted into a string resource as a format argument.
     */
    override fun handleUiData(data: ActDisagreementDetailsEditUIState) {
        super.handleUiData(data)
        data.title?.let { binding.toolbar.title = getString(R.string.acts_disagreement_number_title, it) }

        data.subtitle?.let { binding.toolbar.subtitle = it }

        data.items?.let { itemsAdapter.items = it }
        data.footerButtons?.let { buttons  ->  binding.bottomFooter.setup(buttons)  }
    }

    override fun handleRouteEvent(event: ActDisagreementDetailsEditRouteEvent) {
        super.handleRouteEvent(event)
        when (event) {
            is ActDisagreementDetailsEditRouteEvent.SendSuccess -> {
                finish()
            }

            is ActDisagreementDetailsEditRouteEvent.OpenDefects -> {
                // Opens the defects list for the invoice and act ids carried by the event.
                router.openInvoiceProductList(
                    this,
                    invoiceId = event.invoiceId,
                    actId = event.actId
                )
            }

            is ActDisagreementDetailsEditRouteEvent.ShowDatePicker -> {
                handleShowDatePicker(event)
            }

            is ActDisagreementDetailsEditRouteEvent.ShowTimePicker -> {
                handleShowTimePicker(event)
            }

            is ActDisagreementDetailsEditRouteEvent.Message -> showSimpleDialog(
                getString(R.string.acts_disagreement_sending_error),
                event.message
            )

            is ActDisagreementDetailsEditRouteEvent.SaveSuccess -> showToast(
                getString(R.string.acts_disagreement_save_action_title)
            )

            is ActDisagreementDetailsEditRouteEvent.Login -> {
                // Starts the auth flow registered in openGkAuth, and its result comes back to that
                // field's callback.
                openGkAuth.launch(Any())
            }
            is ActDisagreementDetailsEditRouteEvent.ShowSendErrorMessage -> {
                showSimpleDialog(
                    getString(R.string.acts_disagreement_send_error_title),
                    getString(R.string.acts_disagreement_send_error_message)
                )
            }

            is ActDisagreementDetailsEditRouteEvent.Finish -> finish()

            is ActDisagreementDetailsEditRouteEvent.ConfirmOnFinish -> {
                // finish is bound to the negative button, and no positive action is given here.
                showConfirmationDialog(
                    title = getString(R.string.exit_to_reset_data_message),
                    message = getString(R.string.back_pressed_question_message),
                    positiveButtonText = getString(R.string.yes),
                    negativeButtonText = getString(R.string.no),
                    negativeButtonAction = {
                        finish()
                    },
                )
            }

        }
    }

    /**
     * Each delegate draws one kind of form item, and its callbacks turn user input into UI events.
     * It is created lazily on first use in initViews.
     */
    private val itemsAdapter by lazy {
        DiffAdapter(
            textCardAdapterDelegate(::onDefectsCardClicked),
            fieldDropDownAdapterDelegate { id ->
                postEvent(ActDisagreementDetailsEditUIEvent.OpenExtraData(id))
            },
            inputTextItemDelegate(::onInputTextChanged),
            fieldAdapterDelegate(),
            simpleSeparatorDelegate(),
            spaceAdapterDelegate()
        )
    }

    override fun onFirstShow() {
        super.onFirstShow()
        // A missing extra becomes -1 and is passed on to Load unchanged.
        val actId = intent.getLongExtra(ACT_ID, -1)
        val invoiceId = intent.getLongExtra(INVOICE_ID, -1)
        postEvent(ActDisagreementDetailsEditUIEvent.Load(actId, invoiceId))
    }

    private fun handleShowDatePicker(event: ActDisagreementDetailsEditRouteEvent.ShowDatePicker) {
        val selectedDate = event.date.inUTC()
        // Dates before the act's initial date cannot be picked
        val startDate = event.actInitialDate.inUTC().time

        // The calendar starts and opens on the month of the current value, and the validator
        // disables every day before the act's initial date. For example, with an initial date of
        // the 10th and a current value of the 15th, the picker opens on the 15th's month and days
        // before the 10th cannot be chosen. The chosen date is posted together with the item id.
        selectedDate.showDatePicker(
            fragmentManager = supportFragmentManager,
            dateSelected = { date ->
                postEvent(ActDisagreementDetailsEditUIEvent.DateSelected(event.itemId, date))
            },
            cancel = {},
            title = getString(R.string.choose_day),
            calendarConstraints = CalendarConstraints.Builder()
                .setStart(selectedDate.time)
                .setOpenAt(selectedDate.time)
                .setValidator(DateValidatorPointForward.from(startDate))
                .build()
        )
    }

    /**
     * The picker opens at the event's hour and minute, and the chosen time is posted with the item
     * id so the view model updates that field. Cancelling does nothing.
     */
    private fun handleShowTimePicker(event: ActDisagreementDetailsEditRouteEvent.ShowTimePicker) {
        showTimePicker(
            hour = event.hour,
            minute = event.minute,
            onTimeSelected = { hour, minute ->
                postEvent(ActDisagreementDetailsEditUIEvent.TimeSelected(event.itemId, hour, minute))
            },
            onCancel = {}
        )
    }
    /**
     * Passed to the input text delegate as a function reference and called with the field id and
     * its new text, which may be null.
     */
    fun onInputTextChanged(inputTextId: String, text: String?) {
        postEvent(ActDisagreementDetailsEditUIEvent.ChangeText(inputTextId, text))
    }

    /**
     * Passed as a function reference to the text card delegate that shows the defects card.
     */
    fun onDefectsCardClicked() {
        postEvent(ActDisagreementDetailsEditUIEvent.DefectsCardClick)
    }
}
