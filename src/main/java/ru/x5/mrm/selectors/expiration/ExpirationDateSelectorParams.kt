/*
 * Parcelable input holding the starting tab, expiration date, day-count shelf life period and
 * editable shelf life; the state's Saver also persists this type.
 */
package ru.x5.mrm.selectors.expiration

import android.os.Parcelable
import java.time.LocalDateTime
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.core.model.ShelfLife
import ru.x5.mrm.selectors.expiration.model.ExpirationDateSelectorTab

@Parcelize
data class ExpirationDateSelectorParams(
    val selectedTab: ExpirationDateSelectorTab,
    val expirationDate: LocalDateTime?,
    val shelfLifePeriod: Int? = null,
    val shelfLife: ShelfLife?,
) : Parcelable
