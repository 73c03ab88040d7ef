package ru.x5.aura.mgk.features.goodsreturn.presentation.components.list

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
import brilerel.features.goodsreturn.presentation.generated.resources.Res
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_list_empty
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_list_no_data_description
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.searchCrossed
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
private fun NoDataContent() {
    // fillMaxSize comes before verticalScroll, so the viewport fills the screen and
    // Arrangement.Center still centres short content. Taller content, as on small screens or with
    // large fonts, scrolls instead of being cut off.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = HaloTheme.spacings.m20),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            modifier = Modifier
                .size(NO_DATA_ICON_SIZE)
                .clip(HaloTheme.shapes.xLarge)
                .background(HaloTheme.colors.surfaceContainer),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                imageVector = HaloIcons.X24.searchCrossed,
                contentDescription = null,
                tint = HaloTheme.colors.outlineVariant,
            )
        }

        Spacer(Modifier.height(HaloTheme.spacings.m8))
        Text(
            text = stringResource(Res.string.goods_return_list_empty),
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.titleLarge,
        )

        // The smaller gap keeps the title and description together as one block under the icon.
        Spacer(Modifier.height(HaloTheme.spacings.m3))
        Text(
            text = stringResource(Res.string.goods_return_list_no_data_description),
            color = HaloTheme.colors.outlineVariant,
            style = HaloTheme.typography.bodyLarge,
        )
    }
}

@Composable
private fun SkeletonList() {
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .padding(HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        horizontalAlignment = Alignment.Start,
    ) {
        // Always three placeholder rows, however many items eventually load.
        repeat(3) {
            SkeletonItem()
        }
    }
}
