/*
 * Presents a bottom sheet for choosing a product's expiration date in one of two ways: directly
 * ("valid until"), or as a production date plus a shelf life quantity and unit ("valid for"). It
 * returns the choice as a fragment result. Callers build it with newInstance, which stores a
 * parcelable DialogData in the arguments; onViewCreated reads it, derives the production date by
 * subtracting the shelf life from the expiration date, and setup then wires the toggle group, unit
 * dropdown, two calendars and text fields. The typed date, the calendars and the stored dates are
 * kept in step by each other's listeners, and switchMode swaps which calendar and shelf life
 * inputs are visible. Pressing apply puts the id, the resulting date in epoch millis and, in
 * valid-for mode, a ShelfLifeData into a Bundle sent under RESULT_KEY.
 */
package ru.x5.mrm.core.bottomSheet

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import ru.x5.mrm.core.bottomSheet.base.BaseBottomSheetDialog
import ru.x5.mrm.core.databinding.FragmentExpirationDateBottomSheetBinding
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.currentMillis
import ru.x5.mrm.core.ktx.format
import ru.x5.mrm.core.ktx.hideKeyboard
import ru.x5.mrm.core.ktx.ofTimeStamp
import ru.x5.mrm.core.ktx.parse
import ru.x5.mrm.core.ktx.toEditable
import ru.x5.mrm.core.model.ButtonData
import ru.x5.mrm.core.model.FooterData
import ru.x5.mrm.core.model.ShelfLifeUnit
import ru.x5.mrm.core.text.DateTextChangedListener
import ru.x5.mrm.core.text.IntTextChangedListener
import ru.x5.mrm.core.view.DropdownCustomView
import ru.x5.mrm.resources.R
import java.io.Serializable
import java.text.ParseException
import java.time.LocalDateTime
import java.util.Date

/**
 * Keeps its own working copies of the dates and shelf life while open; only setResult publishes
 * them.
 */
class ExpirationDateBottomSheet: BaseBottomSheetDialog() {

