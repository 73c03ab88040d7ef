/*
 * Declares a private, deprecated permission-name constant that only code in this file can see.
 */
@file:JvmName("EmployeeProfileComponentKt")

package ru.x5.dalnetra.aura.features.employee.presentation.profile

@Deprecated(
    message = "\u0412\u0440\u0435\u043c\u0435\u043d\u043d\u043e\u0435 \u0440\u0435\u0448\u0435\u043d\u0438\u044f \u0434\u043b\u044f \u0441\u043a\u0440\u044b\u0442\u0438\u044f \u0441\u043c\u0435\u043d \u0422\u04215/\u0422\u0421\u0427. https://tasks.example/space/17096/boards/card/2751464"
)
private const val AURA_SHIFTS_VIEW_PERMISSION = "AURA:SHIFTS:VIEW"
