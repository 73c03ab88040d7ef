/*
 * Shows a bottom sheet where the user picks one defect for a goods-return position and confirms
 * the choice. The component's Content extension hosts the sheet, reads the current state and turns
 * sheet dismissal, radio taps and the apply button into posted Intents. SelectDefectContent lays
 * out an optional error banner, the title, either an empty-list message or the defect list, and
 * the apply button, with a loading overlay drawn above them. Private helpers build sample State
 * values that the previews at the end render.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions.defect

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import brilerel.features.goodsreturn.presentation.generated.resources.Res
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_defect_empty
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_defect_title

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.aura.mgk.common.domain.uomcode.model.UomCode
import ru.x5.aura.mgk.common.presentation.widget.LoadingOverlay
import ru.x5.aura.mgk.features.goodsreturn.domain.model.GoodsReturnPosition
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloBanner
import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloBannerType
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.list.HaloRadioButtonListSelect
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

import kotlinx.datetime.LocalDateTime

@Composable
internal fun GoodsReturnSelectDefectComponent.Content(modifier: Modifier = Modifier) {
    BaseScreenComponentContent {
        // skipPartiallyExpanded = true makes the sheet open straight to full height instead of
        // stopping at a half-expanded step.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        // Dismiss requests are not handled locally; they are posted as the CloseClick intent for
        // the component to act on.
        HaloModalBottomSheet(
            onDismissRequest = { postIntent(GoodsReturnSelectDefectComponent.Intent.CloseClick) },
            modifier = modifier.padding(top = HaloTheme.spacings.m16),
            sheetState = sheetState,
            withNavBarPadding = true,
        ) {
            // The state is read once here and passed down whole, so the layout functions below get
            // only plain values and callbacks, never the component itself.
            val state = uiState.value
            SelectDefectContent(
                state = state,
                onSelect = { postIntent(GoodsReturnSelectDefectComponent.Intent.SelectDefect(it)) },
                onApplyClick = { postIntent(GoodsReturnSelectDefectComponent.Intent.ApplyClick) },
            )
        }
    }
}

@Composable
private fun SelectDefectContent(
    state: GoodsReturnSelectDefectComponent.State,
    onSelect: (defectCode: String) -> Unit,
    onApplyClick: () -> Unit,
) {
    // The Box lets the loading overlay stack on top of the Column instead of replacing it, so the
    // title, list and button stay in the layout while loading.
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
        // verticalScroll comes before padding, so the padding sits inside the scrolled content and
        // moves with it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(all = HaloTheme.spacings.m8),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
            horizontalAlignment = Alignment.Start,
        ) {
            // The banner depends only on errorMessage, not on loading or list contents; the error
            // preview shows it above a full list of three defects.
            if (state.errorMessage != null) {
                HaloBanner(
                    type = HaloBannerType.NEGATIVE,
                    title = state.errorMessage,
                    description = null,
                )
            }
            Text(
                text = stringResource(Res.string.goods_return_defect_title),
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.headlineSmall,
            )
            // The empty message needs both an empty list and no loading. With an empty list while
            // loading, the else branch renders a DefectList with no rows, and only the overlay
            // shows progress: the loading preview takes that path, the empty preview shows the
            // message.
            if (state.defects.isEmpty() && !state.isLoading) {
                Text(
                    text = stringResource(Res.string.goods_return_defect_empty),
                    color = HaloTheme.colors.onSurfaceVariant,
                    style = HaloTheme.typography.bodyLarge,
                )
            } else {
                DefectList(state = state, onSelect = onSelect)
            }
            Spacer(Modifier.height(HaloTheme.spacings.m2))
            // Whether the button is enabled comes entirely from state.isApplyEnabled; nothing here
            // checks the selection.
            HaloPrimaryLargeButton(
                onClick = onApplyClick,
                modifier = Modifier.fillMaxWidth(),
                enabled = state.isApplyEnabled,
            ) { Text(text = "Принять") }
        }
        if (state.isLoading) {
            LoadingOverlay()
        }
    }
}

@Composable
private fun DefectList(
    state: GoodsReturnSelectDefectComponent.State,
    onSelect: (defectCode: String) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        horizontalAlignment = Alignment.Start,
    ) {
        // A row is selected when its code equals selectedCode, so a null selectedCode leaves every
        // row unselected. The click lambda is remembered per defect and onSelect, so it is rebuilt
        // only when either of them changes.
        state.defects.forEach { defect ->
            HaloRadioButtonListSelect(
                selected = state.selectedCode == defect.code,
                onClick = remember(defect, onSelect) { { onSelect(defect.code) } },
                modifier = Modifier.fillMaxWidth(),
                titleContent = {
                    Text(text = defect.description, style = HaloTheme.typography.bodyLarge)
                },
            )
        }
    }
}

/**
 * "PACKAGING" matches the default selectedCode in previewState, so the first row appears selected
 * in the list preview.
 */
