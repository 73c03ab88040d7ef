/*
 * Reports whether a position's affordances include TAKE_OVER_QUANTITY.
 */
@file:JvmName("MarkableAlcoholPositionWithoutCisInfoKt")

package ru.x5.aura.mgk.features.incomings.domain.model.markable

import ru.x5.aura.mgk.common.domain.model.Affordances

/**
 * A null receiver hands null affordances to Affordances.has.
 */
val MarkableAlcoholPositionWithoutCisInfo?.canTakeOverWithoutCisQuantity: Boolean
    get() = Affordances.has(this?.affordances, MarkableAlcoholPositionWithoutCisInfoAffordances.TAKE_OVER_QUANTITY)
