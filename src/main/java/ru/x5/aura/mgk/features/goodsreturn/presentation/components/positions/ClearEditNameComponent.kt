package ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions

import ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions.editname.EditDocumentNameComponent

/**
 * Очищает кэшированный компонент редактирования имени документа.
 *
 * Правило ссылочного сравнения:
 * очищаем только если сохранённый компонент является тем же экземпляром.
 * Если этот компонент всё ещё активен, отправляем ему LoadingFinished.
 */
private suspend fun DefaultGoodsReturnPositionsComponent.clearEditNameComponent(
    editNameComponent: EditDocumentNameComponent
) {
    // Compare by reference so a newer component stored since then is never cleared by an older one
    // finishing.
    if (activeEditNameComponent === editNameComponent) {
        activeEditNameComponent = null
    }
    // Looked up again after clearing; LoadingFinished reaches the passed component only if it is
    // still the active one.
    val active = activeEditNameComponent()
    if (active === editNameComponent) {
        editNameComponent.postIntent(EditDocumentNameComponent.Intent.LoadingFinished)
    }
}
