/*
 * Maps a product's shelf status and unit to the action it needs; JvmName fixes the Java class name
 * to UiTopTaskProductKt.
 */
@file:JvmName("UiTopTaskProductKt")

package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.model.product

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit

val UiTopTaskProduct.productActionType: UiTopTaskProductActionType
    get() = when {
        // An unprocessed product maps to SCAN for unit ST and to MARK_AVAILABILITY for KG; with
        // any other unit it falls through to OTHER.
        statusShelf == UiProductStatusShelf.NOT_PROCESSED &&
                unit == ProductUnit.ST -> UiTopTaskProductActionType.SCAN

        statusShelf == UiProductStatusShelf.NOT_PROCESSED &&
                unit == ProductUnit.KG -> UiTopTaskProductActionType.MARK_AVAILABILITY

        // This status gives PUT_ON_SHELF whatever the unit; every remaining status gives OTHER.
        statusShelf == UiProductStatusShelf.CHECK_THE_AVAILABILITY ->
            UiTopTaskProductActionType.PUT_ON_SHELF

        else -> UiTopTaskProductActionType.OTHER
    }
