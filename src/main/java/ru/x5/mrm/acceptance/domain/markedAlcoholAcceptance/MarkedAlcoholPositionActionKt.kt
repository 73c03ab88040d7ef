/*
 * Turns affordance strings into MarkedAlcoholPositionAction values and returns null for any string
 * it does not recognise; JvmName fixes the class name seen from Java.
 */
@file:JvmName("MarkedAlcoholPositionActionKt")

package ru.x5.mrm.acceptance.domain.markedAlcoholAcceptance

/**
 * These keys are private, so this file alone ties the string form to the enum.
 */
private const val AFFORDANCE_ADD_CIS = "add-cis"

private const val AFFORDANCE_ENTER_ACTUAL_QUANTITY = "enter-actual-quantity"

private const val AFFORDANCE_ENTER_PRODUCTION_DATE = "enter-production-date"

private const val AFFORDANCE_ADD_WITHOUT_CIS = "add-without-cis"

/**
 * Matching is exact and case-sensitive, so "Add-CIS" or an unknown affordance yields null rather
 * than an exception.
 */
fun mapMarkedAlcoholPositionAction(affordance: String): MarkedAlcoholPositionAction? =
    when (affordance) {
        AFFORDANCE_ADD_CIS -> MarkedAlcoholPositionAction.ADD_CIS
        AFFORDANCE_ADD_WITHOUT_CIS -> MarkedAlcoholPositionAction.ADD_WITHOUT_CIS
        AFFORDANCE_ENTER_ACTUAL_QUANTITY -> MarkedAlcoholPositionAction.ENTER_ACTUAL_QUANTITY
        AFFORDANCE_ENTER_PRODUCTION_DATE -> MarkedAlcoholPositionAction.ENTER_PRODUCTION_DATE
        else -> null
    }
