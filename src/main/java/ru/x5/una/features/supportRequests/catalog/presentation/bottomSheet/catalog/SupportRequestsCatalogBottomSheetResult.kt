/*
 * Describes how the catalog sheet closed, as a parcelable value the navigator can carry back to
 * the caller. It is either a dismissal carrying no data, or the chosen theme together with the
 * catalog path that led to it.
 */
package ru.x5.una.features.supportRequests.catalog.presentation.bottomSheet.catalog

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import ru.x5.una.features.supportRequests.catalog.presentation.model.UiSupportRequestsCatalogLevel
import ru.x5.una.features.supportRequests.catalog.presentation.model.UiSupportRequestsCatalogTheme

sealed class SupportRequestsCatalogBottomSheetResult : Parcelable {

    @Parcelize
    data object DismissResult : SupportRequestsCatalogBottomSheetResult()

    @Parcelize
    data class Result(
        val theme: UiSupportRequestsCatalogTheme,
        val catalogLevels: List<UiSupportRequestsCatalogLevel>
    ) : SupportRequestsCatalogBottomSheetResult()
}
