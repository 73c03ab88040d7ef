package ru.x5.mrm.home.data.model

/**
 * Класс - магазина
 */
class DataStore(
    val id: Long,
    val sapId: String,
    val name: String,
    val address: String,
    val email: String?,
    val phoneNum: String?,
    val phoneNumAdd: String?
)
