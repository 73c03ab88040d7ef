/*
 * Pairs a printer entity with a list of layout entities; the V2 printer wrapper has the same
 * shape.
 */
package ru.x5.dalnetra.aura.common.database.entities.wrapper

import ru.x5.dalnetra.aura.common.database.entities.LayoutEntity
import ru.x5.dalnetra.aura.common.database.entities.PrinterEntity

@Deprecated("")
class PrinterWithLayoutsWrapper(
    val entity: PrinterEntity,
    val layoutEntities: List<LayoutEntity>
)
