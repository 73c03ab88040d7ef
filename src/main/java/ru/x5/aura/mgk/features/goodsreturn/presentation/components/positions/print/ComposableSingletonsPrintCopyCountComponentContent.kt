/*
 * Holds reusable composable lambdas for the print copy-count UI: two that render the same copies
 * hint string, one that renders the apply label, and a preview that draws PrintCopyCountContent
 * with a single copy.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions.print

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import brilerel.features.goodsreturn.presentation.generated.resources.Res
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_dialog_apply
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_print_copies_hint
import org.jetbrains.compose.resources.stringResource

private val copiesHintLambda: @Composable () -> Unit = {
    Text(
        text = stringResource(Res.string.goods_return_print_copies_hint),
    )
}

private val copiesHintStandaloneLambda: @Composable () -> Unit = {
    Text(
        text = stringResource(Res.string.goods_return_print_copies_hint),
    )
}

private val applyLambda: @Composable () -> Unit = {
    Text(stringResource(Res.string.goods_return_dialog_apply))
}

/**
 * Builds a State with a count of 1, which passes isValid, and passes two empty callbacks, so
 * interacting with the preview changes nothing.
 */
private val previewLambda: @Composable () -> Unit = {
    val state = PrintCopyCountComponent.State(1)
    PrintCopyCountContent(
        state,
        {},
        {},
    )
}
