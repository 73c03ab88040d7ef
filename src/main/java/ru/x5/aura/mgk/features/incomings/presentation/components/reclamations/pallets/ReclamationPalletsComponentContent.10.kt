/*
 * Draws the bottom button bar of a reclamation pallets screen, plus portrait previews of the
 * pallets screen content. The bar is a 60 dp high row with an optional document-icon button, a
 * scan button and a wide add-pallet button, and one loading flag sets whether all of them are
 * enabled. Each preview wraps ReclamationPalletsComponentContent in HaloTheme and passes it a
 * hand-built MviModel, so each shows one screen state: empty, a filled list, delete toggling, the
 * finish menu, and edit mode with the apply dialog.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.pallets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Description
import androidx.compose.material.icons.outlined.QrCodeScanner
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloCardIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloCardIconButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * The bar keeps no state of its own; the caller owns the loading and menu-visibility flags, and
 * the callbacks run only when their buttons are clicked.
 */
@Composable
private fun BottomBar(
    isLoading: Boolean,
    hasAdditionalMenu: Boolean,
    onAdditionalMenu: () -> Unit,
    onScan: () -> Unit,
    onAdd: () -> Unit,
) {
    // One derived flag disables every button while loading, so a scan, add or menu action cannot
    // be started again before the current work ends.
    val buttonsEnabled = !isLoading
    HaloFixedButtonBar(containerColor = HaloTheme.colors.onPrimary) {
        Row(
            modifier = Modifier.fillMaxWidth().height(60.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // When the flag is false, the document button is left out of the row rather than
            // disabled, so the add button grows by the freed 64 dp (the 60 dp button plus the 4 dp
            // gap).
            if (hasAdditionalMenu) {
                HaloCardIconButton(
                    onClick = onAdditionalMenu,
                    enabled = buttonsEnabled,
                    modifier = Modifier.size(60.dp),
                    colors = HaloCardIconButtonDefaults.colors(
                        containerColor = HaloTheme.colors.surfaceContainerLow,
                        contentColor = HaloTheme.colors.onSurface,
                    ),
                    shape = RoundedCornerShape(20.dp),
                    icon = {
                        Icon(
                            Icons.Outlined.Description,
                            contentDescription = null,
                        )
                    }
                )
            }
            // The scan button shares the size, colors and 20 dp corner shape of the document
            // button, so the square buttons match.
            HaloCardIconButton(
                onClick = onScan,
                modifier = Modifier.size(60.dp),
                enabled = buttonsEnabled,
                colors = HaloCardIconButtonDefaults.colors(
                    containerColor = HaloTheme.colors.surfaceContainerLow,
                    contentColor = HaloTheme.colors.onSurface,
                ),
                shape = RoundedCornerShape(20.dp),
                icon = {
                    Icon(
                        Icons.Outlined.QrCodeScanner,
                        contentDescription = null,
                    )
                }
            )
            // Weight 1f gives this button all the row width left after the fixed 60 dp buttons and
            // the 4 dp gaps; for example, a 360 dp row with both icon buttons leaves it 360 - 60 -
            // 60 - 8 = 232 dp.
            HaloPrimaryLargeButton(
                onClick = onAdd,
                modifier = Modifier.weight(1f).height(60.dp),
                enabled = buttonsEnabled,
            ) {
                Text(text = stringResource(strings.button_add_pallet))
            }
        }
    }

}

/**
 * Only docNumber is set, so every other MviModel field keeps its default, and the preview shows
 * the screen with no products.
 */
@PortraitPreviews
@Composable
fun ReclamationPalletsContentEmptyPreview() {
    HaloTheme {
        ReclamationPalletsComponentContent(
            state = ReclamationPalletsComponent.MviModel(
                docNumber = "132-9899999"
            )
        )
    }
}

/**
 * Three sample products, a sample header and a finish time fill the model to show the populated
 * list.
 */
@PortraitPreviews
@Composable
fun ReclamationPalletsContentListPreview() {
    HaloTheme {
        ReclamationPalletsComponentContent(
            state = ReclamationPalletsComponent.MviModel(
                docNumber = "132-9899999",
                products = UiModelSample.products(3),
                reclamationHeader = UiModelSample.reclamationHeader(),
                finishTime = "10:30",
            )
        )
    }
}

/**
 * The preview keeps isDeleteAllowed in its own state and flips it in onToggleDeleteAllowed, so in
 * interactive mode the delete toggle changes what is drawn, as a real caller would.
 */
@PortraitPreviews
@Composable
fun ReclamationPalletsContentDeleteAvailablePreview() {
    HaloTheme {
        // remember keeps the flag across recompositions; without it every recomposition would
        // reset it to false.
        var isDeleteAllowed by remember {
            mutableStateOf(false)
        }
        ReclamationPalletsComponentContent(
            state = ReclamationPalletsComponent.MviModel(
                docNumber = "132-9899999",
                isDeleteAllowed = isDeleteAllowed,
                products = UiModelSample.products(3),
                finishTime = "10:30",
            ),
            onToggleDeleteAllowed = {
                isDeleteAllowed = !isDeleteAllowed
            }
        )
    }
}

/**
 * isShowFinishMenu is passed to the content as its own argument, not through the model, and
 * isLoading is set to false explicitly.
 */
@PortraitPreviews
@Composable
fun ReclamationPalletsAdditionalMenuFinishPreview() {
    HaloTheme {
        ReclamationPalletsComponentContent(
            state = ReclamationPalletsComponent.MviModel(
                docNumber = "132-9899999",
                products = UiModelSample.products(3),
                reclamationHeader = UiModelSample.reclamationHeader(),
                finishTime = "10:30",
                isLoading = false,
            ),
            isShowFinishMenu = true,
        )
    }
}

/**
 * Edit mode and the apply dialog are both switched on in the model, so this preview renders the
 * two flags together.
 */
@PortraitPreviews
@Composable
fun ReclamationPalletsAdditionalMenuApplyPreview() {
    HaloTheme {
        ReclamationPalletsComponentContent(
            state = ReclamationPalletsComponent.MviModel(
                docNumber = "132-9899999",
                isShowEditMode = true,
                isShowApplyDialog = true,
                products = UiModelSample.products(3),
                reclamationHeader = UiModelSample.reclamationHeader(),
                finishTime = "10:30",
                isLoading = false,
            ),
        )
    }
}
