/*
 * Renders the Compose screen for creating a goods-return shipment: a form with a recipient field
 * and a return-type field, a create button, and a bottom sheet for picking the return type. The
 * Content extension reads the component's current state, turns each user action into an Intent
 * posted back to the component, and adds the bottom sheet to the screen only while the state asks
 * for it. GoodsReturnShipmentCreateContent and the selector content depend only on their
 * parameters, so all decisions stay in the component. The sheet highlights returnTypeInSelector,
 * while the form shows selectedReturnType, so a choice being made in the sheet is kept apart from
 * the one shown in the form.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.creation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import brilerel.features.goodsreturn.presentation.generated.resources.Res
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_create_kind
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_create_recipient
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_shipment_choose_return_type
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_shipment_confirm
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_shipment_create
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_shipment_create_title

import org.jetbrains.compose.resources.stringResource

import ru.x5.aura.mgk.common.presentation.widget.HaloClearableListButton
import ru.x5.aura.mgk.features.goodsreturn.domain.model.GoodsReturnShipmentReturnType
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.creation.GoodsReturnShipmentCreateComponent.Intent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.creation.GoodsReturnShipmentCreateComponent.State
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.list.HaloRadioButtonListSelect
import ru.x5.dalnetra.aura.common.ui.ds.components.loader.HaloLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Data flows one way here: state comes in from uiState, and every interaction leaves as an Intent
 * through postIntent; nothing in this function changes the state directly.
 */
@Composable
public fun GoodsReturnShipmentCreateComponent.Content(
    modifier: Modifier = Modifier,
) {
    BaseScreenComponentContent(component = this) {
        // The state is read once per recomposition, so the form and the bottom sheet below are
        // drawn from the same snapshot.
        val state: State = uiState.value
        
        // Each callback is remembered with the component as its key, so the lambdas keep the same
        // identity across recompositions and are rebuilt only when a different component instance
        // is rendered.
        GoodsReturnShipmentCreateContent(
            state = state,
            onBackClick = remember(this@Content) {
                { this@Content.postIntent(intent = Intent.BackClick) }
            },
            onRecipientClick = remember(this@Content) {
                { this@Content.postIntent(intent = Intent.RecipientClick) }
            },
            onRecipientClear = remember(this@Content) {
                { this@Content.postIntent(intent = Intent.RecipientCleared) }
            },
            onReturnTypeClick = remember(this@Content) {
                { this@Content.postIntent(intent = Intent.ReturnTypeClick) }
            },
            onReturnTypeClear = remember(this@Content) {
                { this@Content.postIntent(intent = Intent.ReturnTypeCleared) }
            },
            onCreateClick = remember(this@Content) {
                { this@Content.postIntent(intent = Intent.CreateClick) }
            },
            snackbarHost = { snackbar() },
            modifier = modifier,
        )
        
        // The sheet exists in the composition only while this flag is true; dismissing it just
        // posts an intent, and the sheet goes away only after the component reports the flag as
        // false.
        if (state.isReturnTypeSelectorVisible) {
            GoodsReturnShipmentReturnTypeSelectorBottomSheet(
                returnTypes = state.returnTypes,
                selectedReturnType = state.returnTypeInSelector,
                onDismiss = remember(this@Content) {
                    { this@Content.postIntent(intent = Intent.ReturnTypeSelectorDismissed) }
                },
                onReturnTypeSelect = remember(this@Content) {
                    { returnType -> this@Content.postIntent(intent = Intent.ReturnTypeSelected(returnType = returnType)) }
                },
                onConfirm = remember(this@Content) {
                    { this@Content.postIntent(intent = Intent.ReturnTypeSelectionConfirmed) }
                },
            )
        }
    }
}

/**
 * snackbarHost defaults to an empty slot, so callers that have no snackbar can leave it out.
 */
@Composable
internal fun GoodsReturnShipmentCreateContent(
    state: State,
    onBackClick: () -> Unit,
    onRecipientClick: () -> Unit,
    onRecipientClear: () -> Unit,
    onReturnTypeClick: () -> Unit,
    onReturnTypeClear: () -> Unit,
    onCreateClick: () -> Unit,
    snackbarHost: @Composable () -> Unit = {},
    modifier: Modifier = Modifier,
) {
    Scaffold(
        modifier = modifier,
        snackbarHost = snackbarHost,
        containerColor = HaloTheme.colors.surface,
        topBar = {
            HaloTopBar(
                title = stringResource(Res.string.goods_return_shipment_create_title),
                navigationIcon = {
                    HaloIconButton(
                        onClick = onBackClick,
                    ) {
                        // A null contentDescription gives the back icon no spoken label of its
                        // own.
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = null,
                        )
                    }
                },
            )
        },
        bottomBar = {
            HaloFixedButtonBar(
                modifier = Modifier.fillMaxWidth(),
                containerColor = HaloTheme.colors.surface,
            ) {
                // The weight modifier is available because the bar lays its content out in a row
                // scope; weight 1f lets the single button take all of the row's width, and the
                // button stays disabled until isCreateEnabled is true.
                HaloPrimaryLargeButton(
                    modifier = Modifier.weight(1f),
                    enabled = state.isCreateEnabled,
                    onClick = onCreateClick,
                ) {
                    Text(text = stringResource(Res.string.goods_return_shipment_create))
                }
            }
        },
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            contentAlignment = Alignment.TopStart,
        ) {
            // The form is drawn first and the loader after it, so inside the Box the loader is
            // drawn on top of the form.
            GoodsReturnShipmentCreateForm(
                state = state,
                onRecipientClick = onRecipientClick,
                onRecipientClear = onRecipientClear,
                onReturnTypeClick = onReturnTypeClick,
                onReturnTypeClear = onReturnTypeClear,
            )
            
            // While loading, the form stays composed underneath and a centered loader covers the
            // full area.
            if (state.isLoading) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    HaloLoader()
                }
            }
        }
    }
}

