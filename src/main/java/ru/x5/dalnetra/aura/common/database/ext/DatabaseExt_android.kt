package ru.x5.dalnetra.aura.common.database.ext

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.dalnetra.aura.common.database.Database

/**
 * Delegates to clearAllTables on the database itself rather than walking TABLE_NAMES; it blocks,
 * so it runs on the IO dispatcher, never on the caller's (main) thread.
 */
suspend fun Database.clearTables() {
    withContext(Dispatchers.IO) { clearAllTables() }
}
