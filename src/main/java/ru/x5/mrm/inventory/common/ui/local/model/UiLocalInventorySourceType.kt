package ru.x5.mrm.inventory.common.ui.local.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class UiLocalInventorySourceType: Parcelable {
    MANUAL, // При наборе товаров в ТСД
    BASKET, // Подбор товара с заданием
}
