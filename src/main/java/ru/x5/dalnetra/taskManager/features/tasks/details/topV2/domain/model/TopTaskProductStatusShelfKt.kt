/*
 * Splits shelf statuses into pending and finished. The when lists every entry, so a new entry
 * fails compilation until it is classified here.
 */
@file:JvmName("TopTaskProductStatusShelfKt")

package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.model

fun TopTaskProductStatusShelf.isInFinishedStatus() =
    when (this) {
        // These two are still awaiting a check, so they are not finished.
        TopTaskProductStatusShelf.CHECK_THE_SHELF,
        TopTaskProductStatusShelf.CHECK_THE_AVAILABILITY_IN_STOCK,
            -> false

        // Out-of-stock, checked and both exclusion outcomes count as finished.
        TopTaskProductStatusShelf.OUT_OF_STOCK,
        TopTaskProductStatusShelf.CHECKED_IN_STOCK,
        TopTaskProductStatusShelf.EXCLUDED_DUE_SALE_TODAY,
        TopTaskProductStatusShelf.EXCLUDED_DUE_ZERO_STOCK_OR_PRICE,
            -> true
    }
