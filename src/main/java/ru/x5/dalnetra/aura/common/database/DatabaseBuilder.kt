package ru.x5.dalnetra.aura.common.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import org.koin.core.scope.Scope
import ru.x5.dalnetra.aura.common.database.security.withEncryption

/**
 * The app's database file in the app's database folder, built by DatabaseConstructor and kept
 * encrypted by SQLCipher.
 */
fun getDatabaseBuilder(scope: Scope, databaseName: String): RoomDatabase.Builder<Database> {
    val context = scope.get<Context>()
    return Room.databaseBuilder(
        context = context,
        name = context.getDatabasePath(databaseName).absolutePath,
        factory = DatabaseConstructor::initialize,
    ).withEncryption(context, databaseName)
}
