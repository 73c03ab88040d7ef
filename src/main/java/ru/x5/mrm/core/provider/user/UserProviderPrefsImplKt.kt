/*
 * String keys, one per stored user field; being private, they are visible only inside this file.
 */
@file:JvmName("UserProviderPrefsImplKt")

package ru.x5.mrm.core.provider.user

private const val KEY_ID = "user_id_key"
private const val KEY_ROLE = "role_key"
private const val KEY_USERNAME = "username_key"
private const val KEY_EMPLOYEE_NUMBER = "employee_number_key"
private const val KEY_POSITION = "position"
