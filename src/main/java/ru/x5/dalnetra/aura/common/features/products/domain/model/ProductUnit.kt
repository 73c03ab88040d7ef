/*
 * Maps unit codes to ProductUnit entries, each of which holds its code from a private constant.
 */
package ru.x5.dalnetra.aura.common.features.products.domain.model

private const val ST_CODE = "ST"

private const val KG_CODE = "KG"

private const val UP_CODE = "UP"

enum class ProductUnit(val code: String) {
    ST(ST_CODE),
    KG(KG_CODE),
    UP(UP_CODE);

    companion object {
        // Поиск единицы измерения по коду без учёта регистра
        fun of(code: String?): ProductUnit? {
            // Uppercasing lets "kg" match KG; a null or unknown code makes firstOrNull find no
            // entry, so the result is null.
            val upperCode = code?.uppercase()
            return entries.firstOrNull { it.code == upperCode }
        }
    }
}
