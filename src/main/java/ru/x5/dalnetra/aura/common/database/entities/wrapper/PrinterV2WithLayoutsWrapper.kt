/*
 * Pairs a V2 printer entity with its list of V2 layout entities; unlike the other wrappers here,
 * it is not deprecated.
 */
package ru.x5.dalnetra.aura.common.database.entities.wrapper

import ru.x5.dalnetra.aura.common.database.entities.LayoutV2Entity
import ru.x5.dalnetra.aura.common.database.entities.PrinterV2Entity

class PrinterV2WithLayoutsWrapper(
    val entity: PrinterV2Entity,
    val layoutEntities: List<LayoutV2Entity>
)