    /**
     * Input for the sheet; every field may be null. A missing date falls back to now and a missing
     * shelf life unit falls back to DAY in onViewCreated.
     */
    class DialogData(
        val id: String? = null,
        val productShelfLife: Int? = null,
        val expirationDate: LocalDateTime? = null,
        val shelfLife: ShelfLifeData? = null
    ): Parcelable {

        override fun describeContents(): Int = 0

        /**
         * Writes fields in the fixed order that createFromParcel reads back: id, a 0/1 presence
         * flag then the int for productShelfLife, the serialized date, then a 0/1 flag followed by
         * the nested ShelfLifeData fields.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.let {
                it.writeString(id)
                // The flag lets a null Int be told apart from a real value; for example,
                // productShelfLife 5 is written as the ints 1 and 5, while null is written as just
                // 0.
                if (productShelfLife == null) it.writeInt(0)
                else {
                    it.writeInt(1)
                    it.writeInt(productShelfLife)
                }
                it.writeSerializable(expirationDate)
                if (shelfLife == null) it.writeInt(0)
                else {
                    it.writeInt(1)
                    // Written inline without a class name, so reading must call
                    // ShelfLifeData.CREATOR directly on the same parcel.
                    shelfLife.writeToParcel(it, flags)
                }
            }

        }

        companion object {
            @JvmField
            val CREATOR = object: Parcelable.Creator<DialogData> {

                override fun createFromParcel(parcel: Parcel): DialogData {
                    return parcel.run {
                        // Constructor arguments are evaluated left to right, matching the write
                        // order; reordering them would misread the parcel.
                        DialogData(
                            readString(),
                            if (readInt() == 0) null else readInt(),
                            readSerializable() as LocalDateTime?,
                            if (readInt() != 0) ShelfLifeData.CREATOR.createFromParcel(this) else null
                        )
                    }
                }

                override fun newArray(size: Int): Array<DialogData?> = arrayOfNulls(size)
            }
        }
    }

    class ShelfLifeData(
        val unit: ShelfLifeUnit,
        val value: Int
    ): Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The unit travels as its enum name; createFromParcel maps it back with valueOf, which
            // throws for a name the enum lacks.
            parcel.writeString(unit.name)
            parcel.writeInt(value)
        }

        companion object {
            @JvmField
            val CREATOR = object: Parcelable.Creator<ShelfLifeData> {
                override fun createFromParcel(parcel: Parcel): ShelfLifeData {
                    return with(parcel) {
                        ShelfLifeData(
                            unit = ShelfLifeUnit.valueOf(readString()!!),
                            value = readInt()
                        )
                    }
                }

                override fun newArray(size: Int): Array<ShelfLifeData?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * These ids become the footer button ids and are matched in the setupFooter click callback.
     */
    private enum class DialogButtonType(val id: Int) {
        POSITIVE(0), NEGATIVE(1)
    }

    private enum class Mode {
        VALID_UNTIL, VALID_FOR
    }

    private lateinit var binding: FragmentExpirationDateBottomSheetBinding

    private var id: String? = null
    /**
     * Starts as VALID_UNTIL; setup checks the toggle button that matches this value.
     */
    private var mode = Mode.VALID_UNTIL
    /**
     * Unit the shelf life quantity is currently entered in; the dropdown changes it through
     * switchShelfLifeMode.
     */
    private var shelfLifeUnit: ShelfLifeUnit? = null
    /**
     * Fixed at the initial unit in onViewCreated and used to interpret productShelfLife when
     * capping the valid-until date.
     */
    private var productShelfLifeUnit: ShelfLifeUnit? = null
    /**
     * Both dates are assigned only in onViewCreated, when the arguments hold DialogData; setup and
     * every listener read them afterwards.
     */
    private lateinit var currentExpirationDate: LocalDateTime
    private lateinit var currentProductionDate: LocalDateTime
    private var productShelfLife: Int? = null
    /**
     * Quantity typed in the shelf life field, or null when the text is empty or not a number;
     * VALID_FOR can only be applied while it is non-null.
     */
    private var shelfLife: Long? = null

    /**
     * One digit-limiting watcher per unit; switchShelfLifeMode keeps only the watcher for the
     * current unit attached.
     */
    private lateinit var dayTextChangedListener: TextWatcher
    private lateinit var monthTextChangedListener: TextWatcher
    private lateinit var yearTextChangedListener: TextWatcher
    private lateinit var shelfLifeTextChangedListener: TextWatcher

    /**
     * Set by show and invoked on every dismissal.
     */
    private var onDismiss: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentExpirationDateBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // setupDialog comes from BaseBottomSheetDialog and is applied before the dialog is
        // returned.
        setupDialog(dialog)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.getParcelable<DialogData>(DATA_KEY)?.let { data ->
            this.id = data.id
            // The entered shelf life takes precedence over the product's. For example, shelfLife 7
            // MONTH with productShelfLife 12 starts the field at 7; with no shelfLife it starts at
            // 12 in DAY.
            this.shelfLife = (data.shelfLife?.value ?: data.productShelfLife)?.toLong()
            this.productShelfLife = data.productShelfLife
            this.shelfLifeUnit = data.shelfLife?.unit ?: ShelfLifeUnit.DAY
            // productShelfLife is interpreted in this same initial unit for the rest of the
            // sheet's life.
            this.productShelfLifeUnit = this.shelfLifeUnit

            // The production date is the expiration date moved back by the shelf life; for
            // example, an expiration 10 days from now with 10 DAY gives a production date of now.
            // Without both values it defaults to now.
            this.currentProductionDate = if (data.expirationDate != null && shelfLife != null) {
                addShelfLifeToDate(data.expirationDate, -shelfLife!!, this.shelfLifeUnit)
            } else LocalDateTime.now()

            this.currentExpirationDate = data.expirationDate ?: LocalDateTime.now()

            setup()
        }
    }

