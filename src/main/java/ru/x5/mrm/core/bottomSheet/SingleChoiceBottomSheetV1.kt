/*
 * Shows a themed bottom sheet with an optional title and a vertical list of text buttons built
 * from ButtonData, and reports the tapped choice. newInstance stores the title, an optional
 * inputTypeName and the buttons in the fragment arguments. onViewCreated reads them back and
 * creates one TextView per entry through createButton. A tap posts a fragment result under
 * RESULT_KEY with the entry's buttonId and title plus the inputTypeName, then dismisses the sheet.
 * show dismisses any earlier sheet of this class under the same tag and keeps a callback that
 * onDismiss runs when the sheet closes.
 */
package ru.x5.mrm.core.bottomSheet

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult

import ru.x5.mrm.core.bottomSheet.base.BaseBottomSheetDialog
import ru.x5.mrm.core.databinding.FragmentSingleChoiceBottomSheetV1Binding
import ru.x5.mrm.core.ktx.addRipple
import ru.x5.mrm.core.ktx.drawable
import ru.x5.mrm.core.ktx.getDimension
import ru.x5.mrm.core.model.ButtonData
import ru.x5.mrm.resources.R

class SingleChoiceBottomSheetV1 : BaseBottomSheetDialog() {
    private lateinit var binding: FragmentSingleChoiceBottomSheetV1Binding
    private var onDismiss: (() -> Unit)? = null

    /**
     * This theme is applied to the dialog that onCreateDialog builds through the base class.
     */
    override fun getTheme() = R.style.BottomSheetDialogThemeV1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSingleChoiceBottomSheetV1Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = super.onCreateDialog(savedInstanceState).apply {
        setupDialog(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        var title: String? = null
        // inputTypeName is never displayed; it is only copied into each result so the receiver
        // gets it back together with the choice.
        var inputTypeName: String? = null
        val buttons = mutableListOf<ButtonData>()
        arguments?.let { bundle ->
            title = bundle.getString(TITLE_KEY)
            inputTypeName = bundle.getString(INPUT_TYPE_NAME_KEY)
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
                setFragmentResult(
                    RESULT_KEY,
                    Bundle().apply {
                        putInt(RESULT_SELECTED_KEY, buttonData.buttonId)
                        // The title may be null here, in which case the receiver reads null for
                        // RESULT_SELECTED_VALUE.
                        putString(RESULT_SELECTED_VALUE, buttonData.title)
                        // The same inputTypeName goes into every button's result, whichever entry
                        // is tapped.
                        putString(RESULT_INPUT_TYPE_NAME, inputTypeName)
                    },
                )
                dismiss()
            }
        }
    }

    private fun createButton(buttonData: ButtonData): TextView {
        // The style is passed as defStyleRes with no attributes, so the text look comes entirely
        // from that style.
        val view = TextView(context, null, 0, R.style.BaseTextMainV1)

        buttonData.title?.let { view.text = it }
        val horizontalPadding = view.context.getDimension(R.dimen.default_margin_padding_v1)
        val iconPadding = view.context.getDimension(R.dimen.text_icon_drawable_padding_large_v1)
        // One dimension is used on all four sides, so vertical and horizontal padding are equal
        // here.
        view.setPaddingRelative(
            horizontalPadding,
            horizontalPadding,
            horizontalPadding,
            horizontalPadding,
        )

        // mutate keeps the tint from reaching other users of the same drawable; the icon and its
        // padding are applied only when iconTint is also set.
        buttonData.icon?.let { iconRsId ->
            val icon = view.context.drawable(iconRsId).mutate()
            buttonData.iconTint?.let { iconTintColorRsId ->
                icon.setTint(view.context.getColor(iconTintColorRsId))
                view.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null)
                view.compoundDrawablePadding = iconPadding
            }
        }

        // A disabled view does not perform clicks, so a disabled entry never produces a result.
        view.isEnabled = buttonData.isEnabled
        view.addRipple()
        view.id = View.generateViewId()

        return view
    }

    fun show(manager: FragmentManager, onDismiss: (() -> Unit)? = null) {
        (manager.findFragmentByTag(TAG) as? SingleChoiceBottomSheetV1)?.dismiss()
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
        /**
         * The extra result keys are public so receivers can read the chosen title and the echoed
         * inputTypeName.
         */
        const val RESULT_SELECTED_VALUE = "selected_value"
        const val RESULT_INPUT_TYPE_NAME = "input_type_name"

        private const val TAG = "SingleChoiceBottomSheetV1"
        private const val TITLE_KEY = "title"
        private const val INPUT_TYPE_NAME_KEY = "input_type_name_key"
        private const val BUTTONS_KEY = "buttons"

        fun newInstance(dialogData: DialogData): SingleChoiceBottomSheetV1 {
            return SingleChoiceBottomSheetV1().apply {
                Bundle().apply {
                    putString(TITLE_KEY, dialogData.title)
                    putString(INPUT_TYPE_NAME_KEY, dialogData.inputTypeName)
                    // The list is copied into an ArrayList because putParcelableArrayList accepts
                    // only that type.
                    putParcelableArrayList(BUTTONS_KEY, ArrayList(dialogData.buttons))
                }.also { arguments = it }
            }
        }
    }

    /**
     * inputTypeName has a default but sits before buttons, so it can be left out only when buttons
     * is passed by name.
     */
    class DialogData(
        val title: String?,
        val inputTypeName: String? = null,
        val buttons: List<ButtonData>,
    )
}
