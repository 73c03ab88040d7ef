/*
 * Binder returned to bound clients, carrying the listener for download results.
 */
package ru.x5.una.network.download

import android.os.Binder

class DownloadServiceBinder : Binder() {
    var listener: DownloadService.ResultListener? = null
}
