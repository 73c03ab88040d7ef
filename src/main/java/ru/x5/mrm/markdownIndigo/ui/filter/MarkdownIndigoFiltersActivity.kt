/*
 * Shows a filter screen where the user ticks application states as checkable chips and picks a
 * creation date, then hands the choices back to the calling screen. On first show it reads the
 * incoming parameters from the intent and posts a Load event. The view model answers with UI
 * states that handleUiData draws, and with route events. A Result route event returns the choices
 * and finishes the screen. An OpenDatePicker route event shows a date picker whose confirmed
 * selection is posted back as an event. Taps never change the screen directly; they only post
 * events, and the screen redraws from the states that come back.
 */
package ru.x5.mrm.markdownIndigo.ui.filter

import android.content.Intent
import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import com.google.android.material.chip.Chip
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.textfield.TextInputLayout
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ru.x5.mrm.base.BaseActivity
import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.core.ktx.getCalendarConstraints
import ru.x5.mrm.core.ktx.inUTC
import ru.x5.mrm.core.ktx.toEditable
import ru.x5.mrm.core.model.MarkdownIndigoFiltersParameters
import ru.x5.mrm.markdownIndigo.databinding.ActivityMarkdownIndigoFiltersBinding
import ru.x5.mrm.markdownIndigo.ui.filter.model.ApplicationState
import ru.x5.mrm.markdownIndigo.ui.filter.model.FooterButtonType
import ru.x5.mrm.markdownIndigo.ui.filter.model.MarkdownIndigoFiltersRouteEvent
import ru.x5.mrm.markdownIndigo.ui.filter.model.MarkdownIndigoFiltersUIEvent
import ru.x5.mrm.markdownIndigo.ui.filter.model.MarkdownIndigoFiltersUIState
import ru.x5.mrm.resources.R

