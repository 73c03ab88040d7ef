/*
 * Turns the platform's historical process-exit records into CrashInfo values for CrashSignal.
 * crashesSince reads at most MAX_RECORDS records, drops those at or before a floor, keeps only
 * reasons that crashTypeOf maps, and returns them oldest first. Each kept record becomes a
 * CrashInfo carrying the shared app identity and a fresh random id.
 */
package com.solteza.observability.otel.android.crash

import android.app.ActivityManager
import android.app.ApplicationExitInfo
import com.solteza.observability.core.crash.CrashAppIdentity
import com.solteza.observability.core.crash.CrashInfo
import com.solteza.observability.core.crash.CrashType
import java.util.UUID

/** 从 [ActivityManager.getHistoricalProcessExitReasons] 读取终态退出。 */
internal class ApplicationExitInfoSource(
    private val activityManager: ActivityManager,
    private val identity: CrashAppIdentity,
    private val currentVersionInstalledAtMillis: Long,
) : ExitReasonSource {
    override fun crashesSince(sinceMillis: Long): List<CrashInfo> {
        // 只认当前安装版本之后的记录，避免升级后第一次启动把旧版本的 crash 当新的。
        val floor = maxOf(sinceMillis, currentVersionInstalledAtMillis)
        return activityManager.getHistoricalProcessExitReasons(null, 0, MAX_RECORDS)
            .asSequence()
            .filter { it.timestamp > floor }
            .mapNotNull { exit ->
                val type = crashTypeOf(exit.reason) ?: return@mapNotNull null
                crashInfoOf(exit, type)
            }
            .sortedBy { it.timeMillis }
            .toList()
    }

    private fun crashInfoOf(
        exit: ApplicationExitInfo,
        type: CrashType,
    ) = CrashInfo(
        exit.timestamp,
        type,
        UUID.randomUUID().toString(),
        serviceVersion = identity.serviceVersion,
        osName = identity.osName,
        osVersion = identity.osVersion,
        buildId = identity.buildId,
    )

    private companion object {
        // 一次最多读取的退出记录数。
        const val MAX_RECORDS = 16
    }
}
