/*
 * Builds the footer's children from a list of sealed Button descriptions, reports clicks by
 * buttonId and hides the footer while the soft keyboard is shown or the list is empty. setup
 * clears the old children and rebuilds them: createButton picks the view type and theme style for
 * each subtype, and createLayoutParamsForButton sizes and spaces it. The insets listener and setup
 * both call updateVisibility, which combines keyboardVisible with the stored list. The click
 * handler can be set before or after setup, because each child's lambda reads onClickButton only
 * when it is clicked.
 */
package ru.x5.mrm.core.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.TooltipCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import com.google.android.material.button.MaterialButton
import ru.x5.mrm.core.databinding.ViewButtonFooterV1Binding
import ru.x5.mrm.core.ktx.getDimension
import ru.x5.mrm.resources.R

/**
 * Представление футера с кнопками
 */
class ButtonFooterV1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : LinearLayout(context, attrs, defStyle) {
    /**
     * Inflated with attachToRoot set to true; setup adds and removes the generated children only
     * through binding.root.
     */
    private val binding = ViewButtonFooterV1Binding.inflate(LayoutInflater.from(context), this, true)
    /** Высота кнопки */
    private val buttonHeight = context.getDimension(R.dimen.footer_button_button_height_v1)
    /**  Размер дефолтного отступа */
    private val defaultMargin = context.getDimension(R.dimen.default_margin_v1)
    /**
     * Holds the last list passed to setup; updateVisibility reads it, so setup assigns it before
     * calling that method.
     */
    private var buttons = emptyList<Button>()

    /** Открыта ли клавиатура */
    private var keyboardVisible = false
    /**
     * Stays null until setOnBtnClickListener is called; clicks before that do nothing.
     */
    private var onClickButton: ((Int) -> Unit)? = null

    /** Элемент футера */
    sealed class Button(
        open val buttonId: Int,
        open val title: String,
        open val icon: Int? = null,
        open val isEnabled: Boolean = true,
    )

    /**
     * "Вторичная" кнопка
     */
    data class SecondaryButton(
        override val buttonId: Int,
        override val title: String,
        override val icon: Int? = null,
        override val isEnabled: Boolean = true,
    ) : Button(buttonId, title, icon, isEnabled)

    /**
     * "Основная" кнопка
     */
    data class PrimaryButton(
        override val buttonId: Int,
        override val title: String,
        override val icon: Int? = null,
        override val isEnabled: Boolean = true,
    ) : Button(buttonId, title, icon, isEnabled)

    /**
     * Дополнительный текст для описания находящийся в футере
     */
    data class AdditionalText(
        override val buttonId: Int,
        override val title: String,
        val description: String,
        override val icon: Int? = null,
        override val isEnabled: Boolean = true,
    ) : Button(buttonId, title, icon, isEnabled)

    /**
     * Кнопка с иконкой
     */
    data class IconButton(
        override val buttonId: Int,
        override val title: String,
        override val icon: Int,
        override val isEnabled: Boolean = true,
    ) : Button(buttonId, title, icon, isEnabled)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        /**
         * Registered again on each attach and replaces any earlier listener on this view; it
         * returns the insets unchanged.
         */
        ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
            keyboardVisible = insets.isVisible(WindowInsetsCompat.Type.ime())
            updateVisibility()

            insets
        }
    }

    /**
     * Пересоздаёт кнопки футера и обновляет его видимость
     */
    fun setup(footerButtons: List<Button>) {
        // Clearing first keeps repeated setup calls from stacking old views next to the new ones.
        binding.root.removeAllViews()

        this.buttons = footerButtons

        // Runs before the empty check, so an empty list hides the footer instead of leaving its
        // previous visibility.
        updateVisibility()

        if (this.buttons.isEmpty()) return

        this.buttons.forEachIndexed { index, button ->
            val view = createButton(button)
            // The list size is passed so that only the last index gets an end margin.
            val params = createLayoutParamsForButton(button, index, buttons.size)
            binding.root.addView(view, params)
            // Each lambda captures its own button, so the click reports the id from this list.
            view.setOnClickListener {
                onClickButton?.invoke(button.buttonId)
            }
        }
    }

    /** Футер скрыт, пока открыта клавиатура или нет кнопок */
    private fun updateVisibility() {
        isVisible = keyboardVisible.not() && buttons.isNotEmpty()
    }

    /**
     * Создаёт кнопки, которые находятся в футере
     */
    private fun createButton(button: Button) = with(context) {
        // The chosen attribute is passed as defStyleAttr to the created view, so the current theme
        // decides how it looks.
        val style = when (button) {
            is AdditionalText -> com.google.android.material.R.attr.textAppearanceHeadline1
            is IconButton -> R.attr.footerButtonV1_Icon
            is PrimaryButton -> R.attr.footerButtonV1_Primary
            is SecondaryButton -> R.attr.footerButtonV1_Secondary
        }

        when (button) {
            // описание
            is AdditionalText -> LinearLayout(this, null, style).apply {
                orientation = LinearLayout.VERTICAL
                // The style goes in as defStyleRes with defStyleAttr 0, so it applies directly
                // without a theme lookup.
                addView(TextView(this.context, null, 0, R.style.BaseTextMainV1_Medium).also {
                    it.text = button.title
                })
                addView(TextView(this.context, null, 0, R.style.BaseTextSmallV1).also {
                    it.setTextColor(ContextCompat.getColor(it.context, R.color.grey60))
                    it.text = button.description
                })
            }
            else -> MaterialButton(this, null, style).also {
                // An IconButton has no visible text; its title is shown only as a tooltip.
                when (button) {
                    is IconButton -> {
                        TooltipCompat.setTooltipText(it, button.title)
                    }
                    else -> it.text = button.title
                }

                // Optional for the other subtypes; IconButton always has an icon because its icon
                // is non-null.
                button.icon?.let { icon ->
                    it.icon = ContextCompat.getDrawable(it.context, icon)
                }
                it.isEnabled = button.isEnabled
            }
        }
    }

    /**
     * Создаёт параметры разметки для кнопки; отступ справа только у последней
     */
    private fun createLayoutParamsForButton(button: Button, index: Int, buttonsSize: Int) =
        when (button) {
            is AdditionalText -> {
                // A width of 0 with weight 1 splits the leftover space equally among text, primary
                // and secondary items, while an IconButton stays a fixed buttonHeight square.
                LayoutParams(0, buttonHeight, 1f)
            }

            is IconButton -> {
                LayoutParams(buttonHeight, buttonHeight)
            }

            is PrimaryButton -> {
                LayoutParams(0, buttonHeight, 1f)
            }

            is SecondaryButton -> {
                LayoutParams(0, buttonHeight, 1f)
            }
        }.apply {
            marginStart = defaultMargin
            // Every item gets a start margin and only the last one gets an end margin. With three
            // items and margin m, the layout is m, item, m, item, m, item, m, so the gaps are
            // never doubled.
            marginEnd = if (index == buttonsSize - 1) defaultMargin else 0
        }

    /**
     * Обработчик нажатий на кнопки футера, получает buttonId нажатой кнопки
     */
    fun setOnBtnClickListener(click: ((Int) -> Unit)) {
        // Replaces any earlier handler; views that already exist pick up the new one because they
        // read the field when clicked.
        onClickButton = click
    }
}
