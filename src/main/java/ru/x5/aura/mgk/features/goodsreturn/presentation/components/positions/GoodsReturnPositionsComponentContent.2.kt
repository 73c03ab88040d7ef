package ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import brilerel.features.goodsreturn.presentation.generated.resources.Res
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_sort_apply
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_sort_order_asc
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_sort_order_desc
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_sort_title
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import org.koin.compose.koinInject
import ru.x5.aura.mgk.common.presentation.sort.Content as MgkSortContent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions.cis.Content as GoodsReturnCisContent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions.defect.Content as GoodsReturnSelectDefectContent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions.deletecis.Content as GoodsReturnDeleteCisContent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions.deletequantity.Content as GoodsReturnDeleteQuantityContent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions.editname.Content as EditDocumentNameContent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions.editposition.Content as GoodsReturnEditPositionContent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions.print.Content as PrintCopyCountContent
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseComponentContentScope
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.device.isTerminalDevice
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/*
 * Body of the positions screen: the scaffold with the top bar, the bottom bar,
 * the list of positions and the scan buttons, followed by the additional menu,
 * the bottom sheets and the due date picker.
 */
@Composable
fun BaseComponentContentScope.contentBody(
    component: GoodsReturnPositionsComponent,
    modifier: Modifier,
) {
    // The cast assumes this component always publishes GoodsReturnPositionsComponent.State. Any
    // other state type throws ClassCastException here.
    val state = uiState.value as GoodsReturnPositionsComponent.State
    val isTerminal = isTerminalDevice(koinInject<AuraDevice>())
    // Menu visibility lives only in this composition, not in the component. Because it uses plain
    // remember, it resets to closed whenever the composition is recreated, for example after a
    // configuration change.
    var showAdditionalMenu by remember { mutableStateOf(false) }
    // The buttons are rebuilt from the current state on every recomposition. If the list is empty,
    // the scaffold gets no bottom bar at all.
    val buttons = getButtons(
        state,
        { component.postIntent(GoodsReturnPositionsComponent.Intent.ApplyClick) },
        { component.postIntent(GoodsReturnPositionsComponent.Intent.ScanClick) },
        { component.postIntent(GoodsReturnPositionsComponent.Intent.ReportClick) },
        { component.postIntent(GoodsReturnPositionsComponent.Intent.RecreateClick) },
        { showAdditionalMenu = true },
    )
    Scaffold(
        modifier = modifier,
        topBar = {
            TopBar(
                { component.postIntent(GoodsReturnPositionsComponent.Intent.BackClick) },
                { component.postIntent(GoodsReturnPositionsComponent.Intent.SortClick) },
            )
        },
        bottomBar = { if (buttons.isNotEmpty()) BottomBar(buttons) },
        snackbarHost = snackbar,
        containerColor = HaloTheme.colors.surface,
    ) { insets ->
        Box(modifier = Modifier.fillMaxSize().padding(insets)) {
            ListContent(
                Modifier.fillMaxSize(),
                state.document,
                state.sortedPositions,
                state.isArchive,
                state.isLoading,
                { component.postIntent(GoodsReturnPositionsComponent.Intent.Refresh) },
                { component.postIntent(GoodsReturnPositionsComponent.Intent.EditDocumentNameClick) },
                { component.postIntent(GoodsReturnPositionsComponent.Intent.EditDueDateClick) },
                { position ->
                    component.postIntent(GoodsReturnPositionsComponent.Intent.DeletePositionClick(position))
                },
                { position ->
                    component.postIntent(GoodsReturnPositionsComponent.Intent.EditQuantityClick(position))
                },
                { position ->
                    component.postIntent(GoodsReturnPositionsComponent.Intent.EditDatesClick(position))
                },
                { position ->
                    component.postIntent(GoodsReturnPositionsComponent.Intent.EditDefectClick(position))
                },
            )
            // Hardware scan buttons are added only on terminal devices for non-archive documents.
            // While loading they are passed visible = false rather than removed.
            if (isTerminal && !state.isArchive) {
                ScanHardwareButtons(visible = !state.isLoading)
            }
        }
    }
    // The sheet reuses the same button list, keeping only AdditionalMenuButton items, so it always
    // matches the bottom bar. Dismissing only resets the local flag and posts no intent.
    if (showAdditionalMenu) {
        AdditionalMenuBottomSheet(
            buttons = buttons.filterIsInstance<ButtonItem.AdditionalMenuButton>(),
            onDismiss = { showAdditionalMenu = false },
        )
    }
    val bottomSheet by component.bottomSheetSlot.subscribeAsState()
    // Each bottom sheet child type maps to its own content. When the slot holds no child, no sheet
    // is drawn.
    when (val child = bottomSheet.child?.instance) {
        is GoodsReturnPositionsComponent.BottomSheetChild.Sort -> child.component.MgkSortContent(
            Res.string.goods_return_sort_title,
            Res.string.goods_return_sort_apply,
            Res.string.goods_return_sort_order_asc,
            Res.string.goods_return_sort_order_desc,
        )
        is GoodsReturnPositionsComponent.BottomSheetChild.EditName -> child.component.EditDocumentNameContent()
        is GoodsReturnPositionsComponent.BottomSheetChild.PrintCopies -> child.component.PrintCopyCountContent()
        is GoodsReturnPositionsComponent.BottomSheetChild.EditPosition -> child.component.GoodsReturnEditPositionContent()
        is GoodsReturnPositionsComponent.BottomSheetChild.Cis -> child.component.GoodsReturnCisContent()
        is GoodsReturnPositionsComponent.BottomSheetChild.SelectDefect -> child.component.GoodsReturnSelectDefectContent()
        is GoodsReturnPositionsComponent.BottomSheetChild.DeleteCis -> child.component.GoodsReturnDeleteCisContent()
        is GoodsReturnPositionsComponent.BottomSheetChild.DeleteQuantity -> child.component.GoodsReturnDeleteQuantityContent()
        null -> Unit
    }
    // The dialog is driven entirely by component state and stays on screen while dueDatePicker is
    // non-null. Picking and dismissing both go through intents, so the component is the one that
    // clears it.
    state.dueDatePicker?.let { picker ->
        DueDatePickerDialog(
            params = picker,
            onPick = { date ->
                component.postIntent(GoodsReturnPositionsComponent.Intent.DueDatePicked(date))
            },
            onDismiss = { component.postIntent(GoodsReturnPositionsComponent.Intent.DueDatePickerDismiss) },
        )
    }
}
