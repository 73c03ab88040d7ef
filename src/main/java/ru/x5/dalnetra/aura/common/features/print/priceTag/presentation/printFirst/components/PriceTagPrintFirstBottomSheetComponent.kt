/*
 * Declares the sheet's standard and promo counts, its back-press rule, and callbacks for dismissal
 * or a chosen type.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.printFirst.components

public interface PriceTagPrintFirstBottomSheetComponent {
    public val standardCount: Int

    public val promoCount: Int

    public val shouldDismissOnBackPress: Boolean

    public fun onDismissed()

    public fun onResult(value: PriceTagType)
}
