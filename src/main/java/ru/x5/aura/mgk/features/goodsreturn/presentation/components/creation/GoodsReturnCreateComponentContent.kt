/*
 * Draws the goods-return creation screen from the component's current State and turns every user
 * action into an Intent passed to postIntent, so the component holds all form data and the view
 * only shows it. Content wraps everything in a Scaffold with a back arrow in the top bar, a create
 * button at the bottom and the shared snackbar host. FormContent sits beneath an optional loader
 * overlay and lays out the due date, recipient, optional receipt, shipment kind and name. The
 * scroll state is created in Content and passed down, so dragging the form can clear keyboard
 * focus.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.creation

import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp

import brilerel.features.goodsreturn.presentation.generated.resources.Res
import brilerel.features.goodsreturn.presentation.generated.resources.claim_detail_kind_ghost
import brilerel.features.goodsreturn.presentation.generated.resources.claim_detail_kind_real
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_create_button
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_create_due_date
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_create_kind
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_create_name
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_create_name_hint
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_create_receipt
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_create_recipient
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_create_recipient_forbidden
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_create_title

import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone

import org.jetbrains.compose.resources.stringResource

import ru.x5.aura.mgk.common.presentation.widget.HaloClearableListButton
import ru.x5.aura.mgk.features.goodsreturn.domain.model.GoodsReturnClaim
import ru.x5.aura.mgk.features.goodsreturn.domain.model.SupplierReceipt
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.creation.GoodsReturnCreateComponent.Intent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.creation.GoodsReturnCreateComponent.State
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.loader.HaloLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.tab.HaloAccentTabCell
import ru.x5.dalnetra.aura.common.ui.ds.components.tab.HaloAccentTabs
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloDateTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloDateTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.close
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.time.now
import ru.x5.dalnetra.platform.core.ui.utils.compose.modifier.removeKeyboardFocusOnTouch

@Composable
public fun GoodsReturnCreateComponent.Content(modifier: Modifier = Modifier) {
    BaseScreenComponentContent(this) {
        // Read once here so the top bar, bottom bar, form and loader all render from the same
        // State value.
        val state = uiState.value
        val focusManager = LocalFocusManager.current
        // Created at this level rather than inside FormContent, so its interaction source can be
        // watched next to the focus manager.
        val scrollState = rememberScrollState()
        // True only while a drag gesture is in progress on the form's scroll; each flip restarts
        // the effect below.
        val isScrollDragged by scrollState.interactionSource.collectIsDraggedAsState()
        // Hide the keyboard as soon as the user starts dragging the form
        LaunchedEffect(isScrollDragged) {
            // The effect also runs when the drag ends, with the value false, and then does
            // nothing.
            if (isScrollDragged) focusManager.clearFocus()
        }
        Scaffold(
            modifier = modifier.removeKeyboardFocusOnTouch(),
            containerColor = HaloTheme.colors.surface,
            topBar = {
                HaloTopBar(
                    title = stringResource(Res.string.goods_return_create_title),
                    navigationIcon = {
                        HaloIconButton(onClick = { postIntent(Intent.BackClick) }) {
                            // The back arrow only posts BackClick; leaving the screen is up to the
                            // component.
                            Icon(imageVector = HaloIcons.X24.arrowLeft, contentDescription = null)
                        }
                    },
                )
            },
            bottomBar = {
                HaloFixedButtonBar(
                    modifier = Modifier.fillMaxWidth(),
                    containerColor = HaloTheme.colors.surface,
                ) {
                    // The weight makes the single button take the bar's full width. The view does
                    // no validation: the enabled flag comes straight from state.isCreateEnabled.
                    HaloPrimaryLargeButton(
                        onClick = { postIntent(Intent.CreateClick) },
                        modifier = Modifier.weight(1f),
                        enabled = state.isCreateEnabled,
                    ) {
                        Text(text = stringResource(Res.string.goods_return_create_button))
                    }
                }
            },
            snackbarHost = snackbar,
        ) { innerPadding ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding),
                contentAlignment = Alignment.TopStart,
            ) {
                // Each callback only wraps its value in the matching Intent. The form keeps no
                // state of its own beyond the date bound and the scroll position.
                FormContent(
                    state = state,
                    scrollState = scrollState,
                    onDueDateChange = { postIntent(Intent.DueDateChanged(it)) },
                    onRecipientClick = { postIntent(Intent.RecipientClick) },
                    onRecipientClear = { postIntent(Intent.RecipientCleared) },
                    onReceiptClick = { postIntent(Intent.ReceiptClick) },
                    onReceiptClear = { postIntent(Intent.ReceiptCleared) },
                    onKindChange = { postIntent(Intent.KindChanged(it)) },
                    onNameChange = { postIntent(Intent.NameChanged(it)) },
                )
                // Drawn after the form in the same Box, so the centred loader stacks on top while
                // the form stays composed underneath.
                if (state.isLoading) {
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        HaloLoader()
                    }
                }
            }
        }
    }
}

/**
 * Every form event arrives as its own lambda, which makes the parameter list long.
 */
