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
import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.features.products.presentation.ProductCardPhotoRight
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.DefectListDefect

private val LoaderHeight = 250.dp

@Composable
fun DefectListComponent.Content(
    modifier: Modifier = Modifier,
) {
    // This is created outside ScreenMviComponentContent so the state survives recomposition of the
    // content. With skipPartiallyExpanded set to true, the sheet opens straight to full height.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
    )
    ScreenMviComponentContent {
        val state by uiState
        // The sheet, its loader and the message host exist only while the state holds a product.
        // With a null product nothing is drawn, and a dismiss only posts CloseClick, so the sheet
        // closes once the component clears the product.
        state.product?.let { product ->
            HaloModalBottomSheet(
                sheetState = sheetState,
                true,
                onDismissRequest = {
                    postIntent(DefectListComponent.Intent.CloseClick)
                },
                modifier = modifier,
            ) {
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

                        ProductCardPhotoRight(
                            thumbnailUrl = product.productThumbnail,
                            productName = product.productName,
                            productDescriptor = null,
                            productCode = product.productPlu,
                            modifier = Modifier.padding(horizontal = HaloTheme.spacings.m8),
                        )

                        // With no defects, both the list and its top spacer are skipped, leaving
                        // one m6 gap between the card and the button.
                        if (product.defects.isNotEmpty()) {
                            Spacer(Modifier.height(HaloTheme.spacings.m6))
                            LazyColumn(
                                verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
                                modifier = Modifier.fillMaxWidth(),
                            ) {
                                // Each defect's localId must be unique within the list, because
                                // LazyColumn throws on duplicate keys. The key also keeps each
                                // row's state tied to its defect when the list changes.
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
                        HaloSecondaryLargeButton(
                            onClick = {
                                postIntent(DefectListComponent.Intent.AddDefectClick)
                            },
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = HaloTheme.spacings.m8),
                        ) {
                            Text(text = stringResource(Res.string.task_manager_processes_acts_disagreement_quality_defect_list_add_defect_button_content))
                        }
                        Spacer(Modifier.height(HaloTheme.spacings.m8))
                    }
                    // The loader is drawn after the Column inside the same Box, so it overlays the
                    // content instead of replacing it. It is capped at LoaderHeight.
                    if (state.isLoading) {
                        LegacyFullScreenLoader(
                            loading = state.isLoading,
                            modifier = Modifier.heightIn(max = LoaderHeight),
                        ) {
                        }
                    }
                }
            }
            // This sits outside the sheet content, so messages are not clipped by the sheet
            // layout.
            AuraMessageHost(
                messageHostState = messageHostState,
            )
        }
    }
}
