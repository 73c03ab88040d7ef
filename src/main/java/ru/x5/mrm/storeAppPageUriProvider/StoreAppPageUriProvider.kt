package ru.x5.mrm.storeAppPageUriProvider

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build

/**
 * Интерфейс определяет способ и доступные магазины приложений, в которых
 * установлено приложение.
 */
interface StoreAppPageUriProvider {

    /**
     * Определяет способ и доступные магазины приложений, в которых
     * установлено приложение. При наличии данного приложения в магазине -
     * возвращает ссылку на страничку приложения в соответствующем магазине.
     * Если ссылку сформировать не удается или данное приложение не
     * установлено в официальных и доступных на устройстве магазинах -
     * возвращает null.
     */
    fun getAppPageUri(): Uri?
}

/**
 * Префикс построения ссылки на страницу приложения RuStore.
 */
private const val RUSTORE_APP_URL_PREFIX = "https://www.rustore.ru/catalog/app/"

/**
 * Префикс построения ссылки на страницу приложения GooglePlay.
 */
private const val GOOGLE_APP_URL_PREFIX =
    "https://play.google.com/store/apps/details?id="

/**
 * Идентификатор RuStore.
 */
private const val RUSTORE_PACKAGE = "ru.vk.store"

/**
 * Идентификатор GooglePlay.
 */
private const val GOOGLE_PLAY_PACKAGE = "com.android.vending"

/**
 * Имплементация интерфейса (класса), который определяет способ
 * и доступные магазины приложений, в которых установлено приложение.
 */
class StoreAppPageUriProviderImpl(private val context: Context,
                                  private val storeAppPackage: String  = context.packageName
) : StoreAppPageUriProvider {

    override fun getAppPageUri(): Uri? {
        // Any exception, including an installer lookup for an unknown package, makes the result
        // null instead of propagating.
        return runCatching {
            val packageManager = context.packageManager

            val isGooglePlayAvailable = isGooglePlayAvailable(packageManager)

            val isRuStoreAvailable = isRuStoreAvailable(packageManager)

            // The installer is looked up for the running app, while the links below are built from
            // storeAppPackage, which may name a different app.
            val appPackage = context.packageName
            val installerPackage = when {
                // getInstallerPackageName is used below API 30 (R); from R on,
                // initiatingPackageName of the install source is used.
                Build.VERSION.SDK_INT < Build.VERSION_CODES.R -> {
                    @Suppress("DEPRECATION")
                    packageManager.getInstallerPackageName(appPackage)
                }
                else -> {
                    packageManager.getInstallSourceInfo(appPackage).initiatingPackageName
                }
            }

            val ruStoreAppPageUri =
                Uri.parse(RUSTORE_APP_URL_PREFIX + storeAppPackage)

            val googlePlayAppPageUri =
                Uri.parse(GOOGLE_APP_URL_PREFIX + storeAppPackage)

            // Order matters: the store that installed the app wins if it is still on the device;
            // otherwise Google Play is preferred over RuStore, and null means neither store is
            // present.
            when {
                installerPackage == RUSTORE_PACKAGE &&
                        isRuStoreAvailable -> ruStoreAppPageUri

                installerPackage == GOOGLE_PLAY_PACKAGE &&
                        isGooglePlayAvailable -> googlePlayAppPageUri

                isGooglePlayAvailable -> googlePlayAppPageUri

                isRuStoreAvailable -> ruStoreAppPageUri

                else -> null
            }
        }.getOrNull()
    }

    /**
     * Функция предназначена для проверки наличия RuStore.
     */
    private fun isRuStoreAvailable(packageManager: PackageManager): Boolean {
        return isPackageAvailable(RUSTORE_PACKAGE, packageManager)
    }

    /**
     * Функция предназначена для проверки наличия GooglePlay, что
     * подразумевает, что приложение могло быть установлено из
     * данного магазина и необходимо построить ссылку на страничку
     * данного магазина.
     */
    private fun isGooglePlayAvailable(packageManager: PackageManager): Boolean {
        return isPackageAvailable(GOOGLE_PLAY_PACKAGE, packageManager)
    }

    /**
     * Функция предназначена для проверки наличия пакета на устройстве.
     */
    private fun isPackageAvailable(
        packageName: String,
        packageManager: PackageManager
    ): Boolean {
        // Flags 0 only check that the package exists. Only NameNotFoundException maps to false;
        // other errors reach runCatching in getAppPageUri.
        return try {
            packageManager.getPackageInfo(packageName, 0)
            true
        } catch (ignore: PackageManager.NameNotFoundException) {
            false
        }
    }
}
