/*
 * Pairs one domain department with its list of employees as a single read-only value.
 */
package ru.x5.mrm.supermarket.employeelistsection.departmentsdisplay.domain

import ru.x5.mrm.supermarket.employeelistsection.domain.Department
import ru.x5.mrm.supermarket.employeelistsection.domain.Employee

class DepartmentWithEmployees(val department: Department, val employees: List<Employee>)
