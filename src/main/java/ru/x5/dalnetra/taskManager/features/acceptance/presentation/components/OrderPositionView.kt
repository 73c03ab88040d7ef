/*
 * Renders one order position as a tappable card. It shows the name with an optional clear button,
 * the upper-cased PLU with an optional veterinary status, an optional alcohol badge, and a list of
 * title/description rows. Everything it shows comes from OrderPositionViewData, and the composable
 * keeps no state of its own. Taps are reported through onClick for the whole card and onClearClick
 * for the clear icon.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import org.jetbrains.compose.resources.stringResource
import evmebex.features.processes.acceptance.presentation.generated.resources.Res
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__alcohol
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__cert_vsd
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.Alcohol2Filled
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.Close
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.utils.compose.modifier.statusTriangleLeft
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.VeterinaryStatusIcon
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.getStatusColor

@Composable
@Suppress("LongMethod")
internal fun OrderPositionView(
    modifier: Modifier = Modifier,
    data: OrderPositionViewData,
    onClick: () -> Unit,
    onClearClick: () -> Unit,
) {
    // Only WARNING, SUCCESS and EXCEPTION get a left-edge status triangle, each in its own theme
    // colour. Any other status falls to else with a bare Modifier, so no triangle is drawn.
    val statusModifier: Modifier = when (data.status) {
        OrderPositionViewData.Status.WARNING -> Modifier.statusTriangleLeft(color = HaloTheme.colors.ext.color3)
        OrderPositionViewData.Status.SUCCESS -> Modifier.statusTriangleLeft(color = HaloTheme.colors.ext.color2)
        OrderPositionViewData.Status.EXCEPTION -> Modifier.statusTriangleLeft(color = HaloTheme.colors.error)
        else -> Modifier
    }
    // isChecked is nullable, and only true selects the highlight colour. Both false and null fall
    // through to the plain surface colour.
    val color = when {
        data.isChecked == true -> HaloTheme.colors.ext.color3
        else -> HaloTheme.colors.surface
    }
    // Modifier order matters here. Because clickable comes before padding, the padded area is
    // tappable too. The status modifier is chained after the background. Padding is applied last,
    // so it insets only the child rows.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .background(color)
            .then(statusModifier)
            .padding(HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) gives the name all width left over by the clear button. The button
            // therefore stays at the right edge, and a long name wraps instead of pushing it off.
            Text(
                modifier = Modifier.weight(1f),
                text = data.name,
                style = HaloTheme.typography.bodyLarge,
                color = HaloTheme.colors.onSurface,
            )

            // The clear button appears only when isClearAvailable is true. Its tap goes to
            // onClearClick rather than the card's onClick.
            if (data.isClearAvailable) {
                IconButton(
                    modifier = Modifier.size(HaloTheme.spacings.m12),
                    onClick = onClearClick
                ) {
                    Icon(HaloIcons.X16.Close)
                }
            }
        }

        Row(
            modifier = Modifier.padding(top = HaloTheme.spacings.m2),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The PLU is upper-cased for display only; the value in data is left as it is.
            Text(
                modifier = Modifier.weight(1f),
                text = data.plu.uppercase(),
                style = HaloTheme.typography.bodyMedium,
                color = HaloTheme.colors.onSurfaceVariant,
            )

            // The vet icon needs a non-null vetStatusType. The certificate text additionally needs
            // vetStatus, so a vetStatus without a type is never shown. That text takes its colour
            // from the type through getStatusColor.
            data.vetStatusType?.let {
                VeterinaryStatusIcon(
                    vetStatus = it,
                )

                data.vetStatus?.let { status ->
                    Text(
                        modifier = Modifier.padding(start = HaloTheme.spacings.m4),
                        text = stringResource(Res.string.features_acceptance__cert_vsd, status),
                        style = HaloTheme.typography.bodyMedium,
                        color = it.getStatusColor(),
                    )
                }
            }
        }

        // The alcohol badge row is added only for alcohol positions; otherwise it takes no space.
        if (data.isAlcohol) {
            Row(
                modifier = Modifier.padding(top = HaloTheme.spacings.m4),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    modifier = Modifier.size(HaloTheme.spacings.m8),
                    imageVector = HaloIcons.X16.Alcohol2Filled,
                    tint = HaloTheme.colors.secondary
                )
                Text(
                    modifier = Modifier.padding(start = HaloTheme.spacings.m2),
                    text = stringResource(Res.string.features_acceptance__alcohol),
                    style = HaloTheme.typography.bodyMedium,
                    color = HaloTheme.colors.secondary
                )
            }
        }

        // Rows are spaced m4 apart. With an empty dataList the column has no children, but its m8
        // top padding still adds that gap under the card content.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = HaloTheme.spacings.m8),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
            horizontalAlignment = Alignment.Start
        ) {
            // One TitleDescriptionRow is drawn per dataList entry, in list order.
            data.dataList.forEach {
                TitleDescriptionRow(
                    modifier = Modifier.fillMaxWidth(),
                    data = it
                )
            }
        }
    }
}
