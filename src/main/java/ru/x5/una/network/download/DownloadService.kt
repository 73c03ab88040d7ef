/*
 * Runs a foreground Android service that streams a URL into a file, keeps a notification showing
 * downloaded and total megabytes, and reports the outcome to an optional listener. Callers use
 * startService, which passes the URL and file path as extras and, when a listener is given, binds
 * so the binder carries that listener. onStartCommand clears any old file, shows the notification,
 * cancels the previous job and launches the download on an IO scope. Finishing, an IOException or
 * an uncaught error all remove the foreground notification. Unbinding or destruction clears the
 * listener, and destruction also cancels the scope.
 */
package ru.x5.una.network.download

import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import io.ktor.utils.io.readRemaining
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.file.Paths
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.io.readByteArray
import org.koin.android.ext.android.inject
import org.koin.core.component.KoinComponent
import ru.x5.una.notification.NotificationManager
import ru.x5.una.provides.file.FileProvider
import ru.x5.una.provides.file.getFile
import ru.x5.una.utils.math.round

class DownloadService : Service(), KoinComponent {
    private val fileProvider: FileProvider by inject()
    private val streamingClient: StreamingHttpClient by inject()
    /**
     * Holds the current download so that a new start command can cancel it before launching
     * another.
     */
    private var downloadJob: Job? = null
    private val notificationManager by inject<NotificationManager>()
    private val binder = DownloadServiceBinder()
    /**
     * Format string with two arguments, downloaded and total megabytes; it is read on first use,
     * after the service has its context.
     */
    private val downloadFile by lazy { resources.getString(R.string.download_file) }
    /**
     * Exceptions not caught inside a launched download reach this handler, which only drops the
     * foreground notification.
     */
    private val coroutineScope = CoroutineScope(
        Dispatchers.IO +
            object : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
                override fun handleException(context: CoroutineContext, exception: Throwable) {
                    stopForeground()
                }
            },
    )

    override fun onBind(intent: Intent?): IBinder {
        return binder
    }

    override fun onUnbind(intent: Intent?): Boolean {
        // Stops results from reaching a client that has unbound; returning false means onRebind is
        // not called on later binds.
        binder.listener = null
        return false
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        // Both extras are required, and a missing one makes onStartCommand throw.
        val url = intent.getStringExtra(URL) ?: throw IllegalArgumentException("Url is required")
        val filePath = intent.getStringExtra(FILE_PATH) ?: throw IllegalArgumentException("File path is required")

        // Removes any earlier file at this path, because chunks are appended to it later.
        fileProvider.getFile(filePath).delete()

        // Dashes fill both size slots until the download reports a length.
        val notificationTitle = String.format(downloadFile, "-", "-")

        startForeground(666, notificationManager.createDownloadNotification(notificationTitle))

        // Only one download runs at a time: a new start cancels the previous job.
        downloadJob?.cancel()
        downloadJob = coroutineScope.launch {
            streamingClient.download(url = url) { httpStatement ->
                val size = (httpStatement.contentLength.toFloat() / SIZE_MB).round(1)
                val file = fileProvider.getFile(Paths.get(filePath))
                val fileStream = FileOutputStream(file)
                try {
                    while (!httpStatement.isClosedForRead) {
                        // Reads up to 8 KiB per pass, so the file grows chunk by chunk until the
                        // channel is closed for reading.
                        val byteReadChannel = httpStatement.readRemaining(8 * 1024)
                        file.appendBytes(byteReadChannel.readByteArray())
                        // The title is recomputed from the file's length on disk after each chunk.
                        val progressTitle =
                            String.format(downloadFile, (file.length().toFloat() / SIZE_MB).round(1).toString(), size.toString())

                        notificationManager.updateDownloadNotificationTitle(progressTitle)
                    }
                    // Reached only when the loop ends without an IOException; nothing is sent if
                    // no client has bound.
                    binder.listener?.onSuccess(file)
                } catch (e: IOException) {
                    // On a read or write failure, the partial file is deleted before the listener
                    // is told.
                    fileProvider.getFile(filePath).delete()
                    binder.listener?.onFailure(e)
                } finally {
                    fileStream.close()
                    stopForeground()
                }
            }
        }
        // The system does not restart the service if it is killed.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        binder.listener = null
        // Cancelling the scope also cancels any running download job.
        coroutineScope.cancel(CancellationException("Service is destroyed"))
        super.onDestroy()
    }

    private fun stopForeground() {
        // STOP_FOREGROUND_REMOVE also removes the notification.
        stopForeground(STOP_FOREGROUND_REMOVE)
    }

    /**
     * Receives the outcome of a download and is attached through the binder.
     */
    interface ResultListener {
        fun onSuccess(file: File)
        fun onFailure(error: Exception)
    }

    companion object {
        private const val URL = "url"
        private const val FILE_PATH = "file_path"

        fun startService(context: Context, url: String, filePath: String, listener: ResultListener? = null) {
            val intent = Intent(context, DownloadService::class.java)
                .putExtra(URL, url)
                .putExtra(FILE_PATH, filePath)

            // The service must call startForeground soon after this, which onStartCommand does
            // right after reading the extras.
            context.startForegroundService(intent)

            // The listener is attached only once the connection is made, so results are missed if
            // they arrive before that.
            if (listener != null) {
                bindService(context, listener)
            }
        }

        private fun bindService(context: Context, listener: ResultListener) {
            val connection = object : ServiceConnection {
                // The cast to the local binder type works only when the client runs in the same
                // process.
                override fun onServiceConnected(name: ComponentName?, service: IBinder) {
                    (service as DownloadServiceBinder).listener = listener
                }

                override fun onServiceDisconnected(name: ComponentName?) {
                }
            }
            context.bindService(Intent(context, DownloadService::class.java), connection, Context.BIND_AUTO_CREATE)
        }
    }
}
