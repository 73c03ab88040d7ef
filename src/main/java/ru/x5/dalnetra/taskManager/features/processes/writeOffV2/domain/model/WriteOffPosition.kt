/*
 * A plain holder for one position's PLU, quantity, defect, datamatrix and shelf-life date, all
 * non-null.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model

class WriteOffPosition(val plu: String, val quantity: Float, val defect: String, val datamatrix: String,
                       val shelfLifeDate: String)
