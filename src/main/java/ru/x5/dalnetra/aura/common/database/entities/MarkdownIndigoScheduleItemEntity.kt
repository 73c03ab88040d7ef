package ru.x5.dalnetra.aura.common.database.entities

/**
 * A markdown schedule item; its week days refer to it by code.
 */
@Deprecated("")
data class MarkdownIndigoScheduleItemEntity(
    val code: String,
    val name: String
)

