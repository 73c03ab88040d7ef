/*
 * Turns fetched printer and layout responses into database entities. Each kept printer gets a
 * freshly generated id, and its layout rows carry that same id. Printers flagged as markdown are
 * dropped together with their layouts. The printer and layout lists come back as one pair in the
 * same order as the input.
 */
package ru.x5.mrm.printPriceTag.data

import java.util.UUID
import ru.x5.mrm.database.entities.LayoutEntity
import ru.x5.mrm.database.entities.PrinterEntity
import ru.x5.mrm.gk.model.layout.LayoutResponse
import ru.x5.mrm.gk.model.printer.PrinterResponse

object PrinterWithLayoutsResponseMapper : (@ParameterName("pair") Pair<List<PrinterResponse>, List<LayoutResponse>>) -> Pair<List<PrinterEntity>, List<LayoutEntity>> {

    override fun invoke(pair: Pair<List<PrinterResponse>, List<LayoutResponse>>): Pair<List<PrinterEntity>, List<LayoutEntity>> {
        val printerEntities = mutableListOf<PrinterEntity>()
        val layoutEntities = mutableListOf<LayoutEntity>()
        val (printers, layouts) = pair
        printers.forEach { printerResponse ->
            val printerId = UUID.randomUUID().toString()
            val printerEntity = mapToPrinterEntity(printerId, printerResponse)
            // A markdown printer adds no printer row and no layout rows.
            if (!printerEntity.isMarkdown) {
                printerEntities.add(printerEntity)
                // a printer without its own layouts gets all of the common ones
                val layoutsEntityList = (printerResponse.allowedLayouts.ifEmpty { layouts }).map {
                    mapToLayoutEntity(printerId, it)
                }
                // For example, take 2 printers, one with 1 layout of its own and one with none,
                // plus 3 common layouts. The result has 4 layout rows.
                layoutEntities.addAll(layoutsEntityList)
            }
        }
        return Pair(printerEntities, layoutEntities)
    }

    /**
     * The type is stored as the enum name, which SettingsMapper parses back with valueOf. A null
     * aggregated flag becomes false.
     */
    private fun mapToPrinterEntity(
        printerId: String,
        printerResponse: PrinterResponse, ) = PrinterEntity(
        id = printerId,
        name = printerResponse.name,
        isDefaultPrinter = printerResponse.isDefaultPrinter,
        type = printerResponse.type.name,
        isThermo = printerResponse.isThermo,
        isAggregated = printerResponse.isAggregatedPrinter ?: false,
        isMarkdown = printerResponse.isMarkdown,
    )

    private fun mapToLayoutEntity(
        printerId: String,
        layoutResponse: LayoutResponse
    ) = LayoutEntity(
        printerId = printerId,
        name = layoutResponse.name,
        layout = layoutResponse.layout
    )
}