    private fun setup() {
        // Runs once; the margin it sets applies in both modes.
        fixDialogContentHeightWhenSwitchMode()

        // Registered before the check call below, so checking the initial button can route through
        // switchMode; uncheck events are ignored.
        binding.typeGroup.addOnButtonCheckedListener { _, checkedId, isChecked ->
            if (isChecked) {
                if (checkedId == ru.x5.mrm.core.R.id.validUntilButton) switchMode(Mode.VALID_UNTIL)
                else if (checkedId == ru.x5.mrm.core.R.id.validForButton) switchMode(Mode.VALID_FOR)
            }
        }

        val shelfLifeDurationDv = binding.shelfLifeDurationDv
        // Item ids are the enum names, so the callback maps the selected id straight back to a
        // ShelfLifeUnit.
        shelfLifeDurationDv.setup(
            items = listOf(
                DropdownCustomView.Item(
                    id = ShelfLifeUnit.DAY.name,
                    title = getString(R.string.twenty_four_hours),
                    isSelected = this.shelfLifeUnit == ShelfLifeUnit.DAY
                ),
                DropdownCustomView.Item(
                    id = ShelfLifeUnit.MONTH.name,
                    title = getString(R.string.month),
                    isSelected = this.shelfLifeUnit == ShelfLifeUnit.MONTH
                ),
                DropdownCustomView.Item(
                    id = ShelfLifeUnit.YEAR.name,
                    title = getString(R.string.year),
                    isSelected = this.shelfLifeUnit == ShelfLifeUnit.YEAR
                )
            )
        ) {
            when(it) {
                ShelfLifeUnit.DAY.name -> switchShelfLifeMode(ShelfLifeUnit.DAY)
                ShelfLifeUnit.MONTH.name -> switchShelfLifeMode(ShelfLifeUnit.MONTH)
                ShelfLifeUnit.YEAR.name -> switchShelfLifeMode(ShelfLifeUnit.YEAR)
            }
        }

        binding.calendarValidUntil.setOnDateChangeListener { _, year, month, dayOfMonth ->
            binding.root.hideKeyboard()
            // CalendarView months are 0-based, hence the +1; the picked day is stored at midnight.
            val date = LocalDateTime.of(year, month + 1, dayOfMonth, 0, 0)
            // Mirrors the pick into the shared text field before remembering it as the expiration
            // date.
            setInputDate(date)
            this.currentExpirationDate = date
        }

        binding.calendarValidFor.setOnDateChangeListener { _, year, month, dayOfMonth ->
            binding.root.hideKeyboard()
            val date = LocalDateTime.of(year, month + 1, dayOfMonth, 0, 0)
            setInputDate(date)
            this.currentProductionDate = date
        }

        binding.typeGroup.check(
            if (mode == Mode.VALID_UNTIL) ru.x5.mrm.core.R.id.validUntilButton
            else ru.x5.mrm.core.R.id.validForButton
        )

        // Filled before initTextChangedListeners runs, so the initial value passes through none of
        // the quantity watchers.
        binding.shelfLifeQuantityTiet.text = shelfLife?.let {
            it.toString().toEditable()
        }

        initTextChangedListeners()

        // Non-null because onViewCreated set it before calling setup. This attaches the watchers
        // for the initial unit and reads shelfLife back from the field.
        switchShelfLifeMode(this.shelfLifeUnit!!)

        setupFooter()
    }

