/*
 * Loads the localized scanner title from Compose Multiplatform string resources.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.root

import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__scan_product_or_cis_or_alcohol_stamp

import kotlinx.coroutines.CoroutineScope

import org.jetbrains.compose.resources.getString

/**
 * Resolves the localized title for the scanner screen.
 */
internal class ScannerTitleLambda {

    /**
     * The scope argument is not used. Because getString is a suspend call, this method can run
     * only inside a coroutine, and the string is resolved for the current resource environment.
     */
    suspend fun invoke(scope: CoroutineScope): String =
        getString(Res.string.markdown__scan_product_or_cis_or_alcohol_stamp)
}
