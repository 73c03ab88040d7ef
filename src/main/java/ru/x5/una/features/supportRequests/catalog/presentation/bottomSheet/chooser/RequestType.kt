/*
 * Tells which kind of request was chosen in the chooser, as a Parcelable so it can be stored in a
 * Bundle.
 */
package ru.x5.una.features.supportRequests.catalog.presentation.bottomSheet.chooser

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.x5.una.features.supportRequests.catalog.presentation.model.UiSupportRequestsCatalogLevel

sealed class RequestType : Parcelable {
    /**
     * Only Catalog carries data, its chosen level; the other cases are singletons.
     */
    @Parcelize
    class Catalog(val catalog : UiSupportRequestsCatalogLevel): RequestType()
    @Parcelize
    data object MySupportRequests: RequestType()
    @Parcelize
    data object Exploitation: RequestType()
}
