/*
 * Holds ready-made composable lambdas. One draws the scan label, and the others draw
 * AddExciseAlcoholStampBottomSheetContent over mock reclamation, pallet and position data in four
 * states: scan hint, success, loading and error. Each state lambda passes a no-op lambda field
 * from this object as onScanNext and a remembered empty lambda as onDismiss, so the sheet renders
 * with no component logic behind it.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.addAlcoholStamp

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.text.style.TextOverflow

import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.txt_scan

import org.jetbrains.compose.resources.stringResource

// Shared composable lambdas used by the add excise stamp bottom sheet and its previews.
internal object `ComposableSingletons$AddExciseAlcoholStampComponentContentKt` {

    /**
     * Long label text is cut to one line ending in an ellipsis instead of wrapping.
     */
    internal val `lambda$-880912004`: @Composable () -> Unit = {
        Text(
            stringResource(Res.string.txt_scan),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }

    /**
     * No-op scan action for the scan-hint state below, so tapping scan there does nothing.
     */
    internal val `lambda$383713800`: @Composable () -> Unit = {}

    /**
     * Scan-hint state: three GTINs expected, position built with null, and scan counters left at
     * their State defaults. remember keeps one empty onDismiss instance across recompositions, so
     * that argument does not change between them.
     */
    internal val `lambda$-822882033`: @Composable () -> Unit = {
        AddExciseAlcoholStampBottomSheetContent(
            state = AddExciseAlcoholStampComponent.State(
                reclamation = createMockReclamation(),
                pallet = createMockPallet(),
                position = createMockPosition(null),
                gtinExpected = 3,
                bannerType = AddExciseAlcoholStampComponent.BannerType.SCAN_HINT,
            ),
            onScanNext = `lambda$383713800`,
            onDismiss = remember { {} },
        )
    }

    internal val `lambda$419104038`: @Composable () -> Unit = {}

    /**
     * Success state after partial progress: position built with 6, one of eight GTINs and two
     * stamps scanned, and loading explicitly off.
     */
    internal val `lambda$503114623`: @Composable () -> Unit = {
        AddExciseAlcoholStampBottomSheetContent(
            state = AddExciseAlcoholStampComponent.State(
                reclamation = createMockReclamation(),
                pallet = createMockPallet(),
                position = createMockPosition(6),
                gtinExpected = 8,
                gtinScanned = 1,
                stampsScanned = 2,
                isLoading = false,
                bannerType = AddExciseAlcoholStampComponent.BannerType.SUCCESS,
            ),
            onScanNext = `lambda$419104038`,
            onDismiss = remember { {} },
        )
    }

    internal val `lambda$873563776`: @Composable () -> Unit = {}

    /**
     * Loading state: builds the mocks into locals first, expects zero GTINs and sets isLoading
     * true while keeping the scan-hint banner.
     */
    internal val `lambda$2123798617`: @Composable () -> Unit = {
        val reclamation = createMockReclamation()
        val pallet = createMockPallet()
        val position = createMockPosition(null)
        val type = AddExciseAlcoholStampComponent.BannerType.SCAN_HINT
        AddExciseAlcoholStampBottomSheetContent(
            state = AddExciseAlcoholStampComponent.State(
                reclamation = reclamation,
                pallet = pallet,
                position = position,
                gtinExpected = 0,
                isLoading = true,
                bannerType = type,
            ),
            onScanNext = `lambda$873563776`,
            onDismiss = remember { {} },
        )
    }

    /**
     * Each state has its own no-op onScanNext field, so no two states share a callback instance.
     */
    internal val `lambda$-1316692724`: @Composable () -> Unit = {}

    /**
     * Error state: nothing scanned yet out of three expected GTINs, with the ERROR banner and a
     * fixed Russian server-error text about a failed stamp save passed as errorMessage.
     */
    internal val `lambda$2108068133`: @Composable () -> Unit = {
        AddExciseAlcoholStampBottomSheetContent(
            state = AddExciseAlcoholStampComponent.State(
                reclamation = createMockReclamation(),
                pallet = createMockPallet(),
                position = createMockPosition(null),
                gtinExpected = 3,
                gtinScanned = 0,
                stampsScanned = 0,
                isLoading = false,
                bannerType = AddExciseAlcoholStampComponent.BannerType.ERROR,
                errorMessage = "Ошибка сервера: не удалось сохранить марку",
            ),
            onScanNext = `lambda$-1316692724`,
            onDismiss = remember { {} },
        )
    }
}
