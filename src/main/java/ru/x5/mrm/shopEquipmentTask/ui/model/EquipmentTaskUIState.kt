package ru.x5.mrm.shopEquipmentTask.ui.model

import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.model.FooterData
import ru.x5.mrm.core.model.TaskStatusHeaderData

/**
 * Композитный Стейт. Объединяет весь стейт для отображения на Screen
 */
data class EquipmentTaskUIState(
    val title: String? = null,
    val headerData: TaskStatusHeaderData? = null,
    val footerData: FooterData? = null,

    val items: List<AdapterItem>? = null,
    val highlightItemPosition: Int? = null
)
