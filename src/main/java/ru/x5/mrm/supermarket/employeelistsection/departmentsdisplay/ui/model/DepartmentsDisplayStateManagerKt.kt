package ru.x5.mrm.supermarket.employeelistsection.departmentsdisplay.ui.model
