/*
 * Builds the summary a client receives: a fixed OS name, the release version, manufacturer and
 * model, the package name from the Context in the isolated Koin root scope, and the read-only flag
 * passed in.
 */
package io.github.evvenex.internal.remote.server

import android.content.Context
import android.os.Build
import io.github.evvenex.internal.koin.IsolatedContext
import kotlinx.serialization.Serializable
import org.koin.core.annotation.KoinInternalApi

/**
 * What the server tells a client about the device and the app it inspects.
 */
@Serializable
data class DeviceData(
    val osName: String,
    val osVersion: String,
    val deviceName: String,
    val packageName: String,
    val readOnly: Boolean,
)

@OptIn(KoinInternalApi::class)
internal fun getDeviceData(readOnly: Boolean): DeviceData {
    val context = IsolatedContext.koin.scopeRegistry.rootScope.get<Context>()
    /**
     * A null RELEASE becomes an empty string.
     */
    return DeviceData(
        osName = "Android",
        osVersion = Build.VERSION.RELEASE.orEmpty(),
        deviceName = "${Build.MANUFACTURER} ${Build.MODEL}",
        packageName = context.packageName,
        readOnly = readOnly,
    )
}
