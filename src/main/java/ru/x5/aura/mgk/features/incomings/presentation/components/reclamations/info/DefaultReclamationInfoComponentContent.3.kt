package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.info

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.reclamation_info_receiving_date
import brilerel.features.incomings.presentation.generated.resources.reclamation_info_type
import kotlinx.datetime.LocalDate
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource
import ru.x5.aura.mgk.features.incomings.domain.model.ReclamationInfo
import ru.x5.dalnetra.aura.common.ui.ds.components.control.HaloCheckbox
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloDateTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloDateTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
private fun SectionType(reclamationInfo: ReclamationInfo?) {
    Text(
        text = reclamationInfo?.type?.displayName ?: "",
        color = HaloTheme.colors.onSurface,
        style = HaloTheme.typography.titleLarge
    )
    Text(
        text = stringResource(Res.string.reclamation_info_type),
        color = HaloTheme.colors.outlineVariant,
        style = HaloTheme.typography.bodySmall
    )
}

@Composable
private fun SectionHeader(title: StringResource) {
    Text(
        text = stringResource(title),
        style = HaloTheme.typography.titleMedium,
        color = HaloTheme.colors.onSurface,
        modifier = Modifier.padding(vertical = HaloTheme.spacings.m4)
    )
}

@Composable
private fun CheckboxField(
    label: String,
    checked: Boolean,
    enabled: Boolean = true,
    onCheckedChange: (Boolean) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = enabled) { onCheckedChange(!checked) },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        HaloCheckbox(
            checked = checked,
            onCheckedChange = onCheckedChange,
            enabled = enabled
        )
        Text(
            modifier = Modifier
                .weight(1f)
                .padding(start = HaloTheme.spacings.m6),
            text = label,
            style = HaloTheme.typography.bodyLarge,
            color = HaloTheme.colors.onSurface,
        )
    }
}

@Composable
private fun ReceivingDateField(
    date: LocalDate?,
    enabled: Boolean = true,
    onDateSelect: (LocalDate) -> Unit,
) {
    // A null date shows the field empty instead of a placeholder date.
    val dateState = if (date == null) HaloDateTextFieldState.Empty else HaloDateTextFieldState.Date(date)
    HintWrapper(
        hint = Res.string.reclamation_info_receiving_date,
        showHint = date != null,
    ) {
        HaloDateTextField(
            dateState,
            { newValue ->
                // Only a complete date is passed on; other field states are ignored
                if (newValue is HaloDateTextFieldState.Date) {
                    onDateSelect(newValue.date)
                }
            },
            Modifier.fillMaxWidth(),
            true,
            enabled,
        )
    }
}

/**
 * This reads the state's value, so a composable that calls it recomposes when the value changes.
 */
private fun MutableState<Boolean>.isPalletControlNumberSelectorShown() : Boolean {
    return this.value
}

private fun MutableState<Boolean>.setPalletControlNumberSelectorShown(value: Boolean) {
    this.value = value
}

private fun updateLocalInfo(
    currentInfo: () -> ReclamationInfo?,
    onIntent: (ReclamationInfoComponent.Intent) -> Unit,
    update: (ReclamationInfo) -> ReclamationInfo,
) {
    // The info is read when this runs, not when the handler was built. If it is null, no intent is
    // sent and the update is never applied.
    currentInfo()?.let {
        onIntent(ReclamationInfoComponent.Intent.UpdateLocalInfo(update(it)))
    }
}
