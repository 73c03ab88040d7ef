package ru.x5.mrm.core.delegates

import android.net.Uri

/**
 * A delegate for opening the browser
 */
interface BrowserDelegate {

    /**
     * Opening the browser with the [uri] link
     */
    fun open(uri: Uri)
}
