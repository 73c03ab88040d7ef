/*
 * Validates a price-search response and flattens it into ItemLayouts with one Layout per size of
 * each price-tag layout. Every broken rule throws IllegalArgumentException through require, and no
 * partial result is returned.
 */
package ru.x5.dalnetra.platform.common.features.printV2.settings.data.mapper

import ru.x5.dalnetra.platform.common.features.printV2.settings.data.api.response.PriceSearchResponse
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model.ItemLayouts
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model.Layout
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model.PrinterPaper

fun PriceSearchResponse.toItemLayouts(): ItemLayouts {
    require(itemId.isNotBlank())
    require(priceTagLayouts.isNotEmpty())

    // Codes are compared lowercased, so "A1" and "a1" count as duplicates and fail the check
    // below.
    val distinctPriceTagLayouts = priceTagLayouts.distinctBy { it.layoutCode.lowercase() }

    require(distinctPriceTagLayouts.size == priceTagLayouts.size)

    return ItemLayouts(
        itemId = itemId,
        isItemWithScaleButton = itemOptions.scaleCode,
        layouts = priceTagLayouts.flatMap { priceTagLayout ->
            require(priceTagLayout.layoutCode.isNotBlank())
            require(priceTagLayout.defaultSize.code.isNotBlank())

            // A null or empty availableSizes falls back to the default size alone, which then
            // satisfies the single-default count check.
            val sizes = priceTagLayout.availableSizes?.takeIf { it.isNotEmpty() } ?: listOf(priceTagLayout.defaultSize)

            // Each size name must be non-null and non-blank.
            require(sizes.all { it.code.isNotBlank() && it.name?.isNotBlank() == true})

            val distinctSizes = sizes.distinctBy { it.code.lowercase() }

            require(distinctSizes.size == sizes.size)

            val defaultSizesCount = sizes.count { it.code.equals(priceTagLayout.defaultSize.code, true) }

            require(defaultSizesCount == 1)

            // A size is default only if its layout is flagged default and the size matches the
            // default size. For example, a flagged layout with sizes S and M and default M marks
            // only M.
            sizes.map { size ->
                Layout(
                    name = size.name,
                    type = size.code,
                    isDefault = priceTagLayout.defaultLayoutFlag && size.code.equals(priceTagLayout.defaultSize.code, true),
                    layoutCode = priceTagLayout.layoutCode,
                    paperColor =
                        if (priceTagLayout.printColor) {
                            // A true printColor selects yellow paper and false selects white.
                            PrinterPaper.YELLOW
                        } else {
                            PrinterPaper.WHITE
                        }
                )
            }
        }
    ).also { itemLayouts ->
        val defaultLayoutsCount = itemLayouts.layouts.count { layout ->
            layout.isDefault
        }

        // Exactly one price-tag layout in the response may carry defaultLayoutFlag; two flagged
        // layouts give a count of 2 and fail.
        require(defaultLayoutsCount == 1)
    }
}
