/*
 * Picks the store page URI to suggest for updating this app. It lists which supported stores are
 * installed and asks the package manager which package installed the app. It prefers the installed
 * store that installed the app, and otherwise falls back to the first installed store in
 * SUPPORTED_APP_STORES order. On API 30+ it reads and logs the install source info, and falls back
 * to the deprecated installer-name call. Any failure leaves the installer null, and the result is
 * null when no supported store is installed.
 */
package ru.x5.dalnetra.aura.common.features.forceupdate.domain

import android.content.pm.InstallSourceInfo
import android.content.pm.PackageManager
import android.os.Build
import androidx.annotation.RequiresApi
import co.touchlab.kermit.Logger

internal class GetSuggestedAppStoreUriUseCase(
    private val packageManager: PackageManager,
) {

    private val logger: Logger = Logger.withTag("SuggestedApplicationStoreUri")

    /**
     * Example: with both stores installed and the second one as installer, the second store's page
     * is returned; with an unknown or null installer, the first installed store is returned.
     */
    operator fun invoke(): String? {
        val installedAppStores = getInstalledAppStores()
        val installingPackageName = getInstallingPackageName()

        // Try to find that application has been installed from the store
        return installedAppStores
            .find { it.packageName == installingPackageName }
            ?.applicationPageUri
            ?: installedAppStores.firstOrNull()?.applicationPageUri
    }

    private fun getInstallingPackageName(): String? {
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val installSourceInfo = packageManager.getInstallSourceInfo(AURA_APP_PACKAGE_NAME)
                logger.d {
                    "Install source info for package '$AURA_APP_PACKAGE_NAME' is ${installSourceInfo.asString()}"
                }
                // A null installing package here still gets a second try through the older API.
                installSourceInfo.installingPackageName
                    ?: getDeprecatedInstallerPackageName()
            } else {
                getDeprecatedInstallerPackageName()
            }
        } catch (throwable: Throwable) {
            logger.e(throwable) {
                "Failed to get installer package name for package '$AURA_APP_PACKAGE_NAME'"
            }
            null
        }
    }

    @Suppress("DEPRECATION")
    private fun getDeprecatedInstallerPackageName(): String? {
        return packageManager.getInstallerPackageName(AURA_APP_PACKAGE_NAME).also { packageName ->
            logger.d { "Installer package name for package '$AURA_APP_PACKAGE_NAME' is '$packageName'" }
        }
    }

    @RequiresApi(Build.VERSION_CODES.R)
    private fun InstallSourceInfo.asString(): String {
        // updateOwnerPackageName exists only since API 34
        val updateOwner = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            updateOwnerPackageName
        } else {
            null
        }
        return buildString {
            append("InstallSourceInfo(")
            append("initiatingPackageName=$initiatingPackageName,")
            append("originatingPackageName=$originatingPackageName,")
            append("installingPackageName=$installingPackageName,")
            append("updateOwnerPackageName=$updateOwner)")
        }
    }

    private fun getInstalledAppStores(): List<AppStore> {
        // Flag 0 asks for no extra package details, since only package names are compared.
        @Suppress("DEPRECATION")
        val installedPackageNames = packageManager.getInstalledPackages(0)
            .map { it.packageName }

        // filter keeps the order of SUPPORTED_APP_STORES, and that order decides the fallback
        // store in invoke.
        return SUPPORTED_APP_STORES
            .filter { appStore -> installedPackageNames.any { packageName -> packageName == appStore.packageName } }
    }
}
