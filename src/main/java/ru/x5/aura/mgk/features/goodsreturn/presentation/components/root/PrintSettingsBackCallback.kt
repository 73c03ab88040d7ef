/*
 * Builds a no-argument callback that simply calls the root's onBackClicked.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.root

@Suppress("FunctionNaming")
internal fun PrintSettingsBackCallback(root: DefaultGoodsReturnRootComponent): () -> Unit =
    {
        root.onBackClicked()
    }
