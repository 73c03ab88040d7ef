/*
 * Holds reusable composable lambdas for the goods-return edit-position screen: four text labels,
 * an error-tinted close icon, and three preview bodies. Each label and icon value is a top-level
 * val, so it is created once when the file is initialized, and every caller that passes it as slot
 * content gets that same lambda. Each preview builds a GoodsReturnEditPositionComponent.State and
 * renders EditPositionContent with no-op callbacks. The previews cover a quantity-only position
 * with an id, a zero-amount position without an id, and the QUANTITY_AND_DATES mode with both date
 * fields filled.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions.editposition

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import brilerel.features.goodsreturn.presentation.generated.resources.Res
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_edit_action_apply
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_edit_action_change
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_edit_action_sum
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_edit_quantity_hint
import kotlinx.datetime.LocalDate
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloDateTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.closeCircled
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * The suppression turns off the lint naming rule for this property, as it does on the other
 * labels. stringResource is composable, so the hint string is looked up only when the lambda runs
 * inside a composition, not when the val is initialized.
 */
@Suppress("ObjectPropertyName")
internal val quantityHintText: @Composable () -> Unit = { 
    Text(stringResource(Res.string.goods_return_edit_quantity_hint))
}

/**
 * Label for the change action, resolved from the feature's generated resources in the same way as
 * the hint.
 */
@Suppress("ObjectPropertyName")
internal val changeActionText: @Composable () -> Unit = { 
    Text(stringResource(Res.string.goods_return_edit_action_change))
}

/**
 * Label for the sum action; the lambda carries no state, so reusing it across recompositions has
 * no side effects.
 */
@Suppress("ObjectPropertyName")
internal val sumActionText: @Composable () -> Unit = { 
    Text(stringResource(Res.string.goods_return_edit_action_sum))
}

/**
 * Label for the apply action, shown as slot content like the other labels.
 */
@Suppress("ObjectPropertyName")
internal val applyActionText: @Composable () -> Unit = { 
    Text(stringResource(Res.string.goods_return_edit_action_apply))
}

/**
 * Passes null as the icon's content description. HaloTheme.colors.error is read each time the
 * lambda is invoked in a composition, so the tint follows the active theme.
 */
internal val closeIcon: @Composable () -> Unit = { 
    Icon(HaloIcons.X24.closeCircled, null, HaloTheme.colors.error)
}

// Preview content: editing only the quantity of a position with a known id
internal val quantityPreview: @Composable () -> Unit = { 
    val state = GoodsReturnEditPositionComponent.State(
        editedPosition = previewPosition(amount = 12.0, id = 1001),
        mode = GoodsReturnEditPositionComponent.Mode.ONLY_QUANTITY,
        newQuantity = 3.0,
    )
    EditPositionContent(
        state = state,
        onQuantityChanged = {},
        onDateProductionChanged = {},
        onDateExpirationChanged = {},
        onCloseUi = {},
        onApplyClick = {},
    )
}

// Preview content: position without id and zero amount
internal val emptyPositionPreview: @Composable () -> Unit = { 
    val state = GoodsReturnEditPositionComponent.State(
        editedPosition = previewPosition(amount = 0.0, id = null),
        mode = GoodsReturnEditPositionComponent.Mode.ONLY_QUANTITY,
        newQuantity = 5.0,
    )
    EditPositionContent(
        state = state,
        onQuantityChanged = {},
        onDateProductionChanged = {},
        onDateExpirationChanged = {},
        onCloseUi = {},
        onApplyClick = {},
    )
}

// Preview content: editing quantity together with production and expiration dates
internal val datesPreview: @Composable () -> Unit = { 
    val state = GoodsReturnEditPositionComponent.State(
        editedPosition = previewPosition(amount = 0.0, id = null),
        mode = GoodsReturnEditPositionComponent.Mode.QUANTITY_AND_DATES,
        newQuantity = 0.0,
        newDateProduction = HaloDateTextFieldState.Date(LocalDate(2024, 1, 10)),
        newDateExpiration = HaloDateTextFieldState.Date(LocalDate(2024, 2, 10)),
    )
    EditPositionContent(
        state = state,
        onQuantityChanged = {},
        onDateProductionChanged = {},
        onDateExpirationChanged = {},
        onCloseUi = {},
        onApplyClick = {},
    )
}
