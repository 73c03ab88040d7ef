package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.info

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.jetbrains.compose.resources.stringResource

import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.reclamation_info_pallet_control_number_hint

import ru.x5.aura.mgk.features.incomings.domain.model.PalletControlNumber
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.list.HaloRadioButtonListSelect
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

// Pallet control number picker: a hint, a scrollable list of radio options
// with an empty choice first, and a confirm button bar.
@Composable
private fun PalletControlNumberContent(
    numbers: List<PalletControlNumber>,
    selectedId: Long?,
    onSelectedChange: (Long?) -> Unit,
    onConfirm: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Text(
            modifier = Modifier.padding(
                horizontal = HaloTheme.spacings.m8,
                vertical = HaloTheme.spacings.m4,
            ),
            text = stringResource(Res.string.reclamation_info_pallet_control_number_hint),
            style = HaloTheme.typography.titleLarge,
            color = HaloTheme.colors.onSurface,
        )
        // weight(1f, fill = false) lets the list shrink to its content but never grow past the
        // space left after the hint and button bar, so the bar stays on screen and long lists
        // scroll instead.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f, fill = false)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = HaloTheme.spacings.m8),
        ) {
            // This empty first row stands for a null selection, so the user can clear a chosen
            // number; it shows as selected whenever selectedId is null.
            HaloRadioButtonListSelect(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = HaloTheme.spacings.m2),
                onClick = { onSelectedChange(null) },
                selected = selectedId == null,
            ) {}
            // Rows are matched by id, so numbers sharing an id highlight together.
            numbers.forEach { number ->
                HaloRadioButtonListSelect(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = HaloTheme.spacings.m2),
                    onClick = { onSelectedChange(number.id) },
                    selected = selectedId == number.id,
                ) {
                    Text(
                        text = number.number,
                        style = HaloTheme.typography.bodyLarge,
                        color = if (selectedId == number.id) {
                            HaloTheme.colors.primary
                        } else {
                            HaloTheme.colors.onSurface
                        },
                    )
                }
            }
        }
        HaloFixedButtonBar(
            modifier = Modifier.fillMaxWidth(),
            containerColor = HaloTheme.colors.surface,
        ) {
            // enabled is fixed to true, so onConfirm runs even while the empty option is selected.
            HaloPrimaryLargeButton(
                onClick = onConfirm,
                modifier = Modifier.fillMaxWidth(),
                enabled = true,
            ) {}
        }
    }
}
