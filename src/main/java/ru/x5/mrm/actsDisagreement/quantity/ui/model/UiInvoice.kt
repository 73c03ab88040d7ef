/*
 * Holds an invoice ready for display: releaseDate is screen text, sortDate keeps the raw Long, and
 * Parcelize lets it travel in a Bundle.
 */
package ru.x5.mrm.actsDisagreement.quantity.ui.model

import android.os.Parcelable
import androidx.compose.runtime.Stable
import kotlinx.parcelize.Parcelize

import ru.x5.mrm.actsDisagreement.quality.actDisagreementList.ui.domain.ActPositionType

@Stable
@Parcelize
class UiInvoice(
    val id: Long,
    val number: String,
    val releaseDate: String,
    val sortDate: Long,
    val supplierName: String,
    val positionType: ActPositionType
) : Parcelable
