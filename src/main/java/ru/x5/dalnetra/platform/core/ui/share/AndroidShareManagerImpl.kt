/*
 * Shares text, files or raw bytes by building an ACTION_SEND intent and showing the system
 * chooser. share picks a builder by data kind, adds the optional title, then starts the chooser on
 * the main thread. Text goes inline as EXTRA_TEXT. Files and byte arrays go as EXTRA_STREAM
 * content URIs from the FileProvider at fileProviderAuthority, with read permission granted, and
 * byte arrays are first written to the cache directory on the IO dispatcher.
 */
package ru.x5.dalnetra.platform.core.ui.share

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.core.net.toFile
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.dalnetra.platform.core.ui.share.model.ShareData
import ru.x5.dalnetra.platform.core.ui.share.model.ShareException
import ru.x5.dalnetra.platform.core.ui.share.model.ShareSettings

/**
 * [ShareManager] implementation for the Android platform.
 *
 * @param fileProviderAuthority Authority of the FileProvider to share files opaque content Uris.
 * for Texts, the Intent content type is defined as [ShareSettings.android.mimeType]
 * */
public class AndroidShareManagerImpl(
    private val context: Context,
    private val fileProviderAuthority: String = "${context.packageName}.core.shareprovider",
) : ShareManager {

    override suspend fun share(data: ShareData, options: ShareSettings) {
        // Whichever branch runs, its intent gets the same common extras through also before the
        // chooser is launched.
        val resultant = when (data) {
            is ShareData.Text -> buildTextIntent(data, options)
            is ShareData.File -> buildFileIntent(data, options)
            is ShareData.ByteArray -> buildByteArrayIntent(data, options)
        }.also { intent ->
            configureCommonIntentExtras(intent, options)
        }

        launchShareChooser(resultant)
    }

    private fun buildTextIntent(data: ShareData.Text, options: ShareSettings) =
        Intent(Intent.ACTION_SEND).apply {
            type = options.android.mimeType
            putExtra(Intent.EXTRA_TEXT, data.text)
        }

    /**
     * localUri must be a file: URI, because toFile rejects other schemes, and the file must sit
     * under a path the FileProvider serves, or getUriForFile throws.
     */
    private fun buildFileIntent(data: ShareData.File, options: ShareSettings) =
        getUriForFile(Uri.parse(data.localUri).toFile()).let {
            buildStreamIntent(it, options.android.mimeType)
        }

    private suspend fun buildByteArrayIntent(data: ShareData.ByteArray, options: ShareSettings) =
        getUriForFile(saveFile(data.filenameWithExtension, data.byteArray)).let {
            buildStreamIntent(it, options.android.mimeType)
        }

    private fun buildStreamIntent(uri: Uri, mimeType: String) = Intent(Intent.ACTION_SEND).apply {
        this.type = mimeType
        putExtra(Intent.EXTRA_STREAM, uri)
        // Without this grant the receiving app could not open the content URI.
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }

    private fun configureCommonIntentExtras(intent: Intent, options: ShareSettings) {
        // The title is added only when dialogTitle is non-null, because the chooser itself is
        // created with a null title.
        options.android.dialogTitle?.let { intent.putExtra(Intent.EXTRA_TITLE, it) }
    }

    private suspend fun launchShareChooser(targetIntent: Intent) =
        withContext(Dispatchers.Main.immediate) {
            val shareChooserIntent = Intent.createChooser(targetIntent, null)
            shareChooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(shareChooserIntent)
        }

    private fun getUriForFile(file: File): Uri =
        FileProvider.getUriForFile(context, fileProviderAuthority, file)

    private suspend fun saveFile(filename: String, bytes: ByteArray): File =
        withContext(Dispatchers.IO) {
            try {
                File(context.cacheDir.path, filename).also {
                    // A file with the same name is reused and overwritten, so sharing report.pdf
                    // twice leaves one cacheDir/report.pdf holding the latest bytes.
                    if (!it.exists()) it.createNewFile()
                    it.writeBytes(bytes)
                }
            } catch (e: Throwable) {
                // Cancellation is rethrown unchanged so coroutine cancellation still works, and
                // any other failure is wrapped in SavingFileException.
                if (e is CancellationException) throw e
                throw ShareException.SavingFileException(e)
            }
        }
}
