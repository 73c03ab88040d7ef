/*
 * Shows a bottom sheet of filter checkboxes, with an optional "select all" checkbox, and returns
 * the ids of the checked filters as a fragment result. newInstance packs the title, select-all
 * data, filter list and an optional result key into the fragment arguments. onViewCreated reads
 * them back, builds one checkbox per filter plus the select-all box, then builds the footer. Every
 * checkbox click updates the select-all state and rebuilds the footer, which offers Save and
 * Cancel only while the checked set differs from the starting one, and Close otherwise. The
 * callback passed to show runs after any dismissal.
 */
package ru.x5.mrm.core.bottomSheet

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import ru.x5.mrm.core.bottomSheet.base.BaseBottomSheetDialog
import ru.x5.mrm.core.databinding.FragmentFilterBottomSheetBinding
import ru.x5.mrm.core.ktx.drawable
import ru.x5.mrm.core.ktx.getDimension
import ru.x5.mrm.core.model.ButtonData
import ru.x5.mrm.core.model.FooterData
import ru.x5.mrm.resources.R

class FilterBottomSheet : BaseBottomSheetDialog() {

    /**
     * Input for newInstance; the order of filters sets both the checkbox order and the id order
     * compared in filtersIsChanged.
     */
    class DialogData(
        val title: String?,
        val selectAllFilter: ButtonData? = null,
        val filters: List<ButtonData>
    )

    private lateinit var binding: FragmentFilterBottomSheetBinding
    /**
     * Held only in this field, not in the arguments, so an instance recreated by the system has no
     * callback.
     */
    private var onDismiss: (() -> Unit)? = null

    data class FilterItem(
        val id: Int,
        var isChecked: Boolean
    )

    /**
     * The starting filter state, used as the baseline for change detection and as the count for
     * select-all; it is assigned only when the filters argument is present, and
     * setupSelectAllFilter and setupFooter read it.
     */
    private lateinit var inputButtons: List<ButtonData>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFilterBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        setupDialog(dialog)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            val title = it.getString(TITLE_KEY)

            binding.title.text = title
            // The title view is hidden when no title was passed.
            binding.title.isVisible = title != null

            @Suppress("DEPRECATION")
            it.getParcelableArrayList<ButtonData>(FILTERS_KEY)?.let { filters ->
                inputButtons = filters
                setupFilters(filters)
            }

            @Suppress("DEPRECATION")
            it.getParcelable<ButtonData>(FILTER_SELECT_ALL_KEY)?.let { data ->
                setupSelectAllFilter(data)
            }

