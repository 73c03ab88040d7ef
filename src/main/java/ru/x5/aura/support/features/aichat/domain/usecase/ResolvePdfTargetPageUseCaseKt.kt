/*
 * Returns targetPage only when enabled and at least zero, otherwise null.
 */
package ru.x5.aura.support.features.aichat.domain.usecase

internal fun resolvePdfTargetPage(
    featureEnabled: Boolean,
    targetPage: Int?,
): Int? {
    return targetPage.takeIf { featureEnabled && (it ?: -1) >= 0 }
}
