package ru.x5.dalnetra.features.allprocesses.domain.useCase

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.first
import ru.x5.dalnetra.aura.common.features.permissions.domain.ObserveHasPermissionUseCase
import ru.x5.dalnetra.features.allprocesses.domain.model.UnaMigrationProcess

/**
 * Use case for filtering UnaMigrationProcess list by user permissions.
 * Processes whose required permission the user lacks, or whose permission check fails,
 * are excluded from the result.
 *
 * @param observeHasPermissionUseCase Use case to check if user has permission
 */
class FilterProcessesByPermissionUseCase(
    private val observeHasPermissionUseCase: ObserveHasPermissionUseCase,
) {
    /**
     * Filters processes by user permissions.
     *
     * @param processes List of processes to filter
     * @return List of processes that user has permission to access
     */
    suspend operator fun invoke(processes: List<UnaMigrationProcess>): List<UnaMigrationProcess> =
        coroutineScope {
            // One check runs concurrently per process; awaitAll returns results in input order, so
            // the kept processes stay in their original order. An empty list gives an empty
            // result.
            processes.map { process ->
                async {
                    val requiredPermission = processPermissions[process.type]
                    val hasAccess = when {
                        requiredPermission == null -> true
                        else -> runCatching {
                            // first() reads only the current permission value. A flow that
                            // completes without emitting throws here, and the process is excluded.
                            observeHasPermissionUseCase(requiredPermission).first()
                        }.getOrElse { e ->
                            Logger.e("", e)
                            // Propagate cancellation of the enclosing coroutine instead of swallowing it
                            if (e is CancellationException) {
                                // Rethrows only when this coroutine itself is cancelled; otherwise
                                // the exception falls through to exclusion.
                                coroutineContext.ensureActive()
                            }
                            false
                        }
                    }
                    process.takeIf { hasAccess }
                }
            }.awaitAll().filterNotNull()
        }
}
