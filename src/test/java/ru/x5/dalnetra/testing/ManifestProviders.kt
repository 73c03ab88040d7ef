package ru.x5.dalnetra.testing

import android.content.ContentProvider
import android.content.Context
import android.content.pm.PackageManager
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Robolectric

/**
 * Robolectric starts none of the merged manifest's <provider>s, which a device starts with the
 * process: Compose Multiplatform resources (AndroidContextProvider) and androidx.startup need them.
 */
object ManifestProviders {
    fun install() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        @Suppress("DEPRECATION")
        val info = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PROVIDERS)
        for (provider in info.providers.orEmpty()) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(provider.name) as Class<ContentProvider>
            // a library provider that needs the app's own setup (a DSN, granted uri permissions)
            // stays off here, as it would fail at start on a device without that setup
            runCatching { Robolectric.setupContentProvider(type, provider.authority) }
        }
    }
}
