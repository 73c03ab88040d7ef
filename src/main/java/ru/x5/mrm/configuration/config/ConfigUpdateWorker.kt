/*
 * Fetches the configuration in a background job and records the outcome as a status name in the
 * job's output data. startWork schedules that job as named unique periodic work that needs a
 * network connection. subscribeOnWorkStatus watches jobs with the same tag and turns the last
 * job's output back into a Status. Both sides depend on the shared status key and the enum names
 * matching.
 */
package ru.x5.mrm.configuration.config

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import java.time.Duration
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.x5.mrm.configuration.data.ConfigRepository
import ru.x5.mrm.core.exception.network.mrm.MrmHttpException

class ConfigUpdateWorker(
    context: Context,
    params: WorkerParameters,
) :
    CoroutineWorker(context, params), KoinComponent {

    /**
     * Resolved from Koin on first access, which happens inside doWork.
     */
    private val repository: ConfigRepository by inject()

    override suspend fun doWork(): Result {
        try {
            repository.getConfig()
        } catch (exception: MrmHttpException) {
            // Only the "locked" HTTP response is reported as a failure; other HTTP errors fall through to success.
            if (exception.responseCode == 423) {
                return Result.failure(workDataOf(UPDATE_CONFIG_WORK_STATUS to Status.FAILURE_LOCKED.name))
            }
        } catch (e: Exception) {
            // Exceptions other than MrmHttpException end here, and report the general FAILURE
            // status.
            return Result.failure(workDataOf(UPDATE_CONFIG_WORK_STATUS to Status.FAILURE.name))
        }
        // A MrmHttpException that is not 423 also reaches this line, so it is reported as SUCCESS.
        return Result.success(workDataOf(UPDATE_CONFIG_WORK_STATUS to Status.SUCCESS.name))
    }

    companion object {
        private const val WORKER_TAG = "update_config_token_tag"

        fun startWork(
            context: Context,
            interval: Duration,
        ) {
            val constraints =
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            val worker =
                PeriodicWorkRequest.Builder(ConfigUpdateWorker::class.java, interval)
                    .setBackoffCriteria(BackoffPolicy.LINEAR, 10000L, TimeUnit.MILLISECONDS)
                    .addTag(WORKER_TAG)
                    .setConstraints(constraints)
                    .build()

            WorkManager.getInstance(context)
                .enqueueUniquePeriodicWork(
                    UPDATE_CONFIG_WORK,
                    ExistingPeriodicWorkPolicy.KEEP,
                    worker,
                )
        }

        fun subscribeOnWorkStatus(context: Context): Flow<Status> {
            return WorkManager.getInstance(context)
                .getWorkInfosByTagFlow(WORKER_TAG)
                .mapNotNull { workInfo ->
                    workInfo.lastOrNull()
                        ?.outputData
                        ?.getString(UPDATE_CONFIG_WORK_STATUS)
                        ?.let { workStatusString -> Status.valueOf(workStatusString) }
                }
        }
    }

    enum class Status {
        FAILURE_LOCKED,
        FAILURE,
        SUCCESS,
    }
}

private const val UPDATE_CONFIG_WORK = "update_config_work"
private const val UPDATE_CONFIG_WORK_STATUS = "update_config_work_status"
