package ru.x5.dalnetra.platform.core.utils

enum class PlatformType {
    ANDROID,
    IOS,
}

/** What the code runs on: its name for logs, its type and what its graphics can do. */
interface Platform {
    val name: String
    val type: PlatformType
    val isBlurSupported: Boolean
}

val platform: Platform = AndroidPlatform()

// the property's getter holds the JVM name getPlatform
@JvmName("currentPlatform")
fun getPlatform(): Platform = platform
