/*
 * Converts a domain printer into its UI model, copying each field and mapping the printer type
 * through its own UI converter.
 */
package ru.x5.dalnetra.platform.common.features.printV2.settings.presentation.model.mapper

import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model.Printer
import ru.x5.dalnetra.platform.common.features.printV2.settings.presentation.model.UiPrinter

/**
 * The domain field paperType is carried over as the UI field paper.
 */
internal fun Printer.toUiPrinter(): UiPrinter = UiPrinter(
    id = id,
    name = name,
    type = type.toUi(),
    isDefault = isDefault,
    isActive = isActive,
    isThermo = isThermo,
    isAggregated = isAggregated,
    paper = paperType,
)
