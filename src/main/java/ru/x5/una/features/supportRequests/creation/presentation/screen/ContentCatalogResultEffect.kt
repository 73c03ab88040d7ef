/*
 * Turns a catalog bottom sheet result into a CatalogChanged event for the creation screen, then
 * clears that result from the ResultManager. A Result passes its theme and catalog levels into the
 * event, and a DismissResult posts nothing. The clear step runs on every launch of the effect,
 * including when result is null.
 */
package ru.x5.una.features.supportRequests.creation.presentation.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import ru.x5.mrm.navigation.result.ResultManager
import ru.x5.una.features.supportRequests.catalog.presentation.bottomSheet.catalog.SupportRequestsCatalogBottomSheetResult
import ru.x5.una.features.supportRequests.creation.presentation.screen.model.SupportRequestsCreationUiEvent

@Composable
internal fun SupportRequestCreationScreen.contentCatalogResultEffect(
    result: Any?,
    manager: ResultManager,
    key: String? = null
) {
    // The effect restarts only when result or manager changes, so recomposing with the same result
    // posts the event just once.
    LaunchedEffect(result, manager) {
        result?.let {
            when (val catalogResult = it as SupportRequestsCatalogBottomSheetResult) {
                is SupportRequestsCatalogBottomSheetResult.Result -> {
                    postUiEvent(
                        SupportRequestsCreationUiEvent.CatalogChanged(
                            catalogResult.theme,
                            catalogResult.catalogLevels
                        )
                    )
                }

                is SupportRequestsCatalogBottomSheetResult.DismissResult -> {}
            }
        }
        // Without an explicit key the result is stored under the result type's name
        manager.clearResult((key ?: SupportRequestsCatalogBottomSheetResult::class.java.canonicalName)!!)
    }
}
