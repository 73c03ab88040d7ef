package io.github.evvenex.internal.koin

import android.content.Context
import androidx.room.Room
import io.github.evvenex.internal.AxerDataProvider
import io.github.evvenex.internal.LocalAxerDataProvider
import io.github.evvenex.internal.processors.RoomReader
import io.github.evvenex.internal.room.AxerDatabase
import io.github.evvenex.internal.room.getAxerDatabase
import org.koin.dsl.module

internal const val AXER_DATABASE_NAME = "axer.db"

/**
 * The Android pieces of Axer's container: its own database file, the reader of the app's
 * databases and the provider over both.
 */
internal val platformModules = module {
    single<AxerDatabase> {
        val context = get<Context>()
        getAxerDatabase(Room.databaseBuilder(context, AxerDatabase::class.java, context.getDatabasePath(AXER_DATABASE_NAME).path))
    }
    single { RoomReader(get()) }
    single<AxerDataProvider> { LocalAxerDataProvider(get(), get(), get(), get()) }
}
