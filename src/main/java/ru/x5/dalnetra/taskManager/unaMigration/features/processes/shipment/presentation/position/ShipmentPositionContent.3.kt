package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import org.jetbrains.compose.resources.stringResource
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__document_position
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__plu
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.product.LegacyBaseProductCardV2
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.AuraIcons
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.string.names.getOrDummy
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.components.position.model.UiShipmentPosition

/**
 * Combines the title bar and the current position's product card on one onPrimary background.
 */
@Composable
private fun TopBar(
    uiState: ShipmentPositionComponent.State,
    onIntent: (ShipmentPositionComponent.Intent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Stamp deletion is restricted only for alcohol positions
    val isClearAvailable = remember(uiState.position) {
        // A null position falls to the else branch, so only isVisibleTrash() decides whether the
        // trash button shows. The result is recomputed only when the position changes.
        when (val position = uiState.position) {
            is UiShipmentPosition.UiAlcoholPosition -> position.canBeDeletedAlcoholStamp
            is UiShipmentPosition.UiAlcoholSetPosition -> position.canBeDeletedAlcoholStamp
            else -> true
        }
    }

    Column(
        modifier = modifier.background(HaloTheme.colors.onPrimary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // With no position loaded, the PLU subtitle is formatted with an empty string rather than
        // omitted.
        HaloTopBar(
            title = stringResource(Res.string.features_shipment__document_position),
            subtitle = stringResource(Res.string.features_shipment__plu, uiState.position?.product?.plu.orEmpty()),
            navigationIcon = {
                HaloIconButton(
                    onClick = remember(onIntent) {
                        {
                            // Wrapping this in remember(onIntent) keeps the same click lambda
                            // across recompositions until onIntent changes.
                            onIntent(ShipmentPositionComponent.Intent.BackClick)
                        }
                    },
                    content = {
                        Icon(
                            imageVector = AuraIcons.Navigation.Back(),
                            contentDescription = "Back",
                        )
                    },
                )
            },
            actions = {
                if (isClearAvailable && uiState.isVisibleTrash()) {
                    // Trash shows only when both checks pass. An alcohol position with its
                    // deletion flag false never shows it, whatever isVisibleTrash() returns.
                    HaloIconButton(
                        onClick = remember(onIntent) {
                            { onIntent(ShipmentPositionComponent.Intent.ClearClick) }
                        },
                        content = {
                            Icon(
                                imageVector = AuraIcons.Action.Trash(),
                                tint = HaloTheme.colors.onBackgroundNegative,
                                contentDescription = "Clear inn",
                            )
                        },
                    )
                }
            },
        )
        // The product card is skipped while the position is null, but the top bar above still
        // renders.
        uiState.position?.also { position ->
            LegacyBaseProductCardV2(
                productPhoto = position.product.photo,
                productName = position.product.name.getOrDummy(),
                productCategory = null,
                productPlu = position.product.plu,
            )
        }
    }
}
