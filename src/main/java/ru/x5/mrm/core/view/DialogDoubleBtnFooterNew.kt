/*
 * Renders a footer with up to two buttons built from FooterData. setup resets both buttons to
 * GONE, saves the click callback, then configures the buttons from the list entries. A click
 * reports the entry's buttonId through onClickButton, which setup and setOnBtnClickListener both
 * overwrite.
 */
package ru.x5.mrm.core.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import ru.x5.mrm.core.databinding.ViewDialogDoubleBtnFooterNewBinding
import ru.x5.mrm.core.ktx.drawable
import ru.x5.mrm.core.model.ButtonData
import ru.x5.mrm.core.model.FooterData

class DialogDoubleBtnFooterNew @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private var binding: ViewDialogDoubleBtnFooterNewBinding
    private var onClickButton: ((Int) -> Unit)? = null

    init {
        // Inflating with attach set to true adds the layout as a child of this view, so firstBtn
        // and secondBtn exist before setup runs.
        binding = ViewDialogDoubleBtnFooterNewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setup(data: FooterData, click: (Int) -> Unit) {
        binding.firstBtn.visibility = View.GONE
        binding.secondBtn.visibility = View.GONE
        if (data.buttons.isEmpty()) return
        onClickButton = click
        setupButtons(data.buttons)
    }

    // Shows at most two buttons; any further entries are ignored
    private fun setupButtons(buttons: List<ButtonData>) {
        if (buttons.size >= 2) {
            setupButton(binding.firstBtn, buttons[0])
            setupButton(binding.secondBtn, buttons[1])
        } else if (buttons.size == 1) {
            setupButton(binding.firstBtn, buttons[0])
        }
    }

    private fun setupButton(button: MaterialButton, buttonData: ButtonData) {
        // A null icon clears any icon left from an earlier setup; a non-null value is resolved
        // through drawable with this view's context.
        button.icon =
            buttonData.icon?.let { drawable(context, it) }
        button.text = buttonData.title
        button.isEnabled = buttonData.isEnabled
        button.visibility = View.VISIBLE
        button.setOnClickListener {
            // Only the id travels to the callback, so callers tell the buttons apart by buttonId,
            // not by position.
            onClickButton?.invoke(buttonData.buttonId)
        }
    }

    fun setOnBtnClickListener(click: (Int) -> Unit) {
        onClickButton = click
    }
}
