/*
 * Supplies device identifiers from the system ANDROID_ID, build fields and an installation id that
 * is read from preferences or generated and saved in the background; deviceId and
 * manufacturerModelDeviceId combine androidId with installationId.
 */
package ru.x5.una.providers.device.provider

import android.content.Context
import android.os.Build
import android.provider.Settings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import ru.x5.mrm.preferences.AppPreferences
import java.util.UUID
import kotlin.coroutines.CoroutineContext

private const val KEY_INSTALLATION_ID = "installation_id_key"

/**
 * Выдает дефолтную информацию по устройству
 */
public class DeviceInfoProviderImpl(
    private val context: Context,
    private val appPreferences: AppPreferences
) : DeviceInfoProvider, CoroutineScope {

    /** Переменная для хранения в памяти значения, не использовать напрямую!! */
    private var cachedInstallationId: String? = null

    override val coroutineContext: CoroutineContext = Dispatchers.IO + SupervisorJob()

    override val installationId: String
        get() = synchronized(this) {
            // The in-memory value is checked first; otherwise the calling thread blocks until the
            // stored value's first emission, which may be null.
            val ii = cachedInstallationId
                ?: runBlocking {
                    appPreferences
                        .getString(KEY_INSTALLATION_ID)
                        .firstOrNull()
                }

            // A new UUID is made only when nothing is stored, and it is cached at once so later
            // calls under the lock reuse it before the background write ends.
            ii ?: UUID.randomUUID().toString().also { id ->
                cachedInstallationId = id
                launch {
                    appPreferences.putString(KEY_INSTALLATION_ID, id)
                }
            }
        }

    override val androidId: String
        get() = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

    override val deviceId: String
        get() = androidId + installationId

    override val manufacturerModelDeviceId: String
        get() {
            val  device = Build.MANUFACTURER +
                    "_" + Build.MODEL + "_" + androidId + "_" + installationId
            // Spaces inside build fields become underscores, so a model "Pixel 7" yields
            // "Pixel_7".
            return device.replace(" ", "_")
        }
}
