/*
 * Defines fixed Text slots for previews of HaloSelectTextField. Each value wraps one constant
 * Text, and the preview lambda passes three of them as the field, placeholder and popup-title
 * slots. The preview draws one non-errored field for each selection null, 0, 1 and 4 over options
 * 1 to 5, then one errored field with nothing selected.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.textField

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Field slot shared by all four non-errored fields in the loop; the text reads "number selection".
 */
internal val lambda_1472998435: @Composable (() -> Unit) = { Text(
    text = "Выбор чисел",
)
}

internal val lambda_1402644830: @Composable (() -> Unit) = { Text(
    text = "Hint",
)
}

/**
 * Popup-title slot for the non-errored fields; the text reads "not selected".
 */
internal val lambda_1889115730: @Composable (() -> Unit) = { Text(
    text = "Не выбрано",
)
}

/**
 * Same texts as the first three values, but this group is passed only to the final errored field.
 */
internal val lambda_1121178485: @Composable (() -> Unit) = { Text(
    text = "Выбор чисел",
)
}

internal val lambda_1290430070: @Composable (() -> Unit) = { Text(
    text = "Hint",
)
}

internal val lambda_2032228038: @Composable (() -> Unit) = { Text(
    text = "Не выбрано",
)
}

// Preview: one field per sample selection, then one more field with nothing selected
internal val lambda_659856600: @Composable (FlowColumnScope.() -> Unit) = {
val list = listOf(1, 2, 3, 4, 5)
listOf(null, 0, 1, 4).forEach { selection ->
    HaloSelectTextField(fieldErrored = false, onExpandedChange = { }, options = list, selectedIds = selection, onOptionSelect = { }, titleByOptionId = { number ->
            "Число ${number}"
        }, field = lambda_1472998435, placeholder = lambda_1402644830, optionVerticalScrollablePopupClickableTitle = lambda_1889115730)
}
HaloSelectTextField(
    fieldErrored = true,
    onExpandedChange = { },
    options = list,
    selectedIds = null,
    onOptionSelect = { },
    titleByOptionId = { number ->
        "Число ${number}"
    },
    field = lambda_1121178485,
    placeholder = lambda_1290430070,
    optionVerticalScrollablePopupClickableTitle = lambda_2032228038
)
}
