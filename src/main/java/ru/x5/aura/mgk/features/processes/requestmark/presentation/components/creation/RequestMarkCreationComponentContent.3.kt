package ru.x5.aura.mgk.features.processes.requestmark.presentation.components.creation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow

import brilerel.features.processes.requestmark.presentation.generated.resources.Res
import brilerel.features.processes.requestmark.presentation.generated.resources.rm_creation_goods_group_code_title
import brilerel.features.processes.requestmark.presentation.generated.resources.rm_creation_goods_group_name_title
import brilerel.features.processes.requestmark.presentation.generated.resources.rm_creation_stock_title
import brilerel.features.processes.requestmark.presentation.generated.resources.rm_list_item_article

import org.jetbrains.compose.resources.stringResource

import ru.x5.aura.mgk.common.presentation.extensions.formatValue
import ru.x5.aura.mgk.common.presentation.extensions.name
import ru.x5.aura.mgk.features.processes.requestmark.domain.model.RequestMarkCreator
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/** Верхний блок: название товара и строки Артикул/Остаток/Код/Наименование группы. */
@Composable
private fun HeaderSection(creator: RequestMarkCreator) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(CreationColors.headerContainer)
            .padding(HaloTheme.spacings.m4),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        horizontalAlignment = Alignment.Start,
    ) {
        // Long item names are cut to two lines with an ellipsis, which keeps the header's height
        // bounded.
        Text(
            text = creator.itemName,
            color = CreationColors.headerText,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = HaloTheme.typography.titleMedium
        )
        // Both cells weigh 1f, so each takes half the width after the m6 gap. The second row uses
        // the same split, so its cells line up in columns under these.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m6),
            verticalAlignment = Alignment.Top
        ) {
            HeaderValueRow(
                label = stringResource(Res.string.rm_list_item_article),
                value = creator.plu,
                valueColor = HaloTheme.colors.primary,
                modifier = Modifier.weight(1f)
            )
            // The unit name fills the label's format argument, and the same uomCode formats the
            // stock value, so the unit in the label always matches how the number is shown.
            HeaderValueRow(
                label = stringResource(Res.string.rm_creation_stock_title, creator.uomCode.name),
                value = creator.uomCode.formatValue(creator.stock),
                valueColor = CreationColors.headerText,
                modifier = Modifier.weight(1f)
            )
        }
        // If this row's weights or spacing change, it no longer lines up with the row above. Top
        // alignment keeps labels level when one value wraps onto more lines.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m6),
            verticalAlignment = Alignment.Top
        ) {
            HeaderValueRow(
                label = stringResource(Res.string.rm_creation_goods_group_code_title),
                value = creator.groupId,
                valueColor = CreationColors.headerText,
                modifier = Modifier.weight(1f)
            )
            HeaderValueRow(
                label = stringResource(Res.string.rm_creation_goods_group_name_title),
                value = creator.groupName,
                valueColor = CreationColors.headerText,
                modifier = Modifier.weight(1f)
            )
        }
    }
}
