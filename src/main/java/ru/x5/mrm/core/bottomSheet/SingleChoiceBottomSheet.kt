/*
 * Shows a bottom sheet with an optional title and a vertical list of text buttons built from
 * ButtonData, and reports which one was tapped. newInstance packs the title and buttons into the
 * fragment arguments. onViewCreated reads them back, builds one TextView per entry through
 * createButton and adds it to the container. A tap posts a fragment result under RESULT_KEY
 * carrying the entry's buttonId under RESULT_SELECTED_KEY, then dismisses the sheet. show first
 * dismisses any sheet of this class already under the same tag, and stores a callback that
 * onDismiss runs when the sheet closes.
 */
package ru.x5.mrm.core.bottomSheet

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult

import ru.x5.mrm.core.bottomSheet.base.BaseBottomSheetDialog
import ru.x5.mrm.core.databinding.FragmentSingleChoiceBottomSheetBinding
import ru.x5.mrm.core.ktx.addRipple
import ru.x5.mrm.core.ktx.drawable
import ru.x5.mrm.core.ktx.getDimension
import ru.x5.mrm.core.ktx.toPx
import ru.x5.mrm.core.model.ButtonData
import ru.x5.mrm.resources.R

class SingleChoiceBottomSheet : BaseBottomSheetDialog() {
    private lateinit var binding: FragmentSingleChoiceBottomSheetBinding
    /**
     * Set by show and kept only in this instance; it is not written to the arguments.
     */
    private var onDismiss: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // onViewCreated uses binding, so this must run first; reading the lateinit field earlier
        // would throw.
        binding = FragmentSingleChoiceBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = super.onCreateDialog(savedInstanceState).apply {
        setupDialog(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments these stay null and empty, so the sheet then shows no title and no
        // buttons.
        var title: String? = null
        val buttons = mutableListOf<ButtonData>()
        arguments?.let { bundle ->
            title = bundle.getString(TITLE_KEY)
            bundle.getParcelableArrayList<ButtonData>(BUTTONS_KEY)?.let {
                buttons.addAll(it)
            }
        }

        // GONE removes the title's space for a null title; an empty string still leaves it
        // visible.
        binding.title.visibility = if (title != null) View.VISIBLE else View.GONE
        binding.title.text = title

        // Buttons are added in list order, so the list order is the on-screen order.
        buttons.forEach { buttonData ->
            val button = createButton(buttonData)
            binding.buttonsContainer.addView(button)

            button.setOnClickListener {
                // The result carries the entry's buttonId, not its position in the list, so
                // receivers must match on ids.
                setFragmentResult(RESULT_KEY, Bundle().apply { putInt(RESULT_SELECTED_KEY, buttonData.buttonId) })
                dismiss()
            }
        }
    }

    private fun createButton(buttonData: ButtonData): TextView {
        // The style is passed as defStyleRes with no attributes, so the text look comes entirely
        // from that style.
        val view = TextView(context, null, 0, R.style.BaseTextMain)

        buttonData.title?.let { view.text = it }
        val verticalPadding = PADDING_TOP_BOTTOM.toPx()
        val horizontalPadding = view.context.getDimension(R.dimen.default_margin_padding)
        val marginHalf = view.context.getDimension(R.dimen.default_margin_padding_half)
        view.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        ).apply {
            marginStart = 0
            topMargin = 0
            marginEnd = 0
            // Only the bottom margin is set, so every button, the last included, has a half-size
            // gap beneath it.
            bottomMargin = marginHalf
        }
        view.setPaddingRelative(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)

        // mutate keeps the tint from reaching other users of the same drawable; the icon is
        // attached only when iconTint is also set.
        buttonData.icon?.let { iconRsId ->
            val icon = view.context.drawable(iconRsId).mutate()
            buttonData.iconTint?.let { iconTintColorRsId ->
                icon.setTint(view.context.getColor(iconTintColorRsId))
                view.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null)
            }
        }

        // A disabled view does not perform clicks, so a disabled entry never produces a result.
        view.isEnabled = buttonData.isEnabled
        view.addRipple()
        // Each dynamic view gets a distinct generated id so the added views do not share one.
        view.id = View.generateViewId()

        return view
    }

    /**
     * Dismissing an existing sheet under TAG first prevents two sheets from this call stacking;
     * the callback is stored before super.show so it is in place when this instance closes.
     */
    fun show(manager: FragmentManager, onDismiss: (() -> Unit)? = null) {
        (manager.findFragmentByTag(TAG) as? SingleChoiceBottomSheet)?.dismiss()
        this.onDismiss = onDismiss
        super.show(manager, TAG)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the base handling on every dismissal, including the one that follows a button
        // tap.
        onDismiss?.invoke()
    }

    companion object {
        const val RESULT_KEY = "result"
        const val RESULT_SELECTED_KEY = "selected"
        private const val PADDING_TOP_BOTTOM = 8

        private const val TAG = "SingleChoiceBottomSheet"
        private const val TITLE_KEY = "title"
        private const val BUTTONS_KEY = "buttons"

        /**
         * The list is copied into an ArrayList because putParcelableArrayList accepts only that
         * type.
         */
        fun newInstance(dialogData: DialogData): SingleChoiceBottomSheet {
            return SingleChoiceBottomSheet().apply {
                Bundle().apply {
                    putString(TITLE_KEY, dialogData.title)
                    putParcelableArrayList(BUTTONS_KEY, ArrayList(dialogData.buttons))
                }.also { arguments = it }
            }
        }
    }

    class DialogData(
        val title: String?,
        val buttons: List<ButtonData>,
    )
}
