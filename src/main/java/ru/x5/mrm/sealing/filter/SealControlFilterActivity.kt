/*
 * Lets the user edit seal-control filter parameters and returns them as an activity result. The
 * launching intent carries a SealControlFilterParameters that is forwarded to the view model as
 * Init. The screen then renders the list items and footer buttons the view model publishes. Taps
 * in the list delegates and the footer become UI events for the view model. Its route events come
 * back either to open a date picker or to finish with the chosen parameters. Callers build the
 * launch intent with getIntent and read the outcome with unpackResult, which share the private
 * extra keys.
 */
package ru.x5.mrm.sealing.filter

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.util.Calendar
import java.util.Date
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ru.x5.mrm.base.BaseActivity
import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.core.adapter.diff.DiffAdapter
import ru.x5.mrm.core.ktx.showDatePicker
import ru.x5.mrm.core.model.SealControlFilterParameters
import ru.x5.mrm.delegates.v1.button.buttonWithTitleAdapterDelegate
import ru.x5.mrm.delegates.v1.chips.checkableChipGroupAdapterDelegate
import ru.x5.mrm.delegates.v1.date.dateChoiceAdapterDelegate
import ru.x5.mrm.delegates.v1.filter.selectedFilterAdapterDelegate
import ru.x5.mrm.delegates.v1.inputText.inputTextItemDelegate
import ru.x5.mrm.sealing.databinding.ActivitySealControlFilterBinding
import ru.x5.mrm.sealing.filter.model.SealControlFilterRouteEvent
import ru.x5.mrm.sealing.filter.model.SealControlFilterUIEvent
import ru.x5.mrm.sealing.filter.model.SealControlFilterUIState

