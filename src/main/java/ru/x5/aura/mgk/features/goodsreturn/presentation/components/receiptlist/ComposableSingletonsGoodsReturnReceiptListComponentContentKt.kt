/*
 * Holds one composable lambda, created once under a fixed key and reused, that draws the 24-size
 * left-arrow icon from HaloIcons.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.receiptlist

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeft

internal object `ComposableSingletons$GoodsReturnReceiptListComponentContentKt` {
    val `lambda$486659326`: @Composable (() -> Unit) = composableLambdaInstance(
        486659326,
        false
    ) @Composable {
        Icon(HaloIcons.X24.ArrowLeft)
    } as @Composable (() -> Unit)
}
