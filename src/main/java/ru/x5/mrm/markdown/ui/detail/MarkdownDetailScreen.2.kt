package ru.x5.mrm.markdown.ui.detail

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import java.time.LocalDate
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.date.DateTextField
import ru.x5.mrm.composeUiComponents.textfield.AppTextFieldDefaults
import ru.x5.mrm.markdown.R
import ru.x5.mrm.navigation.core.node.NavigationNode

/**
 * Wraps the given data in a navigation node for the detail screen.
 */
fun markdownDetailScreenFromExpirationDates(dataFromExpirationDatesKmp: DataFromExpirationDatesKmp): NavigationNode =
    MarkdownDetailScreen(dataFromExpirationDatesKmp)

@Composable
internal fun ExpirationDateInput(
    expirationDate: LocalDate?,
    onDateChange: (LocalDate?) -> Unit,
    expirationDateError: Boolean,
    modifier: Modifier = Modifier,
) {
    val focusManager = LocalFocusManager.current
    val expirationDateErrorText =
        if (expirationDateError) stringResource(R.string.markdown__expiration_date_error_text) else null
    val checkExpirationDateErrorText = stringResource(ru.x5.mrm.resources.R.string.remaining_shelf_life_not_allow_product_to_be_markdown_by_expiration_date)
    // Дата, наступившая сегодня или раньше, не позволяет уценку по сроку годности
    val errorExpirationDateField by remember(expirationDate) {
        derivedStateOf {
            // A null date produces no message.
            expirationDate
                ?.let { date -> LocalDate.now().let { date.isBefore(it) || date == it } }
                ?.takeIf { it }
                ?.run { checkExpirationDateErrorText }
        }
    }
    DateTextField(
        modifier = modifier.padding(horizontal = AppTheme.dimens.offset.side),
        date = expirationDate,
        onDateChange = onDateChange,
        label = stringResource(R.string.markdown__expiration_date_label),
        supportingText = expirationDateErrorText ?: errorExpirationDateField,
        decorationType = AppTextFieldDefaults.DecorationType.FILLED,
        keyboardActions = remember(focusManager) {
            // The Done key clears focus from the field.
            KeyboardActions(onDone = { focusManager.clearFocus() })
        },
    )
}
