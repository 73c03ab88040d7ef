/*
 * Shows a modal bottom sheet for one product: a message from string resources, a product card
 * built from the product's photo, name, category and PLU, and two text buttons. The sheet does not
 * decide anything itself. Cancel and the sheet's own dismissal both go to onDismiss, and the add
 * button goes to onAddClick, so the caller owns what happens next.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.presentation.layout.productBottomSheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import evmebex.unamigration.features.processes.layout.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.layout.presentation.generated.resources.processes_layout__add_product_button_title
import evmebex.unamigration.features.processes.layout.presentation.generated.resources.processes_layout__cancel_button_title
import evmebex.unamigration.features.processes.layout.presentation.generated.resources.processes_layout__this_product_not_in_list_add

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.product.LegacyBaseProductCardV2
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.domain.model.UnaMigrationLayoutGkProduct

@Composable
internal fun ProductBottomSheet(
    gkProduct: UnaMigrationLayoutGkProduct,
    onDismiss: () -> Unit,
    onAddClick: () -> Unit,
) {
    // With skipPartiallyExpanded set to true, the sheet opens fully expanded and has no
    // half-height state. The state is remembered across recompositions.
    val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    (HaloModalBottomSheet(
        sheetState = bottomSheetState,
        withNavBarPadding = true,
        onDismiss = onDismiss
    ) {
        Column(
            modifier = Modifier.padding(horizontal = HaloTheme.spacings.m8),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(Res.string.processes_layout__this_product_not_in_list_add),
                style = HaloTheme.typography.bodyMedium,
                color = HaloTheme.colors.onSurface
            )

            // The arguments are passed by position, so their order must match the card's parameter
            // order. If photos or its thumbnail is null, the card gets an empty string instead of
            // null.
            LegacyBaseProductCardV2(
                gkProduct.photos?.photoThumbnail.orEmpty(),
                gkProduct.name,
                gkProduct.categoryName,
                gkProduct.plu
            )

            // Aligning the row to End puts the buttons at the trailing edge, while the text and
            // card above stay at the start.
            Row(
                modifier = Modifier.align(
                    alignment = Alignment.End
                ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                TextButton(
                    onClick = onDismiss,
                ) {
                    Text(
                        text = stringResource(Res.string.processes_layout__cancel_button_title),
                        style = HaloTheme.typography.labelLarge,
                        color = HaloTheme.colors.primary
                    )
                }

                // Only onAddClick is invoked here, and the sheet is not dismissed by this button,
                // so any closing after adding is up to the caller.
                TextButton(
                    onClick = onAddClick,
                ) {
                    Text(
                        text = stringResource(Res.string.processes_layout__add_product_button_title),
                        style = HaloTheme.typography.labelLarge,
                        color = HaloTheme.colors.primary
                    )
                }
            }
        }
    })
}
