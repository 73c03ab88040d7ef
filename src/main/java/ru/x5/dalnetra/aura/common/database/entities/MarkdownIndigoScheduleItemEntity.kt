package ru.x5.dalnetra.aura.common.database.entities

/**
 * Table name and the two column names for schedule items.
 */
const val DB_MARKDOWN_INDIGO_SCHEDULE_ITEM_TABLE = "markdown_indigo_schedule_item"
const val DB_MARKDOWN_INDIGO_SCHEDULE_ITEM_CODE = "code"
const val DB_MARKDOWN_INDIGO_SCHEDULE_ITEM_NAME = "name"
