package ru.x5.una.kmp.utils.platform

actual val platformType: PlatformType
    get() = PlatformType.ANDROID