@Suppress("LongParameterList")
@Composable
private fun FormContent(
    state: State,
    scrollState: ScrollState,
    onDueDateChange: (HaloDateTextFieldState) -> Unit,
    onRecipientClick: () -> Unit,
    onRecipientClear: () -> Unit,
    onReceiptClick: () -> Unit,
    onReceiptClear: () -> Unit,
    onKindChange: (GoodsReturnClaim.KindOfShipment) -> Unit,
    onNameChange: (String) -> Unit,
) {
    // Taken from the system default time zone once, with no remember key, so minDate keeps this
    // day for as long as FormContent stays in composition.
    val today = remember {
        LocalDate.now(TimeZone.currentSystemDefault())
    }
    // The padding comes after verticalScroll, so it sits inside the scrolled content and moves
    // with it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .padding(HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
        horizontalAlignment = Alignment.Start,
    ) {
        FieldLabel(stringResource(Res.string.goods_return_create_due_date))
        // The field is controlled. Its state comes from State, every edit goes back as
        // DueDateChanged, and the field shows only what the component stores.
        HaloDateTextField(
            state = state.dueDate,
            onStateChange = onDueDateChange,
            modifier = Modifier.fillMaxWidth(),
            minDate = today,
            trailingIcon = {
                if (state.dueDate !is HaloDateTextFieldState.Empty) {
                    // The clear button appears only when the date state is not Empty. Clearing
                    // sends Empty through the same DueDateChanged path instead of using a separate
                    // intent.
                    ClearIconButton(onClick = { onDueDateChange(HaloDateTextFieldState.Empty) })
                }
            },
        )
        // The title is the recipient's id, and it is null until a recipient is set. Choosing and
        // clearing both go to the component as intents.
        HaloClearableListButton(
            hint = stringResource(Res.string.goods_return_create_recipient),
            title = state.recipient?.id,
            onClick = onRecipientClick,
            onClearClick = onRecipientClear,
        )
        // This only shows a warning under the recipient and blocks nothing here. Whether creation
        // is allowed is still decided by state.isCreateEnabled.
        if (state.isRecipientForbidden) {
            Text(
                text = stringResource(Res.string.goods_return_create_recipient_forbidden),
                color = HaloTheme.colors.error,
                style = HaloTheme.typography.bodySmall,
                modifier = Modifier.padding(start = HaloTheme.spacings.m4),
            )
        }
        // The button is only composed while isReceiptFieldVisible is true. While it is hidden, the
        // view cannot post its click or clear intents, and it leaves state.supplierReceipt as it
        // is.
        if (state.isReceiptFieldVisible) {
            HaloClearableListButton(
                hint = stringResource(Res.string.goods_return_create_receipt),
                title = state.supplierReceipt?.receiptLabel(),
                onClick = onReceiptClick,
                onClearClick = onReceiptClear,
            )
        }
        FieldLabel(stringResource(Res.string.goods_return_create_kind))
        // REAL maps to index 0 and any other kind to 1. This must stay in step with the order of
        // the two cells below, REAL first and FICTITIOUS second.
        HaloAccentTabs(
            selectedTabIndex = if (state.kind == GoodsReturnClaim.KindOfShipment.REAL) 0 else 1,
            modifier = Modifier.fillMaxWidth(),
            containerColor = if (state.isKindEditable) {
                // The container colour, like the text colour and the enabled flag on each cell,
                // follows isKindEditable.
                HaloTheme.colors.primaryContainer
            } else {
                HaloTheme.colors.surfaceContainer
            },
            tabs = {
                val textColor = if (state.isKindEditable) {
                    // Selected and unselected labels get the same colour, so the text colour shows
                    // whether the kind can be edited, not which tab is chosen.
                    HaloTheme.colors.onPrimaryContainer
                } else {
                    HaloTheme.colors.outline
                }
                HaloAccentTabCell(
                    selected = state.kind == GoodsReturnClaim.KindOfShipment.REAL,
                    onClick = { onKindChange(GoodsReturnClaim.KindOfShipment.REAL) },
                    enabled = state.isKindEditable,
                    selectedContentColor = textColor,
                    unselectedContentColor = textColor,
                ) {
                    Text(text = stringResource(Res.string.claim_detail_kind_real))
                }
                HaloAccentTabCell(
                    selected = state.kind == GoodsReturnClaim.KindOfShipment.FICTITIOUS,
                    onClick = { onKindChange(GoodsReturnClaim.KindOfShipment.FICTITIOUS) },
                    enabled = state.isKindEditable,
                    selectedContentColor = textColor,
                    unselectedContentColor = textColor,
                ) {
                    Text(text = stringResource(Res.string.claim_detail_kind_ghost))
                }
            },
        )
        FieldLabel(stringResource(Res.string.goods_return_create_name))
        // This field is controlled as well. Each keystroke posts NameChanged, and the text changes
        // only once the component stores the new state.name.
        HaloTextField(
            value = state.name,
            onValueChange = onNameChange,
            modifier = Modifier.fillMaxWidth(),
            state = HaloTextFieldState.DEFAULT,
            placeholder = {
                Text(text = stringResource(Res.string.goods_return_create_name_hint))
            },
            trailingIcon = {
                if (state.name.isNotEmpty()) {
                    // Clearing sends an empty string through NameChanged, which hides this icon
                    // again because it shows only for a non-empty name.
                    ClearIconButton(onClick = { onNameChange("") })
                }
            },
        )
    }
}

/**
 * A small muted caption used above the date, kind and name fields. The recipient and receipt
 * buttons rely on their own hint text instead.
 */
@Composable
private fun FieldLabel(text: String) {
    Text(
        text = text,
        color = HaloTheme.colors.onSurfaceVariant,
        style = HaloTheme.typography.bodySmall,
    )
}

/**
 * Shared by the date and name fields as their trailing clear control, with a fixed 24dp size to
 * match the icon it holds.
 */
@Composable
private fun ClearIconButton(onClick: () -> Unit) {
    HaloIconButton(
        onClick = onClick,
        modifier = Modifier.size(24.dp),
        shape = HaloTheme.shapes.xSmall,
    ) {
        Icon(imageVector = HaloIcons.X24.close, contentDescription = null)
    }
}

// Joins the non-blank receipt details; falls back to the receipt id when none are present
private fun SupplierReceipt.receiptLabel(): String =
    listOfNotNull(
        supplierName?.takeIf { it.isNotBlank() },
        ttn?.takeIf { it.isNotBlank() },
        orderNumber?.takeIf { it.isNotBlank() },
    )
        .joinToString(" · ")
        .ifBlank { id.toString() }
