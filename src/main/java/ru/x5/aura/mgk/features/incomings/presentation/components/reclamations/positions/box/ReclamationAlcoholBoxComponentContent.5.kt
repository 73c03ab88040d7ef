package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.box

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.reclamation_pallet_box_number_title
import brilerel.features.incomings.presentation.generated.resources.reclamation_pallet_box_plu_title
import brilerel.features.incomings.presentation.generated.resources.reclamation_pallet_box_virtual_title
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.utils.compose.shape.onlyBottom

/**
 * Header card for a box: the title, the product name capped at two lines, then the PLU,
 * position-count and scanned-stamp rows, separated by equal m4 gaps.
 */
@Composable
private fun HeaderSection(
    plu: String,
    name: String,
    boxNumber: String,
    positionsInBox: Int,
    scannedStamps: Int,
    requiredStamps: Int,
    isVirtual: Boolean
) {
    // Order matters: clip comes before background so the fill takes the bottom-rounded shape, and
    // padding comes after so it insets content inside the filled area.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxWidth()
            .clip(shape = HaloTheme.shapes.large.onlyBottom())
            .background(HaloTheme.colors.surfaceContainerLow)
            .padding(HaloTheme.spacings.m8)
    ) {
        // Верхняя строка
        if (!isVirtual)
            // A virtual box shows a fixed title with no number, so boxNumber is ignored when
            // isVirtual is true.
            Text(
                stringResource(Res.string.reclamation_pallet_box_number_title, boxNumber),
                style = HaloTheme.typography.bodyMedium,
                color = HaloTheme.colors.onSurface
            )
        else
            Text(
                text = stringResource(Res.string.reclamation_pallet_box_virtual_title),
                style = HaloTheme.typography.bodyMedium,
                color = HaloTheme.colors.onSurface
            )
        Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))
        // Название продукта
        Text(
            text = name,
            style = HaloTheme.typography.titleLarge,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
            color = HaloTheme.colors.onSurface
        )
        Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))
        // PLU строка
        PluRow(plu = plu)
        Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))
        // Количество позиций
        PositionCountRow(positionsInBox = positionsInBox)
        Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))
        // Количество проверенных марок
        ScannedStampsCountRow(scannedStamps, requiredStamps)
    }
}

@Composable
private fun PluRow(plu: String) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        modifier = Modifier.fillMaxWidth()
    ) {
        Text(
            text = stringResource(Res.string.reclamation_pallet_box_plu_title),
            style = HaloTheme.typography.bodyMedium,
            color = HaloTheme.colors.onSurfaceVariant,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        // The weight makes the PLU value take only the width left after the label is measured, so
        // a long PLU is cut to one ellipsized line while the label keeps its full width.
        Text(
            text = plu,
            style = HaloTheme.typography.bodyMedium,
            color = HaloTheme.colors.onSurface,
            modifier = Modifier.weight(1f),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}
