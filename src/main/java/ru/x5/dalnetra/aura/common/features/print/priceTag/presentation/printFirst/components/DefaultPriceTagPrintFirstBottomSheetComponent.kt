/*
 * Implements the print-first sheet component by delegating ComponentContext to the given context.
 * It forwards dismissal and the chosen PriceTagType to the callbacks its creator supplies, and
 * enables back-press dismissal by default.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.printFirst.components

import com.arkivanov.decompose.ComponentContext

public class DefaultPriceTagPrintFirstBottomSheetComponent(
    componentContext: ComponentContext,
    override val standardCount: Int,
    override val promoCount: Int,
    override val shouldDismissOnBackPress: Boolean = true,
    private val onDismissed: () -> Unit,
    private val onResult: (PriceTagType) -> Unit,
) : PriceTagPrintFirstBottomSheetComponent, ComponentContext by componentContext {
    /**
     * Here onDismissed names the constructor property, not this method, so the call runs the
     * callback instead of recursing.
     */
    override fun onDismissed() {
        onDismissed.invoke()
    }

    override fun onResult(value: PriceTagType) {
        onResult.invoke(value)
    }
}
