package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import brilerel.features.goodsreturn.presentation.generated.resources.Res
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_overview_dash
import org.jetbrains.compose.resources.stringResource
import ru.x5.aura.mgk.common.presentation.widget.ValueDescriptionText
import ru.x5.aura.mgk.common.presentation.widget.ValueDescriptionTextValuesDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidget
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
private fun RowScope.Field(title: String, value: String) {
    // weight(1f) gives every field in a row an equal share of the width.
    ValueDescriptionText(
        title = title,
        value = value,
        modifier = Modifier.weight(1f),
    )
}

@Composable
private fun RowScope.ClickableField(
    title: String,
    value: String,
    isClickable: Boolean,
    onClick: () -> Unit,
) {
    // The value is tinted primary only when clickable, otherwise onSurface, so its colour always
    // matches whether a tap does anything; with isClickable false the tap is ignored.
    ValueDescriptionText(
        title = title,
        value = value,
        modifier = Modifier.weight(1f).clickable(enabled = isClickable, onClick = onClick),
        colors = ValueDescriptionTextValuesDefaults.valueDescriptionTextColorsDefault.copy(
            primary = if (isClickable) HaloTheme.colors.primary else HaloTheme.colors.onSurface
        )
    )
}

@Composable
private fun emptyValue() = stringResource(Res.string.shipment_position_overview_dash)

// Скелетон 
@Composable
fun PositionsSkeleton(
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .padding(
                start = HaloTheme.spacings.m8,
                end = HaloTheme.spacings.m8,
                bottom = HaloTheme.spacings.m8
            ),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        horizontalAlignment = Alignment.Start,
    ) {
        // A fixed count of four placeholder items, independent of how many positions later load.
        repeat(4) {
            SkeletonItem()
        }
    }
}

@Composable
private fun SkeletonHeader(modifier: Modifier = Modifier) {
    // The Surface has no content; its shape and colour alone draw the grey bar, and its size comes
    // from the caller's modifier.
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = HaloTheme.shapes.xxLarge,
        color = HaloTheme.colors.surfaceContainerLow
    ) {}
}

@Composable
private fun SkeletonItem() {
    // Arguments are positional; only the first lambda draws a placeholder bar, the other content
    // lambdas are empty.
    HaloStatisticWidget(
        {
            Column(verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m1)) {
                SkeletonHeader(Modifier.size(width = 82.dp, height = 12.dp))
            }
        },
        {},
        null,
        Modifier.fillMaxWidth(),
    ) {}
}