class SealControlFilterActivity :
    BaseActivity<SealControlFilterUIEvent, SealControlFilterUIState, SealControlFilterRouteEvent, ActivitySealControlFilterBinding>() {

    companion object {

        /**
         * These keys are private, so getIntent and unpackResult are the only way to pass
         * parameters in and read them out.
         */
        private const val PARAMETERS = "seal_control_filter_parameters"
        private const val RESULT = "seal_control_filter_result"

        const val DATE_CHOICE_ID = "date_choice_id"
        const val COMPLETE_BUTTON_ID = -1

        /**
         * A negative offset, so the earliest day the picker accepts is seven days before the
         * moment it opens.
         */
        private const val FILTER_DATE_OFFSET_IN_DAYS = -7

        fun getIntent(context: Context, parameters: SealControlFilterParameters): Intent =
            Intent(context, SealControlFilterActivity::class.java)
                .putExtra(PARAMETERS, parameters)

        /**
         * Gives null when the intent is null or has no result extra, as happens when the screen
         * closes through the toolbar without applying.
         */
        fun unpackResult(intent: Intent?) =
            intent?.getParcelableExtra<SealControlFilterParameters>(RESULT)
    }

    override fun setViewModel(): BaseViewModel<SealControlFilterUIEvent, SealControlFilterUIState, SealControlFilterRouteEvent, *> =
        getViewModel<SealControlFilterViewModel>()

    override fun setViewBinding(): ActivitySealControlFilterBinding =
        ActivitySealControlFilterBinding.inflate(layoutInflater)

    /**
     * Each delegate's callback turns a list interaction into a UI event through the private
     * handlers at the end of the class. The chip group callback ignores its second argument and
     * forwards only the chip id.
     */
    private val itemsAdapter: DiffAdapter by lazy {
        DiffAdapter(
            selectedFilterAdapterDelegate(::onClearAllFiltersClick),
            buttonWithTitleAdapterDelegate(::onResetDateClick),
            inputTextItemDelegate(::onTextChange),
            checkableChipGroupAdapterDelegate { chipId, _ ->
                onDateChipChecked(
                    chipId
                )
            },
            dateChoiceAdapterDelegate(::onDateClick)
        )
    }

    override fun initViews() {
        super.initViews()
        binding.apply {
            toolbar.setNavigationOnClickListener { finish() }
            // Apply only notifies the view model. The screen closes later, when the view model
            // answers with an Apply route event.
            footer.setOnBtnClickListener { postEvent(SealControlFilterUIEvent.Apply) }
            itemsRv.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = itemsAdapter
            }
        }
    }

    override fun onFirstShow() {
        super.onFirstShow()
        // Init is posted only when the extras hold parameters under PARAMETERS. Otherwise the view
        // model receives no initial parameters.
        intent.extras?.apply {
            getParcelable<SealControlFilterParameters>(PARAMETERS)?.let {
                postEvent(SealControlFilterUIEvent.Init(it))
            }
        }
    }

    override fun handleUiData(data: SealControlFilterUIState) {
        super.handleUiData(data)
        // A null field leaves the current list or footer as it is, so one state can update one
        // part without the other.
        data.items?.let { itemsAdapter.items = it }
        data.footerButtons?.let {
            binding.footer.setup(it)
        }
    }

    override fun handleRouteEvent(event: SealControlFilterRouteEvent) {
        super.handleRouteEvent(event)
        when (event) {
            is SealControlFilterRouteEvent.DateClicked -> showDatePicker(event.date)
            is SealControlFilterRouteEvent.Apply -> finishWithResult(event.filterParameters)
        }
    }

    private fun finishWithResult(filterParameters: SealControlFilterParameters) {
        // RESULT_OK with the parameters is set only here. Back navigation through the toolbar
        // leaves the default result, which unpackResult reads as null.
        setResult(RESULT_OK, Intent().putExtra(RESULT, filterParameters))
        finish()
    }

    private fun showDatePicker(date: LocalDateTime?) {
        // The LocalDateTime is read as UTC to get epoch millis, and the picked value is turned
        // back into a LocalDate with UTC as well. So a day at UTC midnight maps to millis and back
        // to the same day. A null date hands the picker a null Date.
        val selectDate = date?.toInstant(ZoneOffset.UTC)
            ?.let { Date(it.toEpochMilli()) }

        selectDate.showDatePicker(
            fragmentManager = supportFragmentManager,
            dateSelected = {
                postEvent(
                    SealControlFilterUIEvent.DateSelected(
                        LocalDateTime.ofInstant(
                            Instant.ofEpochMilli(it.time),
                            ZoneOffset.UTC
                        ).toLocalDate()
                    )
                )
            },
            title = getString(ru.x5.mrm.resources.R.string.choose_day),
            calendarConstraints = CalendarConstraints.Builder()
                .setValidator(
                    CompositeDateValidator.allOf(
                        listOf(
                            DateValidatorPointForward.from(
                                Calendar.getInstance()
                                    .apply {
                                        // The forward validator allows dates from seven days ago,
                                        // and the backward one allows dates up to the current
                                        // moment. allOf requires both, which leaves roughly the
                                        // last week through today.
                                        add(Calendar.DAY_OF_MONTH, FILTER_DATE_OFFSET_IN_DAYS)
                                    }.timeInMillis
                            ),
                            DateValidatorPointBackward.before(
                                Calendar.getInstance().timeInMillis
                            )
                        )
                    )
                )
                .build()
        )
    }

    private fun onTextChange(inputTextId: String, text: String?) =
        postEvent(SealControlFilterUIEvent.TextChanged(inputTextId, text))

    private fun onClearAllFiltersClick() = postEvent(SealControlFilterUIEvent.ClearAll)

    /**
     * The date string is passed through unparsed. The view model replies with a DateClicked route
     * event that carries a LocalDateTime for the picker.
     */
    private fun onDateClick(dateString: String?) =
        postEvent(SealControlFilterUIEvent.DateClicked(dateString))

    private fun onResetDateClick() = postEvent(SealControlFilterUIEvent.ResetDate)

    private fun onDateChipChecked(chipId: Int) =
        postEvent(SealControlFilterUIEvent.DateChipChecked(chipId))
}
