/*
 * Builds a suspend action that runs clearTables on the Database taken from this Koin scope.
 */
package ru.x5.dalnetra.aura.common.handler.logout

import org.koin.core.scope.Scope
import ru.x5.dalnetra.aura.common.database.Database
import ru.x5.dalnetra.aura.common.database.ext.clearTables

fun Scope.clearDatabase(): suspend () -> Unit {
    // The Database is resolved once, when the action is built, not each time it runs.
    val database: Database = get()
    return { database.clearTables() }
}