@Composable
private fun GoodsReturnShipmentCreateForm(
    state: State,
    onRecipientClick: () -> Unit,
    onRecipientClear: () -> Unit,
    onReturnTypeClick: () -> Unit,
    onReturnTypeClear: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // verticalScroll comes before padding, so the padding lies inside the scrolling content and
    // moves with it instead of staying fixed at the edges.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m6),
    ) {
        // Both the title (recipient id) and the subtitle (recipient name) are null when no
        // recipient is set, leaving only the hint.
        HaloClearableListButton(
            hint = stringResource(Res.string.goods_return_create_recipient),
            title = state.recipient?.id,
            onClick = onRecipientClick,
            onClearClick = onRecipientClear,
            subtitle = state.recipient?.name,
        )
        // Shows only the description of the applied return type. Unlike the recipient button, it
        // has no subtitle.
        HaloClearableListButton(
            hint = stringResource(Res.string.goods_return_create_kind),
            title = state.selectedReturnType?.description,
            onClick = onReturnTypeClick,
            onClearClick = onReturnTypeClear,
        )
    }
}

/**
 * skipPartiallyExpanded set to true opens the sheet fully expanded, with no half-open stop. Its
 * state is remembered inside this composable, so each time the flag brings the sheet back it
 * starts from a fresh state.
 */
@Composable
private fun GoodsReturnShipmentReturnTypeSelectorBottomSheet(
    returnTypes: List<GoodsReturnShipmentReturnType>,
    selectedReturnType: GoodsReturnShipmentReturnType?,
    onDismiss: () -> Unit,
    onReturnTypeSelect: (GoodsReturnShipmentReturnType) -> Unit,
    onConfirm: () -> Unit,
    modifier: Modifier = Modifier,
) {
    HaloModalBottomSheet(
        rememberModalBottomSheetState(
            skipPartiallyExpanded = true,
        ),
        true,
        onDismiss,
        modifier,
    ) {
        GoodsReturnShipmentReturnTypeSelectorContent(
            returnTypes = returnTypes,
            selectedReturnType = selectedReturnType,
            onReturnTypeSelect = onReturnTypeSelect,
            onConfirm = onConfirm,
        )
    }
}

@Composable
internal fun GoodsReturnShipmentReturnTypeSelectorContent(
    returnTypes: List<GoodsReturnShipmentReturnType>,
    selectedReturnType: GoodsReturnShipmentReturnType?,
    onReturnTypeSelect: (GoodsReturnShipmentReturnType) -> Unit,
    onConfirm: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The column fills the sheet's width and stacks the title, the scrolling list and the confirm
    // bar from the top.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            modifier = Modifier
                .padding(
                    horizontal = HaloTheme.spacings.m8,
                    vertical = HaloTheme.spacings.m4,
                ),
            text = stringResource(Res.string.goods_return_shipment_choose_return_type),
            style = HaloTheme.typography.titleLarge,
            color = HaloTheme.colors.onSurface,
        )

        // weight(1f, fill = false) lets the list be as tall as its rows when they fit, but caps it
        // at the space left over when they don't. The title and the confirm bar therefore stay
        // visible, and the overflow scrolls inside this column. For example, three short rows take
        // only their own height, while fifty rows fill the rest of the sheet and scroll.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f, fill = false)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = HaloTheme.spacings.m8),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        ) {
            // Rows are matched to the selection by equality; with a null selection no row is
            // marked, and if two equal return types were listed, both would show as selected.
            returnTypes.forEach { returnType ->
                HaloRadioButtonListSelect(
                    modifier = Modifier.fillMaxWidth(),
                    selected = returnType == selectedReturnType,
                    onClick = remember(onReturnTypeSelect, returnType) {
                        { onReturnTypeSelect(returnType) }
                    },
                ) {
                    Text(
                        text = returnType.description,
                        style = HaloTheme.typography.bodyLarge,
                    )
                }
            }
        }

        HaloFixedButtonBar(
            modifier = Modifier.fillMaxWidth(),
            containerColor = HaloTheme.colors.surface,
        ) {
            // Confirm is enabled only once a row has been chosen in the sheet, so confirming with
            // nothing chosen can't be posted from here.
            HaloPrimaryLargeButton(
                modifier = Modifier.weight(1f),
                enabled = selectedReturnType != null,
                onClick = onConfirm,
            ) {
                Text(text = stringResource(Res.string.goods_return_shipment_confirm))
            }
        }
    }
}
