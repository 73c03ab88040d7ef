/*
 * Gets the Firebase messaging token, caches each received token in a shared flow and passes it to
 * a background work request. updateToken publishes the token to subscribers and enqueues unique
 * work that replaces any existing work of that name. getCurrentToken returns the latest cached
 * token first and otherwise asks Firebase directly, giving up after a short timeout. The flow
 * replays every token it has seen, so late subscribers get the full history.
 */
package ru.x5.una.providers.pushNotifications.notificationToken

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.google.firebase.messaging.FirebaseMessaging
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withTimeoutOrNull

class NotificationTokenProviderImpl(
    private val context: Context
) : NotificationTokenProvider {

    override fun updateToken() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful.not()) return@addOnCompleteListener
            task.result?.let { token ->
                tokenSharedFlow.tryEmit(token)
                startWork(token)
            }
        }
    }

    override fun subscribeOnToken(): Flow<String> = tokenSharedFlow

    override suspend fun getCurrentToken(): String? {
        // lastOrNull gives the most recently emitted token; the cache stays empty until
        // updateToken succeeds.
        val token = tokenSharedFlow.replayCache.lastOrNull()
        if (token != null) return token

        // Null when FIREBASE_TIMEOUT milliseconds pass or when the Firebase call throws.
        val firebaseToken = withTimeoutOrNull(FIREBASE_TIMEOUT) {
            runCatching { getCurrentTokenFromFirebase() }.getOrNull()
        }
        return firebaseToken
    }

    /**
     * With DROP_OLDEST, tryEmit always succeeds, so emitting from the Firebase callback never
     * suspends or loses the newest token.
     */
    private val tokenSharedFlow = MutableSharedFlow<String>(
        replay = Int.MAX_VALUE,
        extraBufferCapacity = Int.MAX_VALUE,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    private suspend fun getCurrentTokenFromFirebase(): String = suspendCoroutine { cont ->
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful.not()) {
                val exception = task.exception
                if (exception != null) cont.resumeWithException(exception)
                return@addOnCompleteListener
            }

            task.result?.let { token ->
                cont.resume(token)
            }
        }
    }

    private fun startWork(
        token: String,
    ) {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        // Retries back off linearly from 10 seconds, and the work runs only while a network
        // connection is available.
        val timingBackoffRequest = OneTimeWorkRequest.Builder(NotificationTokenWorker::class.java)
            .setBackoffCriteria(
                BackoffPolicy.LINEAR,
                10_000,
                TimeUnit.MILLISECONDS
            )
            .addTag("token_worker_tag")
            .setConstraints(constraints)

        val inputDate = Data.Builder()
        // The token reaches the worker as input data under token_key.
        inputDate.put("token_key", token)

        val request = timingBackoffRequest.setInputData(inputDate.build()).build()
        WorkManager
            .getInstance(context)
            .enqueueUniqueWork(
                UPDATE_TOKEN_WORK,
                ExistingWorkPolicy.REPLACE,
                request
            )
    }
}
