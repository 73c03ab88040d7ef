/*
 * Converts a domain counting area into its UI model by copying its id, number and description
 * unchanged. The object is itself a function, so it can be passed straight to map.
 */
package ru.x5.mrm.inventory.full.ui.list.model.mapper

import ru.x5.mrm.inventory.full.domain.list.model.CountingArea
import ru.x5.mrm.inventory.full.ui.countingArea.model.UiCountingArea

internal object UiCountingAreaMapper : (CountingArea) -> UiCountingArea {
    override fun invoke(countingArea: CountingArea): UiCountingArea =
        UiCountingArea(
            id = countingArea.id,
            number = countingArea.number,
            description = countingArea.description
        )
}
