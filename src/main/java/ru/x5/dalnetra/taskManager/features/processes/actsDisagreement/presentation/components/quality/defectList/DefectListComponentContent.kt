/*
 * Shows one product's defects in a modal bottom sheet, reading the component's uiState and sending
 * every user action back as an intent through postIntent. The sheet exists only while the state
 * holds a product. Its body shows the product card, a lazy list of that product's defects and an
 * add-defect button, with a loader stacked on top while the state reports loading. Each defect row
 * sends its open and delete intents with the defect's localId, so the component decides what those
 * actions do. Messages appear through a host composed beside the sheet.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.defectList

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.Res
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__add_defect_title
import org.jetbrains.compose.resources.stringResource
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.TrashBin
import ru.x5.dalnetra.platform.core.formatting.text.quantityFormatter

import ru.x5.dalnetra.aura.common.features.products.presentation.ProductCardPhotoRight
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.DefectListDefect

/**
 * Upper bound for the loader overlay, so it takes at most 250 dp of the sheet's height instead of
 * stretching further.
 */
private val LoaderHeight = 250.dp

@Composable
fun DefectListComponent.Content(
    modifier: Modifier = Modifier,
) {
    // With skipPartiallyExpanded set to true the sheet opens straight to full expansion, with no
    // half-height stop. The state is remembered across recompositions.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
    )
    ScreenMviComponentContent {
        // Reading through the delegate subscribes this content to state changes, so it recomposes
        // whenever a new state is emitted.
        val state by uiState
        // A null product hides everything, both the sheet and the message host, so the screen
        // shows nothing until a product is loaded.
        state.product?.let { product ->
            HaloModalBottomSheet(
                sheetState = sheetState,
                withNavBarPadding = true,
                onDismiss = {
                    postIntent(DefectListComponent.Intent.CloseClick)
                },
                modifier = modifier,
            ) {
                // The Box lets the loader overlay the column. Both children are anchored at the
                // top-start corner.
                Box(
                    contentAlignment = Alignment.TopStart
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(HaloTheme.colors.surface),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {

                        // A missing thumbnail is passed on as an empty string. The category line
                        // is always left out here.
                        ProductCardPhotoRight(
                            productPhoto = product.productThumbnail.orEmpty(),
                            productName = product.productName,
                            productCategory = null,
                            productPlu = product.productPlu,
                            modifier = Modifier.padding(horizontal = HaloTheme.spacings.m8),
                        )

                        // With no defects, both this spacer and the list are skipped, so only the
                        // spacer at the button separates the card from the add button.
                        if (product.defects.isNotEmpty()) {
                            Spacer(Modifier.height(HaloTheme.spacings.m6))
                            LazyColumn(
                                verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
                                modifier = Modifier.fillMaxWidth(),
                            ) {
                                // Rows are keyed by localId, so they keep their identity when
                                // defects are added or removed rather than being matched by
                                // position. Because lazy lists reject duplicate keys, localId must
                                // be unique within product.defects.
                                items(
                                    items = product.defects,
                                    key = DefectListDefect::localId,
                                ) { defect ->
                                    DefectListItemContent(
                                        defect = defect,
                                        component = this@Content,
                                    )
                                }
                            }
                        }

                        Spacer(Modifier.height(HaloTheme.spacings.m6))
                        // The button only posts AddDefectClick. Creating the defect is left to the
                        // component.
                        HaloSecondaryLargeButton(
                            onClick = {
                                postIntent(DefectListComponent.Intent.AddDefectClick)
                            },
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = HaloTheme.spacings.m8),
                        ) {
                            Text(text = stringResource(Res.string.features_processes_acts_disagreement__add_defect_title))
                        }
                        Spacer(Modifier.height(HaloTheme.spacings.m8))
                    }
                    // The loader is composed only while loading. Its visible flag repeats the same
                    // condition.
                    if (state.isLoading) {
                        LegacyFullScreenLoader(
                            visible = state.isLoading,
                            modifier = Modifier.heightIn(max = LoaderHeight),
                        ) {
                        }
                    }
                }
            }
            // The host sits outside the sheet but still inside the product check, so messages are
            // shown only while a product is present.
            AuraMessageHost(
                hostState = messageHostState,
            )
        }
    }
}

/**
 * A defect of the product: its name and counted quantity with the unit; a tap opens the defect, the bin asks to delete it.
 */
@Composable
private fun DefectListItemContent(
    defect: DefectListDefect,
    component: DefectListComponent,
) {
    // Because clickable comes before padding, the padded area also counts as part of the tap
    // target that opens the defect.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { component.postIntent(DefectListComponent.Intent.DefectClick(defect.localId)) }
            .padding(horizontal = HaloTheme.spacings.m8, vertical = HaloTheme.spacings.m4),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f gives the texts all the width the delete button leaves free, which keeps the
        // button at the row's end.
        Column(modifier = Modifier.weight(1f)) {
            Text(text = defect.name, style = HaloTheme.typography.bodyLarge, color = HaloTheme.colors.onSurface)
            // The count is formatted by quantityFormatter and followed by a space and the unit. A
            // null count shows a dash instead, so a null count with unit "kg" reads "— kg".
            Text(
                text = "${defect.count?.let { quantityFormatter().format(it) } ?: "—"} ${defect.unit}",
                style = HaloTheme.typography.bodySmall,
                color = HaloTheme.colors.onSurfaceVariant,
            )
        }
        // The bin button posts DeleteDefectClick with the same localId the row uses for opening.
        HaloIconButton(onClick = { component.postIntent(DefectListComponent.Intent.DeleteDefectClick(defect.localId)) }) {
            Icon(HaloIcons.X24.TrashBin, tint = HaloTheme.colors.onSurfaceVariant, contentDescription = null)
        }
    }
}
