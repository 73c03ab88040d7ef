/*
 * Broadcast receiver that cancels the Axer notification and deletes every stored request through
 * the RequestDao held in the isolated Koin root scope.
 */
package io.github.evvenex

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import io.github.evvenex.internal.koin.IsolatedContext
import io.github.evvenex.internal.room.dao.RequestDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
internal class ClearAllRequestBroadcastReceiver : android.content.BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // With a null context nothing happens.
        context?.let { context ->
            val rootScope = IsolatedContext.koin.scopeRegistry.rootScope
            val dao by rootScope.inject<RequestDao>()
            // A new IO coroutine keeps the database delete off the main thread, and onReceive
            // returns before it finishes.
            CoroutineScope(Dispatchers.IO).launch {
                cancelNotification(context)
                dao.deleteAll()
            }
        }
    }
}
