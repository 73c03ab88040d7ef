/*
 * Room result type that joins a printer with every layout whose printerId equals the printer's id.
 */
package ru.x5.mrm.database.entities.wrapper

import androidx.room.Embedded
import androidx.room.Relation
import ru.x5.mrm.database.entities.LayoutEntity
import ru.x5.mrm.database.entities.PrinterEntity

/**
 * A printer without layouts gets an empty list.
 */
class PrinterWithLayouts(
    @Embedded
    val entity: PrinterEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "printerId"
    )
    val layoutEntities: List<LayoutEntity>
)
