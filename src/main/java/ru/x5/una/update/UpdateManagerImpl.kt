/*
 * Updates the app by installing an APK kept at apk/build.apk through the file provider. update
 * installs a file that is already present straight away, or starts DownloadService to fetch appUrl
 * to that path. On success it installs the file, and on failure it only logs. Installation hands
 * the file to the system package installer through a content URI.
 */
package ru.x5.una.update

import android.content.Context
import android.content.Intent
import android.util.Log
import java.io.File
import java.nio.file.Paths
import ru.x5.una.network.download.DownloadService
import ru.x5.una.provides.file.FileProvider
import ru.x5.una.provides.file.exists
import ru.x5.una.provides.file.getFile

class UpdateManagerImpl(
    private val context: Context,
    private val fileProvider: FileProvider,
) : UpdateManager {

    override fun update(appUrl: String) {
        // A file left by an earlier download is reused, so the URL is not fetched again.
        val isApkExist = fileProvider.exists("apk", "build.apk")
        if (isApkExist) {
            installApkIfExist()
        } else {
            DownloadService.startService(
                context = context,
                url = appUrl,
                filePath = Paths.get("apk", "build.apk").toString(),
                listener = object : DownloadService.ResultListener {
                    override fun onSuccess(file: File) {
                        installApk(file)
                    }

                    override fun onFailure(error: Exception) {
                        Log.e("UpdateManager", "Update download failed", error)
                    }
                },
            )
        }
    }

    private fun installApkIfExist() {
        val apkFile = fileProvider.getFile("apk", "build.apk")
        // Checked again after getFile, so a missing file starts nothing.
        if (fileProvider.exists("apk", "build.apk")) {
            installApk(apkFile)
        }
    }

    private fun installApk(apkFile: File) {
        Intent(Intent.ACTION_VIEW).apply {
            // A content URI with the APK MIME type lets the package installer open the file.
            setDataAndType(fileProvider.getUriForFile(apkFile), "application/vnd.android.package-archive")
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Lets the installer read a URI it does not own.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }.also(context::startActivity)
    }
}
