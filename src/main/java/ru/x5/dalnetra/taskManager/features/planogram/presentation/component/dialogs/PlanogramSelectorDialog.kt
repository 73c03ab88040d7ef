/*
 * Shows a modal bottom sheet where the user picks one planogram for a product. The sheet shows a
 * title, then the product photo and name, then one full-width clickable card per planogram name,
 * and each card reports its name through onPlanogramClick. The dialog holds no selection state of
 * its own. The caller marks the chosen card by passing selectedPlanogramName, and decides when to
 * close the sheet through onDismissRequest.
 */
package ru.x5.dalnetra.taskManager.features.planogram.presentation.component.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import evmebex.features.planogram.presentation.generated.resources.Res
import evmebex.features.planogram.presentation.generated.resources.features_planogram__planogram_chooser_title

import org.jetbrains.compose.resources.stringResource

import ru.dalnetra.x5.taskManager.common.ui.bottomSheetScaffold.ProductPhoto
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Shared prefix for every test tag in the sheet, so UI tests can find the title, product row and
 * items by names such as "SelectPlanogramBottomSheet_Title".
 */
private const val SELECT_PLANOGRAM_BOTTOM_SHEET = "SelectPlanogramBottomSheet"

/**
 * Fixed size of the product photo in the header row.
 */
private val PRODUCT_ICON_MAX_SIZE = 48.dp

@Composable
@OptIn(ExperimentalMaterial3Api::class)
internal fun PlanogramSelectorDialog(
    productName: String,
    productIcon: String,
    planograms: List<String>,
    selectedPlanogramName: String,
    onDismissRequest: () -> Unit,
    onPlanogramClick: (String) -> Unit,
    modifier: Modifier = Modifier,
    onPhotoClick: () -> Unit
) {
    // skipPartiallyExpanded = true opens the sheet straight to full height instead of half height,
    // and systemBarsPadding keeps its content clear of the status and navigation bars.
    HaloModalBottomSheet(
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        false,
        onDismiss = onDismissRequest,
        modifier = modifier.systemBarsPadding()
    ) {
        // verticalScroll lets a long list scroll inside the sheet. Items come from a plain for
        // loop, so every card is composed at once, not lazily.
        Column(
            modifier = Modifier
                .padding(horizontal = HaloTheme.spacings.m8)
                .padding(bottom = HaloTheme.spacings.m10)
                .verticalScroll(rememberScrollState())
        ) {
            Text(
                text = stringResource(Res.string.features_planogram__planogram_chooser_title),
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.titleLarge,
                modifier = Modifier.testTag("${SELECT_PLANOGRAM_BOTTOM_SHEET}_Title")
            )
            Spacer(Modifier.height(HaloTheme.spacings.m4))
            //product name
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("${SELECT_PLANOGRAM_BOTTOM_SHEET}_Product")
            ) {
                // A tap on the photo only calls onPhotoClick and does not select a planogram.
                ProductPhoto(
                    size = PRODUCT_ICON_MAX_SIZE,
                    photoUrl = productIcon,
                    onClick = onPhotoClick,
                )
                Spacer(Modifier.width(HaloTheme.spacings.m6))
                Text(
                    text = productName,
                    color = HaloTheme.colors.onSurface,
                    style = HaloTheme.typography.bodyMedium
                )
            }

            Spacer(Modifier.height(HaloTheme.spacings.m10))

            // planograms list
            for (planogram in planograms) {
                // background draws the rounded card, and clip comes before clickable so the press
                // ripple is cut to the same corners. Every card gets the same test tag, so tests
                // must tell them apart by index or text.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            color = HaloTheme.colors.surfaceContainerLow,
                            shape = HaloTheme.shapes.large
                        )
                        .clip(shape = HaloTheme.shapes.large)
                        .clickable {
                            // The caller gets the name string, not an index, so two planograms
                            // with equal names cannot be told apart.
                            onPlanogramClick(planogram)
                        }
                        .testTag("${SELECT_PLANOGRAM_BOTTOM_SHEET}_PlanogramItem")
                ) {
                    // The selected card is found by string equality. For example, with planograms
                    // ["A", "B"] and selected "B", only B is drawn in primary. A name matching no
                    // card highlights nothing, and duplicate names are all highlighted.
                    val textColor = if (selectedPlanogramName == planogram) {
                        HaloTheme.colors.primary
                    } else {
                        HaloTheme.colors.onSurface
                    }
                    Text(
                        text = planogram,
                        modifier = Modifier
                            .padding(HaloTheme.spacings.m8),
                        color = textColor,
                        style = HaloTheme.typography.titleMedium
                    )
                }
                // Small gap between cards. It also follows the last card, before the column's
                // bottom padding.
                Spacer(Modifier.height(HaloTheme.spacings.m1))
            }
        }
    }
}
