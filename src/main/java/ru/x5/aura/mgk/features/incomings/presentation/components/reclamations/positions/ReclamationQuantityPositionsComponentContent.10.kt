package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.reclamation_pallets_document_number
import brilerel.features.incomings.presentation.generated.resources.reclamation_pallets_ttn
import brilerel.features.incomings.presentation.generated.resources.reclamation_pallets_type
import brilerel.features.incomings.presentation.generated.resources.reclamation_type_quality
import brilerel.features.incomings.presentation.generated.resources.reclamation_type_quantity
import brilerel.features.incomings.presentation.generated.resources.txt_empty_dash
import org.jetbrains.compose.resources.stringResource
import ru.x5.aura.mgk.common.presentation.widget.ValueDescriptionText
import ru.x5.aura.mgk.common.presentation.widget.ValueDescriptionTextValuesDefaults
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.Reclamation
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationType
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.chevron1Down
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.chevron1Up
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Заголовок позиций — аккордеон
 * */
@Composable
private fun PositionsHeader(
    reclamation: Reclamation,
    onTtnClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Plain remember keeps the flag only across recompositions, so the header opens expanded again
    // whenever it leaves and re-enters composition.
    val expanded = remember { mutableStateOf(true) }
    Column(
        modifier = modifier
            .clip(shape = HaloTheme.shapes.xxLarge)
            .background(color = HaloTheme.colors.surfaceContainerLow)
            .padding(HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(space = HaloTheme.spacings.m4),
            verticalAlignment = Alignment.Top,
        ) {
            // orEmpty turns null into an empty string, so the one ifBlank check shows the dash for
            // null, empty and whitespace-only names alike.
            val supplierName = reclamation.supplierName.orEmpty()
            // ifBlank is inline, which lets the composable stringResource call run inside its
            // lambda.
            val supplierValue = supplierName.ifBlank {
                stringResource(Res.string.txt_empty_dash)
            }
            // With softWrap off, only explicit line breaks split the name, and maxLines caps it at
            // two such lines. Weight 1f gives the name all the width the toggle does not take.
            Text(
                modifier = Modifier.weight(1f),
                text = supplierValue,
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.titleMedium,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 2,
            )
            // The whole fixed-size box is the tap target that flips the expanded flag.
            Box(
                modifier = Modifier
                    .size(HaloTheme.spacings.m20)
                    .clip(HaloTheme.shapes.xLarge)
                    .background(color = HaloTheme.colors.surfaceContainerHighest)
                    .clickable { expanded.value = !expanded.value },
                contentAlignment = Alignment.Center,
            ) {
                // The up chevron shows while expanded and the down chevron while collapsed.
                if (expanded.value) {
                    Icon(
                        imageVector = HaloIcons.X24.chevron1Up,
                        contentDescription = null,
                        tint = HaloTheme.colors.onSurface
                    )
                } else {
                    Icon(
                        imageVector = HaloIcons.X24.chevron1Down,
                        contentDescription = null,
                        tint = HaloTheme.colors.onSurface
                    )
                }
            }
        }
        // When collapsed, only the supplier row and toggle stay visible.
        if (expanded.value) {
            Spacer(Modifier.height(HaloTheme.spacings.m6))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(space = HaloTheme.spacings.m4),
                verticalAlignment = Alignment.Top
            ) {
                // Only the TTN cell is clickable. Its value is passed without the dash fallback.
                ValueDescriptionText(
                    modifier = Modifier
                        .weight(1f)
                        .clickable(onClick = onTtnClick),
                    title = stringResource(Res.string.reclamation_pallets_ttn),
                    value = reclamation.ttnNumber,
                    colors = ValueDescriptionTextValuesDefaults.valueDescriptionTextColorsDefault.copy(
                        value = HaloTheme.colors.primary
                    )
                )
                // This when is used as an expression and has no else, so every ReclamationType
                // value must be listed here. A new value stops compilation until it gets a label.
                val typeName = when (reclamation.type) {
                    ReclamationType.QUALITY -> stringResource(Res.string.reclamation_type_quality)
                    ReclamationType.QUANTITY -> stringResource(Res.string.reclamation_type_quantity)
                }
                ValueDescriptionText(
                    modifier = Modifier.weight(1f),
                    title = stringResource(Res.string.reclamation_pallets_type),
                    value = typeName,
                )
            }
            Spacer(Modifier.height(HaloTheme.spacings.m2))
            // Same rule as the supplier name: a null or blank number shows as a dash.
            val reclamationNumber = reclamation.reclamationNumber.orEmpty()
            val reclamationNumberValue = reclamationNumber.ifBlank {
                stringResource(Res.string.txt_empty_dash)
            }
            ValueDescriptionText(
                modifier = Modifier.fillMaxWidth(),
                title = stringResource(Res.string.reclamation_pallets_document_number),
                value = reclamationNumberValue,
            )
        }
    }
}
