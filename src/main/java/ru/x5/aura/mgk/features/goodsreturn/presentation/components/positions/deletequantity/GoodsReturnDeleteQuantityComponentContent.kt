/*
 * Shows a modal bottom sheet where the user types a quantity for a goods-return position and
 * confirms its deletion. Content reads the component's uiState and snackbar and turns every user
 * action into an Intent posted to the component: dismiss, text change and the delete tap. The
 * sheet keeps no state of its own, so data flows one way, with State coming in and Intents going
 * out. DeleteQuantityBottomSheetContent draws the optional error banner, the position details and
 * the quantity field. DeleteQuantityBottomBar draws the single delete button.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions.deletequantity

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow

import brilerel.features.goodsreturn.presentation.generated.resources.Res
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_edit_error_chip
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_edit_error_title
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_delete_quantity_button
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_delete_quantity_placeholder
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_delete_quantity_title
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_item_plu

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloAttentionBanner
import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloAttentionBannerDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.utils.compose.modifier.removeKeyboardFocusOnTouch

@Composable
fun GoodsReturnDeleteQuantityComponent.Content(modifier: Modifier = Modifier) {
    // Names the receiver so the lambdas below point at the component explicitly and can use it as
    // their remember key.
    val component = this
    BaseScreenComponentContent(this) {
        // Skipping the partially expanded state makes the sheet open straight to full height, with
        // no half-open stop.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        // Only the holder is captured here, and its value is read inside the sheet content.
        val state = uiState
        // Keyed on the component, so the same lambda survives recompositions and is rebuilt only
        // for a different component. Any dismiss request from the sheet becomes a Back intent.
        val onDismiss = remember(component) {
            { component.postIntent(GoodsReturnDeleteQuantityComponent.Intent.Back) }
        }
        HaloModalBottomSheet(
            sheetState = sheetState,
            onDismissRequest = onDismiss,
            modifier = modifier.padding(top = HaloTheme.spacings.m16),
            content = {
                DeleteQuantityBottomSheetContent(
                    state = state.value,
                    snackbar = snackbar,
                    onQuantityChange = remember(component) {
                        { value: String ->
                            component.postIntent(GoodsReturnDeleteQuantityComponent.Intent.QuantityChanged(value))
                        }
                    },
                    onDelete = remember(component) {
                        { component.postIntent(GoodsReturnDeleteQuantityComponent.Intent.DeleteClick) }
                    }
                )
            }
        )
    }
}

@Composable
private fun DeleteQuantityBottomSheetContent(
    state: GoodsReturnDeleteQuantityComponent.State,
    snackbar: @Composable () -> Unit,
    onQuantityChange: (String) -> Unit,
    onDelete: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier.removeKeyboardFocusOnTouch()) {
        // BottomStart alignment lets the snackbar, drawn later in this Box, overlay the bottom of
        // the form instead of pushing it down.
        Box(
            contentAlignment = Alignment.BottomStart,
            modifier = Modifier.padding(horizontal = HaloTheme.spacings.m8)
        ) {
            Column {
                Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))

                // The banner and its trailing spacer appear together only when errorMessage is
                // non-null, so there is no extra gap when there is no error.
                state.errorMessage?.let { errorMessage ->
                    HaloAttentionBanner(
                        title = stringResource(Res.string.goods_return_edit_error_title),
                        text = errorMessage,
                        modifier = Modifier.fillMaxWidth(),
                        colors = HaloAttentionBannerDefaults.colors(
                            containerColor = HaloTheme.colors.errorContainer,
                            borderColor = HaloTheme.colors.ext.color3Lowest
                        ),
                        icon = {
                            Text(text = stringResource(Res.string.goods_return_edit_error_chip))
                        }
                    )
                    Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))
                }

                // Long goods names are cut to two lines and end in an ellipsis.
                Text(
                    text = state.position.goodsName,
                    style = HaloTheme.typography.titleLarge,
                    color = HaloTheme.colors.onSurface,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )

                // The label resource is followed by a space and the article, for example label
                // plus " 12345".
                Text(
                    text = "${stringResource(Res.string.goods_return_positions_item_plu)} ${state.position.article}",
                    style = HaloTheme.typography.bodyMedium,
                    color = HaloTheme.colors.outlineVariant
                )

                Spacer(modifier = Modifier.height(HaloTheme.spacings.m6))

                Text(
                    text = stringResource(Res.string.goods_return_positions_delete_quantity_title),
                    style = HaloTheme.typography.bodyMedium,
                    color = HaloTheme.colors.onSurface
                )

                Spacer(modifier = Modifier.height(HaloTheme.spacings.m3))

                val focusManager = LocalFocusManager.current
                // The field is controlled, meaning it always shows state.quantity and every
                // keystroke is sent as QuantityChanged. The text on screen changes only after the
                // component updates quantity, so any filtering or validation happens there.
                // KeyboardType.Number picks the keyboard layout but does not filter the characters
                // entered.
                HaloTextField(
                    value = state.quantity,
                    onValueChange = onQuantityChange,
                    modifier = Modifier.fillMaxWidth(),
                    state = if (state.isLoading) {
                        // The field is locked while isLoading is true, so the quantity cannot be
                        // edited while the component is busy.
                        HaloTextFieldState.DISABLED
                    } else {
                        HaloTextFieldState.DEFAULT
                    },
                    placeholder = {
                        Text(text = stringResource(Res.string.goods_return_positions_delete_quantity_placeholder))
                    },
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Done
                    ),
                    onKeyboardAction = remember(focusManager) {
                        // Keyed on focusManager, so the handler is rebuilt only if the focus
                        // manager changes.
                        KeyboardActionHandler {
                            // Pressing Done only clears focus, which hides the keyboard; it does
                            // not send DeleteClick.
                            focusManager.clearFocus()
                        }
                    }
                )

                Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))
            }
            // Drawn last inside the Box, so it sits above the form content.
            snackbar()
        }

        // Placed outside the padded Box, so the button bar is not affected by its horizontal
        // padding.
        DeleteQuantityBottomBar(
            state = state,
            onDelete = onDelete
        )
    }
}

@Composable
private fun DeleteQuantityBottomBar(
    state: GoodsReturnDeleteQuantityComponent.State,
    onDelete: () -> Unit
) {
    HaloFixedButtonBar(
        containerColor = HaloTheme.colors.onPrimary
    ) {
        // weight(1f) makes the button fill the bar's width. Its enabled flag comes only from
        // State.canDelete, so this view does not check isLoading or the quantity itself.
        HaloPrimaryLargeButton(
            onClick = onDelete,
            modifier = Modifier.weight(1f),
            enabled = state.canDelete
        ) {
            Text(text = stringResource(Res.string.goods_return_positions_delete_quantity_button))
        }
    }
}
