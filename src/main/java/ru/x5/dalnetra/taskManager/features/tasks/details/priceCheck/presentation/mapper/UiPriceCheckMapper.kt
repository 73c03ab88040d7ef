/*
 * Turns price-check domain data into UI models. Items have optional enrichment data laid over
 * their own fields, and a fixed status set decides which items can be queued for printing.
 * Progress is turned into filter chips and the screen header.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.mapper

import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.model.PriceCheckFilter
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.model.PriceCheckItem
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.model.PriceCheckItemStatus
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.model.PriceCheckProgress
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.model.UiPriceCheckFilterChip
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.model.UiPriceCheckHeader
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.model.UiPriceCheckItem

internal fun PriceCheckItem.toUi(): UiPriceCheckItem =
    UiPriceCheckItem(
        id = id,
        plu = plu,
        name = name,
        photoUrl = photoUrl,
        priceNew = priceNew,
        priceOld = priceOld,
        stock = enrichment?.stock ?: stock,
        measureUnit = measureUnit,
        status = status,
        printingAllowed = enrichment?.priceTagPrintingAllowed ?: true,
        printingRestrictReason = enrichment?.priceTagPrintingRestrictReason,
        layoutTypeName = enrichment?.defaultLayoutForMobilePrinter,
        hasPromo = enrichment?.hasPromo ?: false,
    )

internal fun List<PriceCheckItem>.toUiItems(): List<UiPriceCheckItem> = map { it.toUi() }

/**
 * Selectability depends only on whether the task is archived, never on the item itself.
 */
internal fun UiPriceCheckItem.isRowSelectable(isArchived: Boolean): Boolean = !isArchived

internal fun PriceCheckItemStatus.isQueueableStatus(): Boolean = this in QUEUEABLE_STATUSES

/**
 * These are the two statuses that the print-queue mapper turns into PRINT_AND_REPLACE and PRINT.
 */
private val QUEUEABLE_STATUSES =
    setOf(
        PriceCheckItemStatus.CHANGE_TAG,
        PriceCheckItemStatus.PRODUCT_WITHOUT_TAG,
    )

/**
 * Produces one chip per filter in enum declaration order. A filter whose count is 0 gets a
 * disabled chip, and it is still marked selected if it matches the selected filter.
 */
internal fun PriceCheckProgress.toUiFilterChips(selected: PriceCheckFilter): List<UiPriceCheckFilterChip> =
    PriceCheckFilter.entries.map { filter ->
        val count = filter.count(this)
        UiPriceCheckFilterChip(
            filter = filter,
            count = count,
            isEnabled = count > 0,
            isSelected = filter == selected,
        )
    }

/**
 * The arguments are positional, so their order must match the constructor parameters of
 * UiPriceCheckHeader.
 */
internal fun PriceCheckProgress.toUiHeader(): UiPriceCheckHeader =
    UiPriceCheckHeader(
        total,
        checked,
        total,
        percent,
    )
