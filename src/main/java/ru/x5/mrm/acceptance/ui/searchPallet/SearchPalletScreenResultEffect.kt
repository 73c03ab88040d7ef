package ru.x5.mrm.acceptance.ui.searchPallet

import ru.x5.mrm.acceptance.ui.palletDetails.PalletDetailsScreenResult
import ru.x5.mrm.acceptance.ui.searchPallet.model.SearchPalletUIEvent
import ru.x5.mrm.navigation.result.ResultManager

/**
 * Обработка результата детальной паллеты
 * @param result результат от экрана PalletDetailsScreen
 * @param screen экран поиска паллеты
 * @param manager менеджер результатов
 * @param key ключ
 */
private fun handleResultEffect(
    result: Any?,
    screen: SearchPalletScreen,
    manager: ResultManager,
    key: String?
) {
    result?.let {
        // A non-null result must be a PalletDetailsScreenResult or the cast throws; its second
        // component asks for a status refresh.
        val (_, keyUpdate) = it as PalletDetailsScreenResult
        if (keyUpdate) screen.postEvent(SearchPalletUIEvent.UpdateStatusPallets)
    }
    // Cleared even when result is null; the class canonical name is the fallback key.
    manager.clearResult((key ?: PalletDetailsScreenResult::class.java.canonicalName)!!)
}
