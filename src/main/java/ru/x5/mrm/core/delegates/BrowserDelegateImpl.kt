/*
 * Opens a link by starting an ACTION_VIEW activity from the given context, with
 * FLAG_ACTIVITY_NEW_TASK so a non-activity context can start it.
 */
package ru.x5.mrm.core.delegates

import android.content.Context
import android.content.Intent
import android.net.Uri

class BrowserDelegateImpl(
    private val context: Context
) : BrowserDelegate {

    /**
     * Opening the browser with the [uri] link
     */
    override fun open(uri: Uri) {
        context.startActivity(
            Intent(Intent.ACTION_VIEW, uri)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
        )
    }
}
