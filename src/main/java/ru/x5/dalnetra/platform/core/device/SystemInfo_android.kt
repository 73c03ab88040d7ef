/*
 * Builds a SystemInfo from the default time zone, locale, primary ABI and processor count; any
 * exception yields null, and memory and storage fields stay null.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")

package ru.x5.dalnetra.platform.core.device

import android.os.Build

import java.util.Locale
import java.util.TimeZone

internal actual fun getSystemInfo(): SystemInfo? = runCatching {
    SystemInfo(
        timezoneId = TimeZone.getDefault().id,
        localeTag = Locale.getDefault().toLanguageTag(),
        cpuArch = normalizeArch(Build.SUPPORTED_ABIS.firstOrNull() ?: System.getProperty("os.arch") ?: ""),
        cpuCount = Runtime.getRuntime().availableProcessors(),
    )
}.getOrNull()

private fun normalizeArch(abi: String): String = when {
    abi.startsWith("arm64") -> "arm64"
    abi.startsWith("armeabi") -> "arm32"
    // x86_64 must be tested before the x86 prefix, which also matches it; riscv64 likewise
    // precedes riscv.
    abi.startsWith("x86_64") || abi == "amd64" -> "amd64"
    abi.startsWith("x86") || abi == "i386" -> "386"
    abi.startsWith("riscv64") -> "riscv64"
    abi.startsWith("riscv") -> "riscv32"
    else -> abi
}
