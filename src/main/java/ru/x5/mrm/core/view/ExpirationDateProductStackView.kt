/*
 * A ConstraintLayout that shows one expiration-date entry of a product: its date and date
 * description, an editable or read-only quantity, a delete icon and three state buttons (normal,
 * markdown, write-off). The layout binding is inflated in init; setup then stores the callbacks,
 * wires the click listeners that report data.id, and hands the data to setupData, which fills the
 * fields, configures the state buttons and sets up the quantity editor for the product unit. The
 * data object is written to in place: quantity edits, state clicks and focusing the quantity field
 * change its quantity, state and errorQuantity, so the caller's instance follows the user's input.
 */
package ru.x5.mrm.core.view

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.google.android.material.button.MaterialButton
import ru.x5.mrm.core.databinding.ViewExpirationDateProductStackBinding
import ru.x5.mrm.core.ktx.applyPaddings
import ru.x5.mrm.core.ktx.parseFloatWithComma
import ru.x5.mrm.core.ktx.setError
import ru.x5.mrm.core.ktx.toEditable
import ru.x5.mrm.core.model.Paddings
import ru.x5.mrm.core.model.ProductItemStackState
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.core.text.floatKeyListener
import ru.x5.mrm.core.text.intKeyListener
import ru.x5.mrm.core.utils.IntQuantityTextChangedListener
import ru.x5.mrm.core.utils.WeightTextChangedListener
import ru.x5.mrm.core.utils.toWeightString
import ru.x5.mrm.resources.R

