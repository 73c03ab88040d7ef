package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions

import androidx.compose.material3.Scaffold
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import org.koin.compose.koinInject
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPalletPosition
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.sort.common.Content as IncomingsSortContent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.pallets.positions.marked.Content as ReclamationMarkedPositionScanBottomSheetContent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.pallets.positions.quantity.Content as ReclamationQuantityPositionCountBottomSheetContent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.addAlcoholStamp.Content as AddExciseAlcoholStampContent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.deletestamp.Content as DeleteTobaccoStampContent
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseComponentContentScope
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.ui.ds.components.dialog.HaloDialog
import ru.x5.dalnetra.aura.common.ui.ds.components.dialog.HaloDialogState
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Компоновка экрана: шапка, список, нижняя панель и диалоги.
 */
@Composable
internal fun ScreenContent(
    modifier: Modifier,
    component: ReclamationQuantityPositionsComponent,
    scope: BaseComponentContentScope,
) {
    // Pull-to-refresh state lives here so it survives recomposition of the body.
    val pullToRefreshState = rememberPullToRefreshState()
    // remember has no key, so each derivedStateOf keeps reading the scope from the first
    // composition. Each one recomposes its readers only when its own field changes, not on every
    // uiState update.
    val isLoading = remember { derivedStateOf { scope.uiState.value.isLoading } }
    val list = remember { derivedStateOf { scope.uiState.value.list } }
    val palletNumber = remember { derivedStateOf { scope.uiState.value.pallet.palletNumber } }
    val reclamation = remember { derivedStateOf { scope.uiState.value.reclamation } }
    val auraDevice = koinInject<AuraDevice>()
    // Selection mode switches the bottom bar and the list between the normal and multi-select
    // layouts.
    val isSelectionMode = remember { derivedStateOf { scope.uiState.value.isSelectionState } }
    // Количество выбранных позиций - нужно для отображения в нижней панели
    val selectedCount = remember { derivedStateOf { scope.uiState.value.list.count { it.isChecked } } }
    // Menu visibility is local UI state kept outside uiState. It survives recomposition but not a
    // configuration change, because plain remember is not saved.
    val showAdditionalMenu = remember { mutableStateOf(false) }
    // Null means no position menu is open. The menu actions get this holder so they can close the
    // menu.
    val showMenuForPosition = remember { mutableStateOf<ReclamationPalletPosition?>(null) }

    val snackbar = scope.snackbar

    Scaffold(
        modifier = modifier,
        topBar = {
            contentMainSlot(component, reclamation, list)
        },
        bottomBar = {
            contentTopBar(
                component,
                isSelectionMode,
                isLoading,
                selectedCount,
                reclamation,
                showAdditionalMenu,
                list,
            )
        },
        snackbarHost = snackbar,
        containerColor = HaloTheme.colors.surface,
    ) { paddingValues ->
        contentBody(
            paddingValues,
            pullToRefreshState,
            reclamation,
            list,
            isLoading,
            isSelectionMode,
            showMenuForPosition,
            auraDevice,
            component,
        )
    }

    // BottomSheet меню для конкретной позиции
    showMenuForPosition.value?.let { position ->
        PositionMenuBottomSheet(
            position = position,
            onDismiss = { showMenuForPosition.value = null },
            onEditClick = {
                onPositionMenuFirst(component, showMenuForPosition)
            },
            onMarkClick = {
                onPositionMenuSecond(component, showMenuForPosition)
            },
            onDeleteClick = {
                onPositionMenuThird(component, showMenuForPosition)
            },
        )
    }

    // Additional menu bottom sheet
    if (showAdditionalMenu.value) {
        // The intent is posted before the sheet is hidden, so the request is sent even though the
        // sheet leaves composition.
        AdditionalMenuBottomSheet(
            onDismiss = { showAdditionalMenu.value = false },
            onDeleteWithoutDiscrepancy = {
                component.postIntent(ReclamationQuantityPositionsComponent.Intent.DeletePositionsWithoutDiscrepancy)
                showAdditionalMenu.value = false
            }
        )
    }

    // The loading dialog is drawn after the Scaffold, so it sits on top of the content and blocks
    // it while loading.
    if (isContentLoading(isLoading)) {
        HaloDialog(
            dialogState = HaloDialogState.loading(),
        )
    }

    // An empty slot child means no component bottom sheet is active. Which sheet appears is driven
    // by the component, not by local state.
    val slot by component.bottomSheetSlot.subscribeAsState()
    slot.child?.instance?.let { instance ->
        when (instance) {
            is ReclamationQuantityPositionsComponent.BottomSheet.Sort -> instance.component.IncomingsSortContent()
            is ReclamationQuantityPositionsComponent.BottomSheet.DeleteTobaccoStamp ->
                instance.component.DeleteTobaccoStampContent()

            is ReclamationQuantityPositionsComponent.BottomSheet.AddExciseAlcohol ->
                instance.component.AddExciseAlcoholStampContent()

            is ReclamationQuantityPositionsComponent.BottomSheet.QuantityPositionCount ->
                ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.pallets.positions.quantity.ReclamationQuantityPositionCountBottomSheetContent()

            is ReclamationQuantityPositionsComponent.BottomSheet.MarkedPositionScan ->
                instance.component.ReclamationMarkedPositionScanBottomSheetContent()
        }
    }
}
