/*
 * Runs as a WorkManager coroutine job that reads a token string from its input data and passes it
 * to the Koin-injected update use case. The outcome is mapped to a WorkManager result.
 */
package ru.x5.una.providers.pushNotifications.notificationToken

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.x5.una.providers.pushNotifications.useCase.UpdateNotificationTokenUseCase

class NotificationTokenWorker(
    context: Context,
    params: WorkerParameters,
) : CoroutineWorker(context, params), KoinComponent {

    companion object {
        const val TOKEN_WORKER_TAG = "token_worker_tag"
        const val TOKEN_KEY = "token_key"
    }

    private val useCase: UpdateNotificationTokenUseCase by inject()

    override suspend fun doWork(): Result {
        val token = inputData.getString(TOKEN_KEY)
        // A missing or blank token fails the job for good instead of retrying, because a rerun
        // would get the same input data.
        if (token.isNullOrBlank()) {
            return Result.failure()
        }

        return withContext(Dispatchers.IO) {
            try {
                useCase.update(token)
            } catch (_: Exception) {
                // Any exception from the update asks WorkManager to reschedule the job under its
                // backoff policy. Success depends only on the call not throwing, and the returned
                // HTTP response is discarded.
                return@withContext Result.retry()
            }
            Result.success()
        }
    }
}
