/*
 * Describes a printer print template row, where id defaults to 0 and printerId may be null.
 */
package ru.x5.dalnetra.aura.common.database.entities

@Deprecated("")
data class LayoutEntity(
    val id: Long = 0,
    val printerId: String?,
    val name: String,
    val layout: String
)

/**
 * Таблица шаблонов печати для принтера.
 */
const val DB_LAYOUT_TABLE = "layout"

/**
 * The id and layout column names stay private to this file.
 */
private const val DB_LAYOUT_ID = "id"
const val DB_LAYOUT_PRINTER_ID = "printer_id"
const val DB_LAYOUT_NAME = "name"
private const val DB_LAYOUT_LAYOUT = "layout"
