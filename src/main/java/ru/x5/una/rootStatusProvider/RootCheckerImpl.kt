/*
 * Answers the root check with the RootBeer library, run on a background dispatcher.
 */
package ru.x5.una.rootStatusProvider

import android.content.Context
import com.scottyab.rootbeer.RootBeer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RootCheckerImpl(private val context: Context) : RootChecker {
    /**
     * Switching to Dispatchers.Default moves the synchronous library check off the caller's
     * dispatcher.
     */
    override suspend fun isDeviceRooted(): Boolean = withContext(Dispatchers.Default) {
        val rootBeer = RootBeer(context)
        rootBeer.isRooted
    }
}