    private fun initTextChangedListeners() {
        binding.inputDateTiet.addTextChangedListener(
            DateTextChangedListener(
                field = binding.inputDateTiet,
                layout = binding.inputDateTil
            ) { date ->
                try {
                    // A ParseException, for example from incomplete text, is swallowed below, so
                    // typing part of a date changes nothing.
                    val parsedDate = parse(date, DateTimePattern.DD_MM_YY)
                    when (mode) {
                        Mode.VALID_UNTIL -> {
                            // An expiration date past today plus the product's shelf life is clamped to that limit
                            val cropDate = productShelfLife?.let { shelfLife ->
                                val expirationDate = addShelfLifeToDate(
                                    date = LocalDateTime.now(),
                                    shelfLife = shelfLife.toLong(),
                                    shelfLifeUnit = productShelfLifeUnit
                                )
                                // Example: with productShelfLife 30 DAY, a typed date 40 days
                                // ahead is replaced in the field by the date 30 days ahead, and
                                // that capped date goes to the calendar.
                                if (parsedDate.isAfter(expirationDate)) {
                                    setProductionDate(expirationDate)
                                    expirationDate.currentMillis()
                                } else {
                                    parsedDate.currentMillis()
                                }
                            } ?: parsedDate.currentMillis()

                            binding.calendarValidUntil.setDate(cropDate)
                            // Read back from the calendar rather than taken from cropDate, so the
                            // stored date is whatever the calendar actually holds.
                            this.currentExpirationDate = ofTimeStamp(binding.calendarValidUntil.date)
                        }
                        Mode.VALID_FOR -> {
                            binding.calendarValidFor.setDate(parsedDate.currentMillis())
                            this.currentProductionDate = ofTimeStamp(binding.calendarValidFor.date)
                            // If the calendar ended up earlier than the typed date, the field is
                            // rewritten to the calendar's date.
                            if (parsedDate.isAfter(this.currentProductionDate)) {
                                setProductionDate(this.currentProductionDate)
                            }
                        }
                    }
                } catch (e: ParseException) { }
            }
        )

        with(binding.shelfLifeQuantityTiet) {
            // The digit counts and ceilings match those passed to cropAndSetTextIfNeed for the
            // same unit.
            dayTextChangedListener = IntTextChangedListener(this, 4, 9999)
            monthTextChangedListener = IntTextChangedListener(this, 3, 999)
            yearTextChangedListener = IntTextChangedListener(this, 2, 99)
            shelfLifeTextChangedListener = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }

                override fun afterTextChanged(s: Editable?) {
                    if (s != null) {
                        // Empty or non-numeric text gives null, which disables apply in VALID_FOR
                        // once the footer is rebuilt.
                        this@ExpirationDateBottomSheet.shelfLife = s.toString().toLongOrNull()
                        setupFooter()
                    }
                }
            }
        }
    }

    /**
     * Replaces the date text and restores the previous selection so the caret stays where the user
     * was typing. It writes whichever date it is given, including the capped expiration date in
     * VALID_UNTIL.
     */
    private fun setProductionDate(date: LocalDateTime) {
        val start = binding.inputDateTiet.selectionStart
        val end = binding.inputDateTiet.selectionEnd
        binding.inputDateTiet.text = format(date, DateTimePattern.DD_MM_YY).toEditable()
        binding.inputDateTiet.setSelection(start, end)
    }

    /**
     * A null unit leaves the date unchanged; a negative shelfLife moves the date back, as
     * onViewCreated does.
     */
    private fun addShelfLifeToDate(date: LocalDateTime, shelfLife: Long, shelfLifeUnit: ShelfLifeUnit?): LocalDateTime {
        return when(shelfLifeUnit) {
            ShelfLifeUnit.DAY -> date.plusDays(shelfLife)
            ShelfLifeUnit.MONTH -> date.plusMonths(shelfLife)
            ShelfLifeUnit.YEAR -> date.plusYears(shelfLife)
            else -> date
        }
    }

    private fun setInputDate(date: LocalDateTime) {
        binding.inputDateTiet.text = format(date, DateTimePattern.DD_MM_YY).toEditable()
    }

    // Reserves room under the "valid until" calendar for the shelf life input so the dialog keeps its height
    private fun fixDialogContentHeightWhenSwitchMode() {
        with(binding.shelfLifeQuantityTil) {
            measure(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            (layoutParams as ConstraintLayout.LayoutParams).let { lp ->
                binding.calendarValidUntil.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    // Example: a quantity field measured at 56 px with a 16 px top margin gives
                    // the calendar a 72 px bottom margin.
                    bottomMargin = measuredHeight + lp.topMargin
                }
            }

        }
    }

    private fun switchMode(mode: Mode) {
        this.mode = mode
        binding.inputDateTil.hint = if (mode == Mode.VALID_UNTIL) getString(R.string.expiration_date)
            else getString(R.string.production_date)
        when (mode) {
            Mode.VALID_UNTIL -> {
                // Caps the calendar at now plus the product's shelf life; without
                // productShelfLife, maxDate is not touched here.
                productShelfLife?.let { productShelfLife ->
                    binding.calendarValidUntil.maxDate = addShelfLifeToDate(
                        date = LocalDateTime.now(),
                        shelfLife = productShelfLife.toLong(),
                        shelfLifeUnit = productShelfLifeUnit
                    ).currentMillis()
                }
                binding.calendarValidUntil.date = currentExpirationDate.currentMillis()
            }
            Mode.VALID_FOR -> {
                // A production date cannot be later than the current moment.
                binding.calendarValidFor.maxDate = Date().time
                binding.calendarValidFor.date = currentProductionDate.currentMillis()
            }
        }
        // Shows the stored date of the newly selected mode in the shared text field.
        setInputDate(if (mode == Mode.VALID_UNTIL) currentExpirationDate else currentProductionDate)

        binding.apply {
            calendarValidUntil.visibility = if (mode == Mode.VALID_UNTIL) View.VISIBLE else View.GONE
            calendarValidFor.visibility = if (mode == Mode.VALID_FOR) View.VISIBLE else View.GONE
            shelfLifeQuantityTil.visibility = if (mode == Mode.VALID_FOR) View.VISIBLE else  View.GONE
            shelfLifeDurationDv.visibility = if (mode == Mode.VALID_FOR) View.VISIBLE else View.GONE
        }
        // Whether apply is enabled depends on mode, so the footer is rebuilt.
        setupFooter()
    }

    private fun switchShelfLifeMode(shelfLifeUnit: ShelfLifeUnit) {
        // Detaches the watcher for the previous unit; on the first call from setup none is
        // attached yet, so removal does nothing.
        when(this.shelfLifeUnit) {
            ShelfLifeUnit.DAY -> binding.shelfLifeQuantityTiet.removeTextChangedListener(dayTextChangedListener)
            ShelfLifeUnit.MONTH -> binding.shelfLifeQuantityTiet.removeTextChangedListener(monthTextChangedListener)
            ShelfLifeUnit.YEAR -> binding.shelfLifeQuantityTiet.removeTextChangedListener(yearTextChangedListener)
            else -> {}
        }
        // Detached during the crop so the rewritten text does not update shelfLife and the footer
        // partway through; shelfLife is read explicitly afterwards.
        binding.shelfLifeQuantityTiet.removeTextChangedListener(shelfLifeTextChangedListener)
        this.shelfLifeUnit = shelfLifeUnit

        val value = binding.shelfLifeQuantityTiet.text.toString()
        when(shelfLifeUnit) {
            ShelfLifeUnit.DAY -> {
                binding.shelfLifeQuantityTiet.addTextChangedListener(dayTextChangedListener)
                cropAndSetTextIfNeed(value, 9999, 4)
            }
            ShelfLifeUnit.MONTH -> {
                binding.shelfLifeQuantityTiet.addTextChangedListener(monthTextChangedListener)
                cropAndSetTextIfNeed(value, 999, 3)
            }
            ShelfLifeUnit.YEAR -> {
                binding.shelfLifeQuantityTiet.addTextChangedListener(yearTextChangedListener)
                cropAndSetTextIfNeed(value, 99, 2)
            }
        }
        this.shelfLife = binding.shelfLifeQuantityTiet.text.toString().toLongOrNull()
        binding.shelfLifeQuantityTiet.addTextChangedListener(shelfLifeTextChangedListener)
        setupFooter()
    }

    // Truncates the quantity to the allowed number of digits when it no longer fits the selected unit
    private fun cropAndSetTextIfNeed(value: String, maxNumber: Int, maxSymbolsCount: Int) {
        // Examples: 1500 days switched to YEAR (99, 2) becomes 15; 9999 days switched to MONTH
        // becomes 999; 50 days switched to YEAR stays 50.
        if (value.isNotEmpty() && value.toInt() >= maxNumber) {
            val croppedValue = value.substring(0, maxSymbolsCount)
            binding.shelfLifeQuantityTiet.text = croppedValue.toEditable()
            // Puts the caret at the end of the shortened text.
            binding.shelfLifeQuantityTiet.setSelection(croppedValue.length)
        }
    }

    /**
     * Rebuilt on each call because the enabled flag is evaluated only here; callers run it after
     * the mode or shelfLife changes.
     */
    private fun setupFooter() {
        val footerData = FooterData(
            buttons = listOf(
                ButtonData(
                    buttonId = DialogButtonType.POSITIVE.id,
                    title = getString(R.string.apply_action),
                    isEnabled = isApplyButtonEnabled()
                ),
                ButtonData(
                    buttonId = DialogButtonType.NEGATIVE.id,
                    title = getString(R.string.cancel_action)
                )
            )
        )

        binding.footerView.setup(footerData) { buttonId ->
            if (buttonId == DialogButtonType.POSITIVE.id) {
                setResult()
                dismiss()
            } else if (buttonId == DialogButtonType.NEGATIVE.id) {
                dismiss()
            }
        }
    }

    private fun isApplyButtonEnabled(): Boolean {
        return when(mode) {
            Mode.VALID_UNTIL -> true
            // Valid-until always has a date to return; valid-for needs a numeric quantity to add
            // to the production date.
            Mode.VALID_FOR -> shelfLife != null
        }
    }

    private fun setResult() {
        val data = Bundle().apply {
            putString(RESULT_ID_KEY, this@ExpirationDateBottomSheet.id)
            when (mode) {
                Mode.VALID_UNTIL -> {
                    // In valid-until mode the result date is the chosen expiration date itself.
                    putLong(RESULT_DATE_KEY, currentExpirationDate.currentMillis())
                }
                Mode.VALID_FOR -> {
                    // Example: a production date 3 days ago with quantity 5 in DAY returns a date
                    // 2 days from now, together with ShelfLifeData(DAY, 5). With no quantity, only
                    // the id is put.
                    if (this@ExpirationDateBottomSheet.shelfLife != null &&
                        this@ExpirationDateBottomSheet.shelfLifeUnit != null
                    ) {
                        putLong(
                            RESULT_DATE_KEY,
                            addShelfLifeToDate(
                                currentProductionDate,
                                this@ExpirationDateBottomSheet.shelfLife!!,
                                this@ExpirationDateBottomSheet.shelfLifeUnit!!
                            ).currentMillis()
                        )
                        putParcelable(
                            RESULT_SHELF_LIFE_DATA,
                            ShelfLifeData(
                                this@ExpirationDateBottomSheet.shelfLifeUnit!!,
                                this@ExpirationDateBottomSheet.shelfLife!!.toInt()
                            )
                        )
                    }
                }
            }
        }
        // Listeners registered for RESULT_KEY receive this Bundle; RESULT_SHELF_LIFE_DATA is
        // present only after a valid-for apply with a quantity.
        setFragmentResult(RESULT_KEY, data)
        dismiss()
    }

    fun show(manager: FragmentManager, onDismiss: (() -> Unit)? = null) {
        // Dismisses a sheet already shown under the same tag before showing this one.
        val prevDialog = manager.findFragmentByTag(TAG) as? ExpirationDateBottomSheet
        prevDialog?.dismiss()
        this.onDismiss = onDismiss
        show(manager, TAG)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the base dismissal handling, on both apply and cancel.
        onDismiss?.invoke()
    }

    companion object {
        const val RESULT_KEY = "expirationDateBottomSheetResult"

        const val RESULT_ID_KEY = "resultId"

        const val RESULT_DATE_KEY = "resultDate"

        const val RESULT_SHELF_LIFE_DATA = "resultShelfLifeData"

        private const val TAG = "ExpirationDateBottomSheet"

        private const val DATA_KEY = "data"

        /**
         * Per-unit ceilings and digit counts; the same numbers also appear as literals in
         * initTextChangedListeners and switchShelfLifeMode.
         */
        private const val MAX_DAY_NUMBER = 9999

        private const val MAX_MONTH_NUMBER = 999

        private const val MAX_YEAR_NUMBER = 99

        private const val MAX_DAY_SYMBOLS_COUNT = 4

        private const val MAX_MONTH_SYMBOLS_COUNT = 3

        private const val MAX_YEAR_SYMBOLS_COUNT = 2

        /**
         * The only place DialogData is put into the arguments; without it, onViewCreated skips
         * setup.
         */
        fun newInstance(dialogData: DialogData): ExpirationDateBottomSheet {
            return ExpirationDateBottomSheet().apply {
                arguments = Bundle().apply { putParcelable(DATA_KEY, dialogData) }
            }
        }
    }
}
