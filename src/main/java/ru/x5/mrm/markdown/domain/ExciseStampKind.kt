package ru.x5.mrm.markdown.domain

//тип марки акцизной продукции
data class ExciseStampKind(
    val id: Int,
    val code: String?,
    val name: String?,
    val isNew: Boolean,
    val photoUrl: String?,
    var selected: Boolean = false
)