private val previewDefects =
    listOf(
        GoodsReturnPosition.Defect(code = "PACKAGING", description = "Повреждена упаковка"),
        GoodsReturnPosition.Defect(code = "EXPIRED", description = "Истёк срок годности"),
        GoodsReturnPosition.Defect(code = "BROKEN", description = "Брак"),
    )

/**
 * Sample position used only to fill State.position; its defect is the same as the first sample
 * defect.
 */
private fun previewPosition(): GoodsReturnPosition =
    GoodsReturnPosition(
        id = 1001,
        article = "3612345",
        goodsName = "Молоко «Домик в деревне» 3.2% 950мл",
        uomCode = UomCode.ST,
        quantity = 5.0,
        totalSum = 595.0,
        productionDateTime = null,
        creationDateTime = LocalDateTime(2024, 1, 15, 10, 30),
        expirationDateTime = null,
        vetRisk = GoodsReturnPosition.VetRisk.NO_RISK,
        shelfLifeNecessity = GoodsReturnPosition.ShelfLifeNecessity.NOT_REQUIRED,
        requireScanCount = null,
        addPositionWay = GoodsReturnPosition.AddPositionWay.EMPTY,
        affordances = listOf(GoodsReturnPosition.Affordance.AVAILABLE_DEFECT),
        defect = GoodsReturnPosition.Defect(code = "PACKAGING", description = "Повреждена упаковка"),
    )

/**
 * The defaults describe the loaded case with PACKAGING selected; each preview overrides only the
 * fields it changes.
 */
private fun previewState(
    defects: List<GoodsReturnPosition.Defect> = previewDefects,
    selectedCode: String? = "PACKAGING",
    isLoading: Boolean = false,
    errorMessage: String? = null,
): GoodsReturnSelectDefectComponent.State =
    GoodsReturnSelectDefectComponent.State(
        position = previewPosition(),
        defects = defects,
        selectedCode = selectedCode,
        isLoading = isLoading,
        errorMessage = errorMessage,
    )

/**
 * HaloTheme is needed because SelectDefectContent reads HaloTheme spacings, colors and typography;
 * both callbacks do nothing.
 */
@Composable
private fun SelectDefectContentPreview(state: GoodsReturnSelectDefectComponent.State) {
    HaloTheme {
        SelectDefectContent(
            state = state,
            onSelect = {},
            onApplyClick = {},
        )
    }
}

@Preview
@Composable
private fun DefectListPreview() {
    // Three defect rows, the first selected, no banner and no overlay.
    SelectDefectContentPreview(state = previewState())
}

@Preview
@Composable
private fun DefectLoadingPreview() {
    // Empty list while loading: the overlay shows and the empty message does not.
    SelectDefectContentPreview(state = previewState(defects = emptyList(), selectedCode = null, isLoading = true))
}

@Preview
@Composable
private fun DefectEmptyPreview() {
    // Empty list and not loading: the empty message replaces the list.
    SelectDefectContentPreview(state = previewState(defects = emptyList(), selectedCode = null))
}

@Preview
@Composable
private fun DefectErrorPreview() {
    // The error banner shows above the default list with its selection intact.
    SelectDefectContentPreview(
        state = previewState(errorMessage = "Не удалось загрузить дефекты"),
    )
}
