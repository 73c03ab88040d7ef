package ru.x5.mrm.acceptance.ui.palletDetails

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so the result can be passed between screens in a Bundle.
 */
@Parcelize
data class PalletDetailsScreenResult(
    /** Количество отправленных фотографий паллета. */
    val sentPhotosCount: Int,
    /** Обновить локальный статус паллета. */
    val isUpdateStatusPallet: Boolean = false
) : Parcelable
