/*
 * Parcelable result returning the sheet's cis and product with the entered date; the sheet always
 * sets the nullable date.
 */
package ru.x5.mrm.markdown.ui.noExpirationDateBottomSheet

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.time.LocalDate
import ru.x5.mrm.markdown.domain.MarkdownTypedProduct

@Parcelize
data class NoExpirationDateBottomSheetResult(
    val cis: String,
    val expirationDate: LocalDate?,
    val typedProduct: MarkdownTypedProduct,
) : Parcelable