class ExpirationDateProductStackView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    companion object {
        /**
         * Weight input limits passed to WeightTextChangedListener for the kilogram unit: three
         * integer digits and a maximum of 999.999.
         */
        private const val WEIGHT_MAX_INT_SYMBOLS = 3
        private const val WEIGHT_MAX_VALUE = 999.999f
    }

    /**
     * Display model of one entry; quantity, state, errorDate and errorQuantity are vars because
     * this view writes back to them.
     */
    data class ExpirationDateProductStackData(
        val id: String? = null,
        val isNew: Boolean = false,
        val date: String? = null,
        val dateDescription: String? = null,
        @ColorRes val dateDescriptionColor: Int? = null,
        var quantity: Float? = null,
        var state: ProductItemStackState? = null,
        val ignoreQuantityAndStateChange: Boolean = false,
        val unit: ProductUnit? = null,
        val unitString: String? = null,
        val daysNumberBeforeExpire: Int?,
        val isCreateMarkdownAllowed: Boolean? = null,
        @ColorRes val backgroundColor: Int? = null,
        val isEditable: Boolean = true,
        var errorDate: String? = null,
        var errorQuantity: String? = null,
        @DrawableRes val iconForDeletion: Int? = null,
        val isDateFieldVisible: Boolean = true,
        val paddings: Paddings? = null
    )

    private var binding: ViewExpirationDateProductStackBinding
    var data: ExpirationDateProductStackData? = null

    private var deleteClick: ((String) -> Unit)? = null
    private var dateClick: ((String) -> Unit)? = null
    private var viewClicked: ((String) -> Unit)? = null
    private var stateChange: ((String, Int) -> Unit)? = null
    /**
     * Both watchers are kept in fields so that the next setupData call can remove them before
     * adding new ones; otherwise watchers from earlier binds would stay attached and fire with
     * their old data.
     */
    private var markdownQuantityMaskTextWatcher: TextWatcher? = null
    private var markdownQuantityTextWatcher: TextWatcher? = null
    /**
     * Assigned in setup and read only by the quantity watcher created in setupData, which runs
     * after it is set.
     */
    private lateinit var quantityChange: (String, Float?) -> Unit

    /**
     * Binds the view to data; it can be called again, and each call replaces every listener and
     * callback.
     */
    fun setup(
        data: ExpirationDateProductStackData,
        deleteClick: (String) -> Unit,
        quantityChange: (String, Float?) -> Unit,
        dateClick: (String) -> Unit,
        viewClicked: ((String) -> Unit)? = null,
        stateChange: ((String, Int) -> Unit)? = null
    ) {
        this.data = data
        this.deleteClick = deleteClick
        this.quantityChange = quantityChange
        this.dateClick = dateClick
        this.viewClicked = viewClicked
        this.stateChange = stateChange

        // Uses the trash icon when the data gives no deletion icon.
        binding.deleteIv.setImageDrawable(
            ContextCompat.getDrawable(context, data.iconForDeletion ?: R.drawable.ic_trash_16)
        )
        // All clicks are ignored while data.id is null, so an entry without an id reports nothing.
        binding.deleteIv.setOnClickListener {
            data.id?.also(deleteClick)
        }
        // The editable date field fires both dateClick and viewClicked, while the read-only date
        // field, the root and the quantity field fire only viewClicked.
        binding.dateTiet.setOnClickListener {
            data.id?.also {
                dateClick(it)
                viewClicked?.invoke(it)
            }
        }
        binding.dateNonEditTiet.setOnClickListener {
            data.id?.also {
                viewClicked?.invoke(it)
            }
        }
        binding.root.setOnClickListener {
            data.id?.also {
                viewClicked?.invoke(it)
            }
        }
        binding.quantityTiet.setOnClickListener {
            data.id?.also {
                viewClicked?.invoke(it)
            }
        }
        // Runs after the callbacks are stored because initStateButtons decides button visibility
        // and listeners from stateChange.
        setupData(data)
    }

    /**
     * @param data ExpirationDateProductStackData with Paddings and backgroundColor
     */
    private fun setupData(data: ExpirationDateProductStackData) {
        initFields(data)
        initStateButtons(data)

        with(binding.quantityTiet) {
            // Removing the old watchers first keeps the setText calls below from running the
            // previous quantity watcher, which would report a change against the previous data.
            removeTextChangedListener(markdownQuantityMaskTextWatcher)
            removeTextChangedListener(markdownQuantityTextWatcher)

            // Only ST, UP and KG configure the field; for any other unit the key listener, input
            // type and text stay as an earlier bind left them.
            when (data.unit) {
                ProductUnit.ST, ProductUnit.UP -> {
                    keyListener = intKeyListener(false)
                    setRawInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED)

                    markdownQuantityMaskTextWatcher = IntQuantityTextChangedListener(this).also {
                        addTextChangedListener(it)
                    }
                    // Fractional quantities are truncated for count units, e.g. 2.7 is shown as 2.
                    setText(data.quantity?.toInt()?.toString())
                }
                ProductUnit.KG -> {
                    keyListener = floatKeyListener(false)
                    setRawInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
                    markdownQuantityMaskTextWatcher =
                        WeightTextChangedListener(this).apply {
                            intSymbolsCount = WEIGHT_MAX_INT_SYMBOLS
                            max = WEIGHT_MAX_VALUE
                            addTextChangedListener(this)
                        }.also {
                            // The text is set after the mask watcher is attached, so it passes
                            // through the mask, but before the quantity watcher is attached, so
                            // the initial fill does not call quantityChange.
                            setText(data.quantity?.toWeightString())
                        }
                }
                else -> {
                }
            }

            // Places the cursor at the end of the prefilled text.
            text?.length?.let {
                setSelection(it)
            }
            markdownQuantityTextWatcher = object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Notifies only when the parsed value differs from the stored one; clearing
                    // the field parses to null, so quantity becomes null and quantityChange(id,
                    // null) is sent.
                    if (data.quantity != s.getFloat()) {
                        data.quantity = s.getFloat()
                        data.id?.let { quantityChange(it, data.quantity) }
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            }
            addTextChangedListener(markdownQuantityTextWatcher)

            // On focus the quantity error is cleared both on screen and in data, so a later bind
            // with the same data does not bring the error back.
            onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    data.errorQuantity = null
                    binding.quantityTil.setError(null, true)
                }
            }
        }

        // With no background color given, the row is transparent.
        binding.root.setBackgroundColor(context.getColor(data.backgroundColor ?: android.R.color.transparent))
    }

    private fun initFields(data: ExpirationDateProductStackData) {
        // The description is hidden with GONE but the date container with INVISIBLE, so the
        // container keeps its space in the layout.
        binding.dateDescTv.isVisible = data.isDateFieldVisible
        binding.dateContainer.isInvisible = !data.isDateFieldVisible
        binding.dateNonEditTiet.setText(data.date?.toEditable())
        binding.dateTiet.setText(data.date?.toEditable())
        // isNew picks the editable date field, otherwise the read-only one is shown; both always
        // get the same date text.
        binding.dateNonEditTil.isVisible = !data.isNew
        binding.dateTil.isVisible = data.isNew
        binding.dateTil.setError(data.errorDate, true)
        binding.dateDescTv.text = data.dateDescription
        binding.dateDescTv.setTextColor(context.getColor(data.dateDescriptionColor ?: R.color.textSecondary))
        // The read-only quantity uses the same unit formatting as the editable field, and an
        // unknown unit shows empty text.
        binding.quantityNonEditTiet.setText(
            when (data.unit) {
                ProductUnit.ST, ProductUnit.UP -> data.quantity?.toInt()?.toString()?.toEditable()
                ProductUnit.KG -> data.quantity?.toWeightString()?.toEditable()
                else -> null
            }
        )
        binding.quantityNonEditTil.suffixText = data.unitString
        // isEditable chooses between the editable and read-only quantity fields; the delete icon
        // is made invisible rather than gone when the entry is read-only.
        binding.quantityNonEditTil.isVisible = !data.isEditable
        binding.quantityTil.setError(data.errorQuantity, true)
        binding.quantityTil.suffixText = data.unitString
        binding.quantityTil.isVisible = data.isEditable
        binding.deleteIv.isInvisible = !data.isEditable

        data.paddings?.let { binding.root.applyPaddings(it) }
    }

    private fun initStateButtons(data: ExpirationDateProductStackData) {
        initNormalButton(data)
        initMarkdownButton(data)
        initWriteOffButton(data)

        // Click listeners are attached only when a stateChange callback exists; without it the
        // buttons are hidden anyway.
        stateChange?.let {
            setStateButtonClickListeners(data)
        }
    }

    private fun initWriteOffButton(data: ExpirationDateProductStackData) {
        binding.writeOffMb.apply {
            // Enabled first so the checked state can be reset
            isEnabled = true
            isChecked = false
            isChecked = data.state == ProductItemStackState.WRITE_OFF
            // Enabled for an editable entry with a known day count, or for a read-only entry
            // already in write-off, so the saved state still shows as active.
            isEnabled =
                (data.daysNumberBeforeExpire != null && data.isEditable)
                        || data.state == ProductItemStackState.WRITE_OFF && !data.isEditable
            isVisible = stateChange != null
        }
    }

    private fun initMarkdownButton(data: ExpirationDateProductStackData) {
        binding.markdownMb.apply {
            isEnabled = true
            isChecked = false
            isChecked = data.state == ProductItemStackState.MARKDOWN
            // Since && binds tighter than ||, this reads (days > 0 and markdown allowed and
            // editable) or (read-only and state is MARKDOWN); a null day count maps to -1, e.g.
            // days 3, allowed, editable gives enabled, days 0 or null gives disabled.
            isEnabled =
                (data.daysNumberBeforeExpire?.compareTo(0) ?: -1) > 0 && (data.isCreateMarkdownAllowed == true)
                        && data.isEditable || data.state == ProductItemStackState.MARKDOWN && !data.isEditable
            isVisible = stateChange != null
        }
    }

    private fun initNormalButton(data: ExpirationDateProductStackData) {
        binding.normalMb.apply {
            isEnabled = true
            isChecked = false
            isChecked = data.state == ProductItemStackState.NORMAL
            // Same rule as markdown without the markdown permission: days above zero and editable,
            // or read-only and already NORMAL.
            isEnabled =
                (data.daysNumberBeforeExpire?.compareTo(0) ?: -1) > 0 && data.isEditable
                        || data.state == ProductItemStackState.NORMAL && !data.isEditable
            isVisible = stateChange != null
        }
    }

    private fun setStateButtonClickListeners(data: ExpirationDateProductStackData) {
        // Checks only the button whose id matches and unchecks the others, enabling each button
        // for the moment of the change and then restoring its enabled flag.
        val checkedGroup = { checkedId: Int ->
            binding.normalMb.apply {
                val wasEnabled = isEnabled
                isEnabled = true
                isChecked = checkedId == id
                isEnabled = wasEnabled
            }
            binding.markdownMb.apply {
                val wasEnabled = isEnabled
                isEnabled = true
                isChecked = checkedId == id
                isEnabled = wasEnabled
            }
            binding.writeOffMb.apply {
                val wasEnabled = isEnabled
                isEnabled = true
                isChecked = checkedId == id
                isEnabled = wasEnabled
            }
        }
        binding.normalMb.setOnClickListener {
            // The state and callback change only when the state really changes and an id exists;
            // checkedGroup runs on every click so the shown selection matches the clicked button
            // even if the state was unchanged.
            if (data.state != ProductItemStackState.NORMAL && data.id != null) {
                data.state = ProductItemStackState.NORMAL
                stateChange?.invoke(data.id, ProductItemStackState.NORMAL.id)
            }
            checkedGroup(it.id)
        }
        binding.markdownMb.setOnClickListener {
            if (data.state != ProductItemStackState.MARKDOWN && data.id != null) {
                data.state = ProductItemStackState.MARKDOWN
                stateChange?.invoke(data.id, ProductItemStackState.MARKDOWN.id)
            }
            checkedGroup(it.id)
        }
        binding.writeOffMb.setOnClickListener {
            if (data.state != ProductItemStackState.WRITE_OFF && data.id != null) {
                data.state = ProductItemStackState.WRITE_OFF
                stateChange?.invoke(data.id, ProductItemStackState.WRITE_OFF.id)
            }
            checkedGroup(it.id)
        }
    }

    /**
     * Runs action with the button temporarily enabled and then restores its previous enabled flag.
     */
    private fun MaterialButton.enableBtnForAction(action: MaterialButton.() -> Unit) {
        val wasEnabled = isEnabled
        isEnabled = true
        action()
        isEnabled = wasEnabled
    }

    /**
     * Empty or null text gives null, and text that throws NumberFormatException while parsing also
     * gives null instead of crashing the watcher.
     */
    private fun Editable?.getFloat() = try {
        if (this.isNullOrEmpty()) null else this.toString().parseFloatWithComma()
    } catch (ex: NumberFormatException) {
        null
    }

    init {
        // Inflates the layout and attaches it to this view; binding has no initializer, so this
        // assignment is what makes it usable before setup.
        binding = ViewExpirationDateProductStackBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }
}
