/*
 * The two tag kinds, standard or promo, that onResult reports; serializable.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.printFirst.components

import kotlinx.serialization.Serializable

@Serializable
public enum class PriceTagType {
    STANDARD,
    PROMO,
    ;
}
