/*
 * Boolean extensions on a possibly null line item that report whether a given affordance is
 * present. Each one checks the item's affordance list with Affordances.has, so a new enum constant
 * needs its own extension here.
 */
@file:JvmName("MarkableAlcoholPositionItemKt")

package ru.x5.aura.mgk.features.incomings.domain.model.markable

import ru.x5.aura.mgk.common.domain.model.Affordances

/**
 * A null receiver passes a null list to Affordances.has, so the result for null depends on how
 * that method handles it.
 */
val MarkableAlcoholPositionItem?.needProductionDate: Boolean
    get() = Affordances.has(this?.affordances, MarkableAlcoholPositionItemAffordances.ENTER_PRODUCTION_DATE)

val MarkableAlcoholPositionItem?.needScanDatamatrix: Boolean
    get() = Affordances.has(this?.affordances, MarkableAlcoholPositionItemAffordances.ADD_CIS)

val MarkableAlcoholPositionItem?.needActualQuantity: Boolean
    get() = Affordances.has(this?.affordances, MarkableAlcoholPositionItemAffordances.ENTER_ACTUAL_QUANTITY)

val MarkableAlcoholPositionItem?.canSetWithoutCisQuantity: Boolean
    get() = Affordances.has(this?.affordances, MarkableAlcoholPositionItemAffordances.ADD_WITHOUT_CIS)

/**
 * True only when none of the four affordances is present, so adding an enum constant needs another
 * clause here.
 */
fun MarkableAlcoholPositionItem?.isCompleted(): Boolean =
    Affordances.has(this?.affordances, MarkableAlcoholPositionItemAffordances.ENTER_PRODUCTION_DATE).not()
            && Affordances.has(this?.affordances, MarkableAlcoholPositionItemAffordances.ADD_CIS).not()
            && Affordances.has(this?.affordances, MarkableAlcoholPositionItemAffordances.ENTER_ACTUAL_QUANTITY).not()
            && Affordances.has(this?.affordances, MarkableAlcoholPositionItemAffordances.ADD_WITHOUT_CIS).not()
