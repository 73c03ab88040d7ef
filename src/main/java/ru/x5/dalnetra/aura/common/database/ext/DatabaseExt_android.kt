package ru.x5.dalnetra.aura.common.database.ext

import ru.x5.dalnetra.aura.common.database.Database

/**
 * Delegates to clearAllTables on the database itself rather than walking TABLE_NAMES; suspend, so
 * it must be called from a coroutine.
 */
suspend fun Database.clearTables() {
    clearAllTables()
}
