/*
 * Renders the defect selection screen from the component's state. The Content extension passes the
 * current uiState, the component's postIntent and its message host to a private screen composable.
 * That composable shows a top bar with back navigation, a lazy list of defect cards, and full-size
 * overlays for an empty result or a loading error. User actions go back to the component only as
 * intents: BackClick, DefectSelected carrying the defect code, and Retry. DefectListItem maps each
 * list item into card data for ShipmentDefectCard.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.defectSelector

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__defects_loading_error
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__empty_defect_list
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__select_defect
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__try_again

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.list.LegacyListEmptyState
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBarDefaults
import ru.x5.dalnetra.aura.common.ui.ds.icons.LegacyIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.legacy.x24.CicArrowLeftOutlined
import ru.x5.dalnetra.aura.common.ui.ds.icons.legacy.x24.CicCrossOutlined
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.common.ui.ds.theme.color.transparent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHostState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.components.ShipmentDefectCard
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.components.UiShipmentDefectCardData
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.defectSelector.model.UiDefectListItem

/**
 * Minimum row height in dp, applied through heightIn, so a card with short content is still at
 * least 64 dp tall while longer descriptions can grow it.
 */
private const val LIST_ITEM_MIN_HEIGHT = 64



/**
 * Prefix for LazyColumn item keys, so a defect with code "A1" gets the key "DEFECT_A1"; keys must
 * be unique within one list, so each defect code is expected to appear only once.
 */
private const val DEFECT_PREFIX = "DEFECT_"

/**
 * Экран выбора брака.
 */
@Deprecated("")
@Composable
fun ShipmentDefectSelectorComponent.Content() {
    ScreenMviComponentContent(this) {
        // The qualified this@Content reference binds postIntent to this component rather than to
        // any receiver the inner lambda introduces.
        ShipmentDefectSelectorContent(
            uiState = uiState.value,
            onIntent = this@Content::postIntent,
            messageHostState = messageHostState,
        )
    }
}

/**
 * Основной экран выбора брака.
 *
 * @param modifier Модификатор.
 * @param uiState UI-состояние экрана.
 * @param onIntent Обработчик намерений.
 * @param messageHostState Хост сообщений.
 */
@Composable
private fun ShipmentDefectSelectorContent(
    modifier: Modifier = Modifier,
    uiState: ShipmentDefectSelectorComponent.State,
    onIntent: (ShipmentDefectSelectorComponent.Intent) -> Unit,
    messageHostState: AuraMessageHostState,
) {
    // Only the Success variant carries defects; Error or any other variant yields an empty list,
    // so the LazyColumn renders no rows and the overlays below decide what the user sees.
    val defects = when (val data = uiState.shipmentDefectListData) {
        is ShipmentDefectSelectorComponent.ShipmentDefectListData.Success -> data.defects
        else -> emptyList()
    }
    // navigationBarsPadding on the Scaffold keeps the list and the message host clear of the
    // system navigation bar; messages from the component appear in the snackbar slot through
    // AuraMessageHost.
    Scaffold(
        modifier = modifier.navigationBarsPadding(),
        topBar = {
            HaloTopBar(
                colors = HaloTopBarDefaults.colors(HaloTheme.colors.transparent),
                title = stringResource(Res.string.features_shipmen_requests__select_defect),
                navigationIcon = {
                    HaloIconButton(onClick = { onIntent(ShipmentDefectSelectorComponent.Intent.BackClick) }) {
                        Icon(
                            imageVector = LegacyIcons.X24.CicArrowLeftOutlined,
                            contentDescription = null,
                        )
                    }
                },
            )
        },
        snackbarHost = {
            AuraMessageHost(
                messageHostState,
            )
        },
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .background(HaloTheme.colors.background),
        ) {
            // The list state is remembered across recompositions, so the scroll position survives
            // state updates such as a change of the selected defect.
            val listState = rememberLazyListState()

            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = listState,
                contentPadding = PaddingValues(top = HaloTheme.spacings.m4),
            ) {
                // Keying by defect code keeps item identity stable when the list changes, so each
                // row's remembered card data follows its defect rather than its position.
                itemsIndexed(
                    items = defects,
                    key = { _, item -> DEFECT_PREFIX + item.defect.code },
                ) { _, item ->
                    DefectListItem(
                        data = item,
                        onClick = {
                            onIntent(
                                ShipmentDefectSelectorComponent.Intent.DefectSelected(
                                    code = item.defect.code,
                                ),
                            )
                        },
                    )
                }
            }

            // The empty message appears only after a successful load that returned zero defects;
            // for a state that is neither Success nor Error, the Box shows no rows and no overlay.
            if ((uiState.shipmentDefectListData is ShipmentDefectSelectorComponent.ShipmentDefectListData.Success) && defects.isEmpty()) {
                LegacyListEmptyState(
                    text = stringResource(Res.string.features_shipmen_requests__empty_defect_list),
                    icon = null,
                    iconColor = HaloTheme.colors.onSurfaceVariant,
                    modifier = Modifier.fillMaxSize(),
                )
            }

            // The error overlay is drawn after the list inside the Box, so it sits on top of the
            // empty LazyColumn; its button posts Retry to the component.
            if (uiState.shipmentDefectListData is ShipmentDefectSelectorComponent.ShipmentDefectListData.Error) {
                LegacyListEmptyState(
                    text = stringResource(Res.string.features_shipmen_requests__defects_loading_error),
                    textColor = HaloTheme.colors.error,
                    icon = LegacyIcons.X24.CicCrossOutlined,
                    iconColor = HaloTheme.colors.error,
                    buttonText = stringResource(Res.string.features_shipmen_requests__try_again),
                    onButtonClick = { onIntent(ShipmentDefectSelectorComponent.Intent.Retry) },
                    modifier = Modifier.fillMaxSize(),
                )
            }
        }
    }
}

/**
 * Один пункт списка брака.
 *
 * @param data UI-данные пункта.
 * @param onClick Обработчик клика.
 * @param modifier Модификатор.
 */
@Composable
private fun DefectListItem(
    data: UiDefectListItem,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Card data is rebuilt only when data differs from the previous value, for example when the
    // selected flag of the same defect flips, and is reused across other recompositions.
    val cardData = remember(data) {
        UiShipmentDefectCardData(
            code = data.defect.code,
            description = data.defect.description,
            selected = data.selected,
        )
    }
    // Modifier order matters: the surface background is painted before clickable so the click
    // indication draws over it, and padding comes last so the horizontal padding area also
    // responds to taps.
    ShipmentDefectCard(
        data = cardData,
        modifier = modifier
            .heightIn(min = LIST_ITEM_MIN_HEIGHT.dp)
            .background(HaloTheme.colors.surface)
            .clickable(onClick = onClick)
            .padding(horizontal = HaloTheme.spacings.m8),
    )
}
