package io.github.evvenex

import android.content.ContentProvider
import android.content.Context
import androidx.room.Room
import androidx.sqlite.driver.AndroidSQLiteDriver
import androidx.test.core.app.ApplicationProvider
import co.touchlab.kermit.Logger
import co.touchlab.kermit.platformLogWriter
import io.github.evvenex.internal.koin.IsolatedContext
import io.github.evvenex.internal.koin.Modules
import io.github.evvenex.internal.processors.LogProcessor
import io.github.evvenex.internal.room.AxerDatabase
import io.github.evvenex.internal.room.dao.AxerExceptionDao
import io.github.evvenex.internal.room.dao.LogsDAO
import io.github.evvenex.internal.room.dao.RequestDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.koin.android.ext.koin.androidContext
import org.koin.core.annotation.KoinInternalApi
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.Robolectric

/**
 * Axer's container as the app builds it, with its database in memory on the framework's SQLite
 * (the bundled native driver does not load on the JVM); tables are emptied for every test.
 */
@OptIn(KoinInternalApi::class)
internal object AxerTestContext {
    private val inMemoryDatabase = module {
        single<AxerDatabase> {
            Room.inMemoryDatabaseBuilder(get<Context>(), AxerDatabase::class.java)
                .setDriver(AndroidSQLiteDriver())
                .setQueryCoroutineContext(Dispatchers.IO)
                .build()
        }
    }

    @Synchronized
    fun install() {
        // The app's startup initializer may have built Axer's container first, on another test's files:
        // closing it drops the singletons that Axer's shared module definitions hold, then a new one is built
        if (IsolatedContext.isInitialized) {
            IsolatedContext.app.close()
            IsolatedContext::class.java.getDeclaredField("koinApp").apply { isAccessible = true }.set(IsolatedContext, null)
        }
        IsolatedContext.initIfNotInited(
            koinApplication {
                androidContext(ApplicationProvider.getApplicationContext())
                allowOverride(true)
                modules(Modules.getModules() + inMemoryDatabase)
            }
        )
        // An earlier test's app start may have sent every Kermit log into the inspector (its debug inspector setup)
        Logger.setLogWriters(platformLogWriter())
        // LogProcessor keeps the logs' DAO of the first container it saw for the process's life: point it at this one
        val logsDao = LogProcessor::class.java.getDeclaredField("logsDAO\$delegate").apply { isAccessible = true }.get(LogProcessor)
        logsDao.javaClass.getDeclaredField("_value").apply { isAccessible = true }.set(logsDao, get<LogsDAO>())
        // Compose resources read through this provider; ManifestProviders.install() cannot be used
        // while Chucker's FileProvider refuses Robolectric's provider info
        @Suppress("UNCHECKED_CAST")
        Robolectric.setupContentProvider(
            Class.forName("org.jetbrains.compose.resources.AndroidContextProvider") as Class<ContentProvider>,
            "ru.x5.dalnetra.aura.app.resources.AndroidContextProvider",
        )
        runBlocking {
            get<LogsDAO>().clear()
            get<RequestDao>().deleteAll()
            get<AxerExceptionDao>().deleteAll()
        }
    }

    inline fun <reified T : Any> get(): T = IsolatedContext.koin.scopeRegistry.rootScope.get()
}