            // Runs after the checkboxes are built, so on first display the checked set equals the
            // input and the footer shows only Close.
            setupFooter()
        }
    }

    private fun setupSelectAllFilter(buttonData: ButtonData) {
        binding.selectAll.text = buttonData.title
        // The icon is applied only when both an icon and a tint are given; mutate keeps the tint
        // from reaching other users of the same drawable.
        buttonData.icon?.let { iconRsId ->
            val icon = requireContext().drawable(iconRsId).mutate()
            buttonData.iconTint?.let { iconTintColorRsId ->
                icon.setTint(requireContext().getColor(iconTintColorRsId))
                binding.selectAll.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    icon,
                    null,
                    null,
                    null
                )
            }
        }
        // Checked only when every input filter starts checked; with three filters and one
        // unchecked it starts unchecked, and with an empty list it starts checked.
        binding.selectAll.isChecked = inputButtons.any { !it.isChecked }.not()
        binding.selectAll.setOnClickListener {
            val isChecked = (it as CheckBox).isChecked
            // Setting isChecked in code does not fire the children's click listeners, so the
            // footer is rebuilt explicitly below. Disabled checkboxes are toggled too.
            binding.filtersContainer.children.forEach { checkboxView ->
                (checkboxView as CheckBox).isChecked = isChecked
            }
            setupFooter()
        }
        // The container's own padding is cleared only when the select-all row is shown.
        binding.filtersContainer.setPaddingRelative(0,0,0,0)
        binding.selectAll.visibility = View.VISIBLE
    }

    private fun setupFilters(buttons: List<ButtonData>) {
        buttons.forEachIndexed { index, buttonData ->
            val isLast = index == buttons.size - 1
            val checkbox = createCheckbox(buttonData, isLast)
            binding.filtersContainer.addView(checkbox)
            checkbox.setOnClickListener {
                // Select-all follows the count of checked children: with four input filters, it
                // becomes checked only when all four are checked.
                binding.selectAll.isChecked = binding.filtersContainer.children
                    .map { it as CheckBox }
                    .filter { it.isChecked }
                    .map { it.id }.toList().size == inputButtons.size
                setupFooter()
            }
        }
    }

    /**
     * The last checkbox gets no bottom margin; every other one gets half the default spacing below
     * it.
     */
    private fun createCheckbox(buttonData: ButtonData, isLast: Boolean): CheckBox {
        val checkbox = CheckBox(context, null, 0, R.style.CheckboxStyle_Green)
        buttonData.title?.let { title ->
            checkbox.text = title
        }

        val defaultMarginPadding = checkbox.context.getDimension(R.dimen.default_margin_padding)
        val defaultPaddingHalf = checkbox.context.getDimension(R.dimen.default_margin_padding_half)
        val defaultTopBottomPadding =
            checkbox.context.getDimension(ru.x5.mrm.core.R.dimen.input_field_margin_top)

        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            marginStart = defaultMarginPadding
            topMargin = 0
            marginEnd = defaultMarginPadding
            bottomMargin = if (isLast) 0 else defaultPaddingHalf
        }

        checkbox.layoutParams = layoutParams
        checkbox.setPaddingRelative(
            defaultMarginPadding,
            defaultTopBottomPadding,
            defaultMarginPadding,
            defaultTopBottomPadding
        )

        buttonData.icon?.let { iconRsId ->
            val icon = checkbox.context.drawable(iconRsId).mutate()
            buttonData.iconTint?.let { iconTintColorRsId ->
                icon.setTint(checkbox.context.getColor(iconTintColorRsId))
                checkbox.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    icon, null, null, null
                )
            }
        }

        checkbox.isEnabled = buttonData.isEnabled
        checkbox.isChecked = buttonData.isChecked
        // The view id carries the filter's buttonId, which is what the result and the change check
        // read back, so two filters with the same buttonId cannot be told apart there.
        checkbox.id = buttonData.buttonId

        return checkbox
    }

    private fun setupFooter() {
        val filtersIsChanged = filtersIsChanged()
        // Rebuilt on every click, so the footer switches between Save/Cancel and Close as the
        // selection moves away from or back to its starting state.
        if (filtersIsChanged) {
            binding.footerView.setup(
                FooterData(
                    listOf(
                        ButtonData(
                            buttonId = BUTTON_APPLY_ID,
                            title = getString(R.string.save),
                            icon = R.drawable.ic_save,
                        ),
                        ButtonData(
                            buttonId = BUTTON_CANCEL_ID,
                            title = getString(R.string.cancel_action),
                        )
                    )
                )
            ) {
                when (it) {
                    BUTTON_APPLY_ID -> {
                        // Uses the caller's key from newInstance when one was given, otherwise
                        // RESULT_KEY.
                        val requestKey = arguments?.getString(INPUT_RESULT_KEY, RESULT_KEY) ?: RESULT_KEY
                        setFragmentResult(requestKey, Bundle().apply {
                            // The ids are listed in the order the checkboxes appear, which is the
                            // input order.
                            putIntArray(
                                RESULT_FILTERS_KEY,
                                binding.filtersContainer.children
                                    .map { it as CheckBox }
                                    .filter { it.isChecked }
                                    .map { it.id }.toList().toIntArray()
                            )
                        })
                        dismiss()
                    }

                    BUTTON_CANCEL_ID -> run { dismiss() }
                }
            }
        } else {
            binding.footerView.setup(
                FooterData(
                    listOf(
                        ButtonData(
                            buttonId = BUTTON_CLOSE_ID,
                            title = getString(R.string.close)
                        )
                    )
                )
            ) {
                dismiss()
            }
        }
    }

    /**
     * Compares ordered id lists. Children were added in input order, so the orders match: starting
     * with [1, 3] checked, checking 2 gives [1, 2, 3] and reports a change, and unchecking it
     * again reports none.
     */
    private fun filtersIsChanged(): Boolean {
        val currentFilters = binding.filtersContainer.children
            .map { it as CheckBox }
            .filter { it.isChecked }
            .map { it.id }.toList()
        val inputFilters = inputButtons.filter { it.isChecked }.map { it.buttonId }
        return currentFilters != inputFilters
    }

    fun show(manager: FragmentManager, onDismiss: () -> Unit) {
        // Any sheet already showing under the same tag is dismissed first, so only one stays on
        // screen.
        val prevDialog = manager.findFragmentByTag(TAG) as? FilterBottomSheet
        prevDialog?.dismiss()
        // Stored before showing so the callback is in place for this instance's dismissal.
        this.onDismiss = onDismiss
        show(manager, TAG)
    }

    /**
     * Runs for every way the sheet closes, including Save, Cancel, Close and swiping it away.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismiss?.invoke()
    }

    companion object {
        private const val TAG = "FilterBottomSheet"
        private const val TITLE_KEY = "title"
        private const val FILTER_SELECT_ALL_KEY = "filterSelectAll"
        private const val FILTERS_KEY = "filters"
        private const val INPUT_RESULT_KEY = "inputResultKey"

        const val RESULT_KEY = "result"
        const val RESULT_FILTERS_KEY = "selectedFilters"

        private const val BUTTON_CLOSE_ID = 0
        private const val BUTTON_APPLY_ID = 1
        private const val BUTTON_CANCEL_ID = 2

        fun newInstance(
            dialogData: DialogData,
            inputResultKey: String? = null
        ): FilterBottomSheet {
            val filterBottomSheet = FilterBottomSheet()
            filterBottomSheet.arguments = Bundle().apply {
                putString(INPUT_RESULT_KEY, inputResultKey)
                putString(TITLE_KEY, dialogData.title)
                putParcelable(FILTER_SELECT_ALL_KEY, dialogData.selectAllFilter)
                // Copied into an ArrayList because putParcelableArrayList accepts only that type.
                putParcelableArrayList(FILTERS_KEY, dialogData.filters.let { ArrayList(it) })
            }
            return filterBottomSheet
        }
    }
}