internal class MarkdownIndigoFiltersActivity :
    BaseActivity<
            MarkdownIndigoFiltersUIEvent,
            MarkdownIndigoFiltersUIState,
            MarkdownIndigoFiltersRouteEvent,
            ActivityMarkdownIndigoFiltersBinding>() {

    override fun setViewModel(): BaseViewModel<MarkdownIndigoFiltersUIEvent, MarkdownIndigoFiltersUIState, MarkdownIndigoFiltersRouteEvent, *> =
        getViewModel<MarkdownIndigoFiltersViewModel>()

    override fun setViewBinding(): ActivityMarkdownIndigoFiltersBinding =
        ActivityMarkdownIndigoFiltersBinding.inflate(layoutInflater)

    override fun initViews() {
        super.initViews()
        binding.apply {
            toolbar.setNavigationOnClickListener {
                onBackPressed()
            }
            // Footer clicks are matched by button id against FooterButtonType, so the ids given in
            // the footer data must come from that enum; any other id is ignored.
            footerView.setOnBtnClickListener { id ->
                when (id) {
                    FooterButtonType.RESET.id -> postEvent(MarkdownIndigoFiltersUIEvent.Reset)
                    FooterButtonType.APPLY.id -> postEvent(MarkdownIndigoFiltersUIEvent.Apply)
                }
            }
            // The custom end-icon mode lets the drawable and click listener set in setupDate take
            // effect.
            creationDateTil.endIconMode = TextInputLayout.END_ICON_CUSTOM
            // The picker is not opened here; the view model decides and replies with an
            // OpenDatePicker route event that carries the date and its allowed range.
            creationDateTiet.setOnClickListener {
                postEvent(MarkdownIndigoFiltersUIEvent.OpenDatePicker)
            }
        }
    }

    override fun onFirstShow() {
        // If the extra is missing, no Load event is posted at all.
        val data = intent.getParcelableExtra<MarkdownIndigoFiltersParameters>(MARKDOWN_INDIGO_FILTERS_DATA_KEY)
        data?.let {
            postEvent(MarkdownIndigoFiltersUIEvent.Load(it.selectedStates, it.creationDate))
        }
    }

    /**
     * Each part of the state is nullable, and null means that part of the screen is left as it is,
     * so a state carrying only a date does not rebuild the chips.
     */
    override fun handleUiData(data: MarkdownIndigoFiltersUIState) {
        data.footerData?.let(binding.footerView::setup)
        data.states?.let(::setupStates)
        data.creationDate?.let(::setupDate)
    }

    override fun handleRouteEvent(event: MarkdownIndigoFiltersRouteEvent) {
        when (event) {
            is MarkdownIndigoFiltersRouteEvent.Result -> {
                // The result uses the same key and type as the incoming extra, so the caller reads
                // it back the same way it passed it in.
                val resultIntent = Intent()
                resultIntent.putExtra(
                    MARKDOWN_INDIGO_FILTERS_DATA_KEY,
                    MarkdownIndigoFiltersParameters(event.selectedStates, event.creationDate)
                )
                setResult(RESULT_OK, resultIntent)
                finish()
            }
            is MarkdownIndigoFiltersRouteEvent.OpenDatePicker -> {
                // MaterialDatePicker works with UTC milliseconds, so the date is converted with
                // inUTC before it is used as the initial selection.
                val picker = MaterialDatePicker.Builder.datePicker()
                    .setSelection(event.date.inUTC().time)
                    .setTitleText(getString(R.string.creation_date))
                    .setCalendarConstraints(event.date.getCalendarConstraints(event.constraintStart, event.constraintEnd))
                    .setTheme(R.style.ThemeOverlay_App_MaterialDatePicker)
                    .build()

                // The confirmed selection arrives as UTC milliseconds and is posted unchanged for
                // the view model to convert.
                picker.addOnPositiveButtonClickListener {
                    postEvent(MarkdownIndigoFiltersUIEvent.SelectedDate(it))
                }

                picker.show(supportFragmentManager, this.toString())
            }
        }
    }

    private fun setupStates(states: List<ApplicationState>) {
        // Clearing first makes each update replace the whole chip group rather than add a second
        // copy of every chip.
        binding.statesCg.removeAllViews()
        states.forEach { state ->
            val chip = Chip(binding.root.context)
            // The state id becomes the view id, and the click listener reads it back to say which
            // state was toggled.
            chip.id = state.id
            chip.text = state.name
            chip.isCheckable = true
            chip.isClickable = true
            chip.isFocusable = true
            // With no check icon, the checked state is shown only by the colours below.
            chip.checkedIcon = null
            chip.isChecked = state.isSelected

            // Checked chips are filled with the state colour and unchecked ones are white; the
            // empty state set matches anything, so it must come last, because ColorStateList uses
            // the first entry that matches.
            val backgroundColor = ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_checked),
                    intArrayOf()
                ),
                intArrayOf(
                    ContextCompat.getColor(chip.context, state.color),
                    ContextCompat.getColor(chip.context, R.color.white)
                )
            )

            // The text colours are the reverse of the fill, so the text stays readable in both
            // states: white on the state colour, or the state colour on white.
            val textColor = ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_checked),
                    intArrayOf()
                ),
                intArrayOf(
                    ContextCompat.getColor(chip.context, R.color.white),
                    ContextCompat.getColor(chip.context, state.color)
                )
            )

            // The stroke keeps the state colour in every state, so an unchecked white chip still
            // shows its outline.
            val strokeColor = ColorStateList.valueOf(ContextCompat.getColor(chip.context, state.color))

            chip.chipBackgroundColor = backgroundColor
            chip.setTextColor(textColor)
            chip.chipStrokeColor = strokeColor
            chip.chipStrokeWidth = chip.context.resources.getDimension(R.dimen.chip_stroke_width)

            chip.setOnClickListener {
                // A Chip toggles itself before its click listener runs, so isChecked here is
                // already the new value.
                postEvent(MarkdownIndigoFiltersUIEvent.StateChecked(it.id, (it as Chip).isChecked))
            }

            binding.statesCg.addView(chip)
        }
    }

    /**
     * An empty string means no date is set: the end icon becomes a calendar that opens the picker,
     * otherwise a cancel icon that clears the date by posting SelectedDate(null).
     */
    private fun setupDate(date: String) {
        binding.creationDateTiet.setText(date.toEditable())
        binding.creationDateTil.endIconDrawable =
            ContextCompat.getDrawable(
                this@MarkdownIndigoFiltersActivity.baseContext,
                if (binding.creationDateTiet.text.isNullOrEmpty()) R.drawable.ic_calendar_rounded
                else R.drawable.ic_cancel_24
            )
        // The text is checked again at click time, so the action always matches the icon currently
        // shown.
        binding.creationDateTil.setEndIconOnClickListener {
            if (binding.creationDateTiet.text.isNullOrEmpty()) {
                postEvent(MarkdownIndigoFiltersUIEvent.OpenDatePicker)
            } else {
                postEvent(MarkdownIndigoFiltersUIEvent.SelectedDate(null))
            }
        }
    }

    companion object {
        /**
         * One key serves both the incoming parameters and the returned result.
         */
        const val MARKDOWN_INDIGO_FILTERS_DATA_KEY = "markdownIndigoFiltersData"
    }

}
