package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloCardIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloCardIconButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

// Click handlers of the clear-options bottom sheets: each posts the matching intent for the sheet's position.

private val clearOneClick: ShipmentPositionOverviewComponent.(ShipmentPositionOverviewComponent.BottomSheetChild) -> Unit = {
    postIntent(ShipmentPositionOverviewComponent.Intent.ClearOneClick((it as ShipmentPositionOverviewComponent.BottomSheetChild.ClearOptions).position))
}

/**
 * Precondition: attach only to a ClearOptions sheet. Any other BottomSheetChild makes the cast
 * throw ClassCastException.
 */
private val clearWholeClick: ShipmentPositionOverviewComponent.(ShipmentPositionOverviewComponent.BottomSheetChild) -> Unit = {
    postIntent(ShipmentPositionOverviewComponent.Intent.ClearWholeClick((it as ShipmentPositionOverviewComponent.BottomSheetChild.ClearOptions).position))
}

/**
 * Precondition: attach only to a ClearMixedCis sheet. Any other child makes the cast throw, as
 * does clearByQuantityClick below.
 */
private val clearByDmClick: ShipmentPositionOverviewComponent.(ShipmentPositionOverviewComponent.BottomSheetChild) -> Unit = {
    postIntent(ShipmentPositionOverviewComponent.Intent.ClearByDmClick((it as ShipmentPositionOverviewComponent.BottomSheetChild.ClearMixedCis).position))
}

private val clearByQuantityClick: ShipmentPositionOverviewComponent.(ShipmentPositionOverviewComponent.BottomSheetChild) -> Unit = {
    postIntent(ShipmentPositionOverviewComponent.Intent.ClearByQuantityClick((it as ShipmentPositionOverviewComponent.BottomSheetChild.ClearMixedCis).position))
}

// Lays out the big and small buttons in a fixed bottom bar; the additional menu button is not drawn here.
@Composable
private fun BottomBar(buttons: List<ButtonItem>) {
    HaloFixedButtonBar(
        color = HaloTheme.colors.onPrimary
    ) {
        // IntrinsicSize.Min sets the row to its children's minimum intrinsic height, so
        // fillMaxHeight on the small buttons matches the big buttons' height instead of growing
        // without bound.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
            verticalAlignment = Alignment.Top,
        ) {
            // Buttons are placed left to right in list order, spaced by m2.
            buttons.forEach {
                when (it) {
                    is ButtonItem.BigButton -> {
                        // One label lambda serves both branches. Being a single ellipsized line, a
                        // long label cannot make the bar taller.
                        val text: @Composable () -> Unit = {
                            Text(
                                text = stringResource(resource = it.name),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            )
                        }
                        when (it.isPrimary) {
                            true -> {
                                // weight(1f) on every big button splits the width left after the
                                // square icon buttons equally among them.
                                HaloPrimaryLargeButton(
                                    modifier = Modifier
                                        .weight(1f),
                                    enabled = it.isEnabled,
                                    onClick = it.onClick
                                ) {
                                    text()
                                }
                            }

                            false -> {
                                HaloSecondaryLargeButton(
                                    modifier = Modifier
                                        .weight(1f),
                                    enabled = it.isEnabled,
                                    onClick = it.onClick
                                ) {
                                    text()
                                }
                            }
                        }
                    }

                    is ButtonItem.SmallButton -> {
                        // aspectRatio(1f) with fillMaxHeight makes each icon button a square whose
                        // side equals the row height, e.g. a 56 dp tall row gives 56 by 56.
                        HaloCardIconButton(
                            enabled = it.isEnabled,
                            modifier = Modifier
                                .aspectRatio(1f)
                                .fillMaxHeight(),
                            colors = HaloCardIconButtonDefaults.colors(
                                background = HaloTheme.colors.surfaceContainerLow,
                                contentColor = HaloTheme.colors.onSurface,
                            ),
                            onClick = it.onClick
                        ) {
                            it.icon.Icon()
                        }
                    }

                    is ButtonItem.AdditionalMenuButton -> Unit
                }
            }
        }
    }
}
