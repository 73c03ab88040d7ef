/*
 * Builds a raw SQLite SELECT over the department table with optional conditions. The first
 * condition is joined with WHERE and later ones with AND. create adds each condition to a builder
 * kept in the instance and returns the text with its bound arguments.
 */
package ru.x5.mrm.core.data

import androidx.sqlite.db.SimpleSQLiteQuery
import ru.x5.mrm.core.constants.NIGHT_SHIFT_DEPARTMENT_ID

private const val WHERE = " WHERE "
private const val AND = " AND "

class DepartmentsRawQuery {
    private var isFilled = false

    private val values = mutableListOf<Int>()
    private val queryBuilder = StringBuilder().apply { append("SELECT * FROM department") }

    /**
     * Returns WHERE on the first call and AND after that, so only one WHERE is written per
     * instance.
     */
    private fun getSqlSegment(): String =
        if (isFilled) {
            AND
        } else {
            isFilled = true
            WHERE
        }

    /**
     * isFilled, values and queryBuilder persist between calls, so a second create call appends to
     * the text built by the first.
     */
    fun create(
        isWithoutNightShift: Boolean,
        notRelatedEmployeeId: Int? = null
    ): SimpleSQLiteQuery {
        with(queryBuilder) {
            if (isWithoutNightShift) {
                val nightShiftId = NIGHT_SHIFT_DEPARTMENT_ID
                append(getSqlSegment())
                append("department_id != $nightShiftId")
            }

            // Adds the employee id as the argument for the :value placeholder, which drops
            // departments linked to that employee.
            notRelatedEmployeeId?.let { value ->
                append(getSqlSegment())
                values.add(value)
                append(
                    "(NOT (department_id IN " +
                            "(SELECT DISTINCT department_id " +
                            "FROM employee_to_department " +
                            "WHERE employee_id = :value)))"
                )
            }
        }

        // For example, create(true, 5) gives "SELECT * FROM department WHERE department_id != 16
        // AND (NOT …)" with arguments [5], while create(false) gives the bare SELECT with no
        // arguments.
        return SimpleSQLiteQuery(queryBuilder.toString(), values.toTypedArray())
    }
}
