package ru.x5.dalnetra.taskManager.features.acceptance.presentation.searchPallet.model

import ru.x5.dalnetra.taskManager.features.acceptance.presentation.components.PalletDataUi

/**
 * Модель, сгруппированные паллеты по PLU.
 *
 * @property [plu] PLU.
 * @property [pallets] Список палет.
 */
data class PalletsByPlu(val plu: String, val pallets: List<PalletDataUi>)
