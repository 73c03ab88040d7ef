/*
 * Holds fixed composable lambdas: one lays out four sample date-range fields inside a
 * FlowColumnScope, and four small ones each render a single localized string through
 * stringResource. The sample lambda builds UiDateNoTimeRangeFieldData values and hands each to
 * UiDateNoTimeRangeFieldComponent with no-op callbacks. The cases are a filled range, an empty
 * range with a placeholder, a range whose start equals its end, and a range whose start falls
 * after its end. No state is shared between the lambdas.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import evnetra.features.supportrequests.creation.presentation.generated.resources.Res
import evnetra.features.supportrequests.creation.presentation.generated.resources.features_supportRequests_creation__choose_date
import evnetra.features.supportrequests.creation.presentation.generated.resources.features_supportRequests_creation__date_range_end
import evnetra.features.supportrequests.creation.presentation.generated.resources.features_supportRequests_creation__date_range_start
import kotlinx.datetime.LocalDate
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestTemplateField

/**
 * Each lambda lives in an internal val of a singleton object, so it is created once and the same
 * instance is reused on every read.
 */
object `ComposableSingletons$UiDateNoTimeRangeFieldComponentKt` {
  /**
   * All four fields are required, and none passes an errorMessage. Case one spans January 1 to
   * January 31. Case two leaves both dates null and only it sets a placeholder. Case three starts
   * and ends on January 31. Case four starts on December 31, after its January 31 end. The
   * callbacks built by remember { {} } keep one no-op lambda across recompositions and drop any
   * picked date, so the data never changes.
   */
  internal val `lambda$-1291483424`: @Composable FlowColumnScope.() -> Unit = { 
    val data = UiSupportRequestTemplateField.UiDateNoTimeRangeFieldData(
        id = 1,
        title = "Диапазон дат без времени",
        startDate = LocalDate(2024, 1, 1),
        endDate = LocalDate(2024, 1, 31),
        placeholder = null,
        isRequired = true,
        errorMessage = null,
    )
    
    UiDateNoTimeRangeFieldComponent(
        data = data,
        onStartDateChange = remember { {} },
        onEndDateChange = remember { {} },
    )
    
    val data2 = UiSupportRequestTemplateField.UiDateNoTimeRangeFieldData(
        id = 2,
        title = "Пустой диапазон дат",
        startDate = null,
        endDate = null,
        placeholder = "Выберите даты",
        isRequired = true,
        errorMessage = null,
    )
    
    UiDateNoTimeRangeFieldComponent(
        data = data2,
        onStartDateChange = remember { {} },
        onEndDateChange = remember { {} },
    )
    
    val data3 = UiSupportRequestTemplateField.UiDateNoTimeRangeFieldData(
        id = 3,
        title = "Некорректный диапазон дат",
        startDate = LocalDate(2024, 1, 31),
        endDate = LocalDate(2024, 1, 31),
        placeholder = null,
        isRequired = true,
        errorMessage = null,
    )
    
    UiDateNoTimeRangeFieldComponent(
        data = data3,
        onStartDateChange = remember { {} },
        onEndDateChange = remember { {} },
    )
    
    val data4 = UiSupportRequestTemplateField.UiDateNoTimeRangeFieldData(
        id = 4,
        title = "Некорректный диапазон дат",
        startDate = LocalDate(2024, 12, 31),
        endDate = LocalDate(2024, 1, 31),
        placeholder = null,
        isRequired = true,
        errorMessage = null,
    )
    
    UiDateNoTimeRangeFieldComponent(
        data = data4,
        onStartDateChange = remember { {} },
        onEndDateChange = remember { {} },
    )
  }

  /**
   * Shows the choose_date resource text, which stringResource resolves for the current locale.
   */
  internal val `lambda$-1848371772`: @Composable () -> Unit = { 
    Text(text = stringResource(Res.string.features_supportRequests_creation__choose_date))
  }

  /**
   * Shows the date_range_end resource text.
   */
  internal val `lambda$-531319117`: @Composable () -> Unit = { 
    Text(text = stringResource(Res.string.features_supportRequests_creation__date_range_end))
  }

  /**
   * Shows the same choose_date text as the lambda above, as a separate instance.
   */
  internal val `lambda$556846171`: @Composable () -> Unit = { 
    Text(text = stringResource(Res.string.features_supportRequests_creation__choose_date))
  }

  /**
   * Shows the date_range_start resource text.
   */
  internal val `lambda$401792266`: @Composable () -> Unit = { 
    Text(text = stringResource(Res.string.features_supportRequests_creation__date_range_start))
  }
}
