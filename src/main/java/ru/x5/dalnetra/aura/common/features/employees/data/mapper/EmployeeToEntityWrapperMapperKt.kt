/*
 * Id value given to each vacation row built by EmployeeToEntityWrapperMapper.
 */
@file:JvmName("EmployeeToEntityWrapperMapperKt")

package ru.x5.dalnetra.aura.common.features.employees.data.mapper

internal const val AUTO_GENERATE_ID = 0
