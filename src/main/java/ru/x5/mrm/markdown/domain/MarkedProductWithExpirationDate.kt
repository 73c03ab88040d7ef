package ru.x5.mrm.markdown.domain

import android.os.Parcelable
import java.time.LocalDate
import kotlinx.parcelize.Parcelize

/**
 * Маркированный товар с датой истечения срока годности
 *
 * @property plu - PLU товара
 * @property cis - код маркировки товара
 * @property expirationDate - дата окончания срока годности
 */
@Parcelize
data class MarkedProductWithExpirationDate(
    val plu: String,

    val cis: String?,

    val expirationDate: LocalDate?
) : Parcelable
