/*
 * Lists the variants that pick an order card row's colors and text styles.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.common.ui.card

object OrderCardBodyItemProps {
    enum class Variant {
        Cost,
        CostBold,
        Order,
        Error,
        FinalCost,
        CartError,
    }
}
