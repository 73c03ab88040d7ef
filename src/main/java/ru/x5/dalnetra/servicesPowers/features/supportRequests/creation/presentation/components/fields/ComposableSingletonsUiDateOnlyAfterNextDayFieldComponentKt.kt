/*
 * Holds one stored composable lambda that lays out a single sample
 * UiDateOnlyAfterNextDayFieldComponent inside a FlowColumnScope. The field is required, has a
 * minimum date set, no chosen date, a placeholder and a preset error message.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import kotlinx.datetime.LocalDate
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestTemplateField

object `ComposableSingletons$UiDateOnlyAfterNextDayFieldComponentKt` {
  /**
   * The date is null and errorMessage is set, so the empty required state comes paired with its
   * error. onDateChange is a remembered no-op, so picking a date leaves the data unchanged.
   */
  internal val `lambda$-1896563174`: @Composable FlowColumnScope.() -> Unit = { 
    val data = UiSupportRequestTemplateField.UiDateOnlyAfterNextDayFieldData(
        id = 1,
        title = "Дата после",
        minDate = LocalDate(2026, 5, 12),
        date = null,
        placeholder = "Выберите дату",
        isRequired = true,
        errorMessage = "Обязательное поле",
    )
    
    UiDateOnlyAfterNextDayFieldComponent(
        data = data,
        onDateChange = remember { {} },
    )
  }
}
