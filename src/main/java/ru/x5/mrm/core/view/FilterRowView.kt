/*
 * Builds a row of checkable outlined filter buttons from ButtonData inside the group of the
 * inflated layout. An optional summary button is always placed first, at index 0. In multi-select
 * mode the summary button is checked only while no other button is checked. In single-select mode
 * each click leaves exactly the clicked button checked. Clicks are reported through the callback
 * given to setup.
 */
package ru.x5.mrm.core.view

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.google.android.material.button.MaterialButton
import ru.x5.mrm.core.databinding.ViewFilterRowBinding
import ru.x5.mrm.core.model.ButtonData
import ru.x5.mrm.resources.R

/**
 * View для создания строки с кнопками-фильтрами
 */
class FilterRowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: ViewFilterRowBinding =
        ViewFilterRowBinding.inflate(LayoutInflater.from(context), this, true)

    private var filterButtonClick: ((buttonId: Int, isChecked: Boolean) -> Unit)? = null

    private var hasSummaryButton = false

    fun setup(
        buttons: List<ButtonData>?,
        summaryButton: ButtonData?,
        isMultiSelect: Boolean = true,
        filterButtonClick: ((buttonId: Int, isChecked: Boolean) -> Unit)?
    ) {
        this.filterButtonClick = filterButtonClick
        hasSummaryButton = summaryButton != null
        // Each setup call rebuilds the row from scratch, so earlier buttons and their check state
        // are discarded.
        binding.group.removeAllViews()
        val buttonsList = mutableListOf<ButtonData>()
        summaryButton?.let { buttonsList.add(it) }
        buttons?.let { buttonsList.addAll(it) }
        buttonsList.forEachIndexed { index, buttonData ->
            val button = MaterialButton(
                ContextThemeWrapper(context, R.style.ThemeFilterButton),
                null,
                com.google.android.material.R.attr.materialButtonOutlinedStyle
            ).apply {
                layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
                buttonData.title?.let { text = it }
                buttonData.icon?.let { icon = context.getDrawable(it) }
                isEnabled = buttonData.isEnabled
                setOnClickListener {
                    // Reports the button's isChecked state as it is when the listener runs, before
                    // the group is adjusted below.
                    filterButtonClick?.invoke(buttonData.buttonId, this.isChecked)
                    if (isMultiSelect) {
                        activateSummaryButton()
                    } else {
                        // Clearing and then checking by id enforces one selection regardless of
                        // how the group is configured.
                        binding.group.clearChecked()
                        binding.group.check(it.id)
                    }
                }
                // В режиме множественного выбора суммарная кнопка не нажимается
                isClickable = !isMultiSelect || summaryButton == null || index != 0
                // A fresh id is needed because the group checks buttons and reports
                // checkedButtonIds by view id.
                id = View.generateViewId()
            }
            binding.group.addView(button)
            if (buttonData.isChecked) binding.group.check(button.id)
        }
        // Runs once after all buttons are added, so the initial summary state follows the
        // isChecked flags passed in.
        activateSummaryButton()
    }

    /**
     * Checks the first child only when no other button in the group is checked, and unchecks it
     * otherwise. This happens only when a summary button was passed.
     */
    private fun activateSummaryButton() {
        val button: View? =
            if (binding.group.childCount != 0) (binding.group.getChildAt(0)) else null
        if (button is MaterialButton && hasSummaryButton) {
            // For example, with checked ids {summary, B}, B differs from the summary id, so the
            // summary becomes unchecked. With only {summary} or no ids checked, it becomes
            // checked.
            button.isChecked = binding.group.checkedButtonIds.none { it != button.id }
        }
    }
}
