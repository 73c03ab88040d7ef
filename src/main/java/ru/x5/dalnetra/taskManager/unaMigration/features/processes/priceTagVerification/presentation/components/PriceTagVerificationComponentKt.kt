/*
 * Holds file-level constants under the JVM class name PriceTagVerificationComponentKt: a barcode
 * limit of 200, a permission key string and INCORRECT_PRICE_TAG_TYPES, a list of CHANGE_TAG and
 * REMOVE_TAG.
 */
@file:JvmName("PriceTagVerificationComponentKt")

package ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification.presentation.components

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification.presentation.model.UiPriceTagType

private const val BARCODES_LIMIT = 200
private const val PERMISSION_CHIZHIK_PRICE_TAG_VERIFICATION_REPEAT_SCAN = "CHIZHIK_PRICE_TAG_VERIFICATION_REPEAT_SCAN"

internal val INCORRECT_PRICE_TAG_TYPES = listOf(
    UiPriceTagType.CHANGE_TAG,
    UiPriceTagType.REMOVE_TAG,
)
