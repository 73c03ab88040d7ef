package ru.x5.dalnetra.platform.core.device

/**
 * Сведения о том, как приложение доставлено на устройство.
 *
 * [appCodeSizeBytes] — объём установленного кода приложения, [installSource] —
 * метка источника установки или null, когда источник не определился.
 */
data class AppDeployInfo(
    val appCodeSizeBytes: Long? = null,
    val installSource: String? = null,
)
