package ru.x5.mrm.supermarket.general.domain

/**
 * Контакт сотрудника
 */
data class Contact(val name: String?, val position: String, val phone: String, val email: String)
