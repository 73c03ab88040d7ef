package ru.x5.dalnetra.reporting.domain.ts5.oos.detail.model

/**
 * Данные по Plu
 * @param merchandiseGroupUi2Id [String] Id Категории товара
 * @param merchandiseGroupUi3Id [String] Id УИ3
 * @param ui2 [String] Название категории
 * @param ui3 [String] Название УИ3
 * @param name [String] Наименования ПЛУ
 * @param plu [String] Код ПЛУ
 */
data class PluItemForTask(
    val merchandiseGroupUi2Id: String?,
    val merchandiseGroupUi3Id: String?,
    val ui2: String?,
    val ui3: String?,
    val name: String?,
    val plu: String?,
    val fastMoverFlg: Int? = null,
)
