/*
 * Login and password constant pairs for three roles, fed into the DebugCredential enum entries.
 */
package ru.x5.mrm.auth.ui

const val TEMP_DIRECTOR_L = "mrm.director"
const val TEMP_DIRECTOR_P = "<DIRECTOR_PASSWORD>"

const val TEMP_EMPLOYEE_L = "mrm.employee"
const val TEMP_EMPLOYEE_P = "<EMPLOYEE_PASSWORD>"

const val TEMP_DEPUTY_L = "mrm.deputy"
const val TEMP_DEPUTY_P = "<DEPUTY_PASSWORD>"
