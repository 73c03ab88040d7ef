package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.creation.incoming

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.incomings_list_no_data_caption
import brilerel.features.incomings.presentation.generated.resources.incomings_list_no_data_description

import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.SearchCrossed
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

private val ICON_CONTAINER_SIZE: Dp = 64.dp

@Composable
private fun NoDataContent() {
    // fillMaxSize sits before verticalScroll, so the column is at least the viewport's height.
    // Arrangement.Center then centres short content, and taller content, such as large font
    // scales, still scrolls.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(state = rememberScrollState())
            .padding(
                horizontal = HaloTheme.spacings.m20,
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // clip comes before background so the fill follows the xLarge shape; the other order
        // paints square corners.
        Box(
            modifier = Modifier
                .size(ICON_CONTAINER_SIZE)
                .clip(HaloTheme.shapes.xLarge)
                .background(HaloTheme.colors.surfaceContainer),
            contentAlignment = Alignment.Center,
        ) {
            // contentDescription is null because the caption text below carries the meaning, so
            // screen readers skip the icon.
            Icon(
                imageVector = HaloIcons.X24.SearchCrossed,
                contentDescription = null,
                tint = HaloTheme.colors.outlineVariant,
            )
        }

        Spacer(Modifier.height(HaloTheme.spacings.m8))

        Text(
            text = stringResource(Res.string.incomings_list_no_data_caption),
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.titleLarge,
        )

        Spacer(Modifier.height(HaloTheme.spacings.m3))

        Text(
            text = stringResource(Res.string.incomings_list_no_data_description),
            color = HaloTheme.colors.outlineVariant,
            style = HaloTheme.typography.bodyLarge,
        )
    }
}
