/*
 * Filters a list of migration processes, keeping every process of a type not matched in the when
 * and each matched one whose feature flag check returns true. Five GK types are checked against
 * their own AuraFeatures flag, while FIVE_POST uses a flag from a separately imported AuraFeatures
 * object. Only the FIVE_POST check is guarded: if it throws, the error is logged and the process
 * is dropped. filter keeps the input order.
 */
package ru.x5.dalnetra.features.allprocesses.domain.useCase

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import ru.x5.dalnetra.aura.common.featureflags.FeatureFlags
import ru.x5.dalnetra.aura.features.common.featureflags.AuraFeatures
import ru.x5.dalnetra.features.allprocesses.domain.UnaMigrationProcessType
import ru.x5.dalnetra.features.allprocesses.domain.model.UnaMigrationProcess
import ru.x5.dalnetra.aura.common.featureflags.AuraFeatures as FivePostAuraFeatures

/** Оставляет процессы, чей фича-флаг включён (или для типа процесса нет фича-флага). */
class FilterProcessesByFeatureFlagUseCase(
    private val featureFlags: FeatureFlags,
) {
    /**
     * The flag is queried again for every element, so a list with two GK_MARKDOWN processes calls
     * isEnabled twice.
     */
    suspend operator fun invoke(
        processes: List<UnaMigrationProcess>,
    ): List<UnaMigrationProcess> =
        processes.filter { process ->
            when (process.type) {
                UnaMigrationProcessType.GK_REQUEST_MARK ->
                    featureFlags.isEnabled(AuraFeatures.ProcessGkRequestMark, true)
                UnaMigrationProcessType.GK_ACTS_DISAGREEMENT ->
                    featureFlags.isEnabled(AuraFeatures.ProcessGkActsDisagreement, true)
                UnaMigrationProcessType.GK_PRINT_LABEL_AUTO_DISCOUNT ->
                    featureFlags.isEnabled(AuraFeatures.ProcessGkPrintLabelAutoDiscount, true)
                UnaMigrationProcessType.GK_RETURN_AND_RELOCATION ->
                    featureFlags.isEnabled(AuraFeatures.ProcessGkReturnAndRelocation, true)
                UnaMigrationProcessType.GK_MARKDOWN ->
                    featureFlags.isEnabled(AuraFeatures.ProcessGkMarkdown, true)
                UnaMigrationProcessType.FIVE_POST ->
                    // Ошибка при проверке флага логируется и считается выключенным флагом
                    try {
                        Result.success(featureFlags.isEnabled(FivePostAuraFeatures.FivePost, false))
                    } catch (t: Throwable) {
                        Logger.e("", t)
                        // If the caller's coroutine was cancelled, ensureActive rethrows, so
                        // cancellation is not turned into false; a foreign CancellationException
                        // falls through as an ordinary failure.
                        if (t is CancellationException) {
                            currentCoroutineContext().ensureActive()
                        }
                        // Wrapping the failure lets getOrDefault map any non-cancellation error to
                        // false.
                        Result.failure(t)
                    }.getOrDefault(false)

                else -> true
            }
        }
}
