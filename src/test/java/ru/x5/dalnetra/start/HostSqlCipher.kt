package ru.x5.dalnetra.start

import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * SQLCipher on this host: its native library has no JVM build, so the app's databases open through the platform's
 * SQLite (Robolectric's), unencrypted. The packages that load the library are instrumented by the driver's `@Config`,
 * where Robolectric makes `System.loadLibrary` a no-op.
 */
@Implements(SupportOpenHelperFactory::class)
class HostSqlCipher {
    @Implementation
    fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper =
        FrameworkSQLiteOpenHelperFactory().create(configuration)
}
