package ru.x5.mrm.core.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Модель данных делегирования задач сотруднику
 *
 * @param id - идентификатор сотрудника
 * @param name - наименование сотрудника
 * @param position - должность сотрудника
 * @param photoUrl - адрес фотографии сотрудника
 */
@Parcelize
data class DelegationToEmployee(
    val id: Int,
    val name: String,
    val position: String,
    val photoUrl: String?
) : Parcelable
