/*
 * Defines the contract for reading crash exits left by earlier processes, and the mapping from
 * platform exit reasons to crash types. Reasons that map to null are skipped by
 * ApplicationExitInfoSource.
 */
package com.solteza.observability.otel.android.crash

import android.app.ApplicationExitInfo
import com.solteza.observability.core.crash.CrashInfo
import com.solteza.observability.core.crash.CrashType

/**
 * 读取进程的终态退出记录（[android.app.ActivityManager.getHistoricalProcessExitReasons]）。
 *
 * 记录在下一个进程中才可读取，因此由 [CrashSignal] 在启动后消费。
 */
public interface ExitReasonSource {
    /**
     * [sinceMillis] 之后的崩溃记录，按时间排序；正常退出与无法归因的记录已被滤除。
     */
    public fun crashesSince(sinceMillis: Long): List<CrashInfo>
}

/**
 * 把退出原因映射为崩溃类型；只认 Java 崩溃与 native 崩溃，其余返回 null。
 */
public fun crashTypeOf(reason: Int): CrashType? =
    when (reason) {
        ApplicationExitInfo.REASON_CRASH -> CrashType.EXCEPTION
        ApplicationExitInfo.REASON_CRASH_NATIVE -> CrashType.NATIVE
        else -> null
    }
