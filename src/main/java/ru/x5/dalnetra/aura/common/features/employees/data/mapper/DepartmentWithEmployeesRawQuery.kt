/*
 * Builds a raw SQL select over the department table with optional filters and returns the text
 * paired with its bound arguments. The text, the argument list and the WHERE/AND flag live in the
 * instance, so each create call extends the same query.
 */
package ru.x5.dalnetra.aura.common.features.employees.data.mapper

class DepartmentWithEmployeesRawQuery {
    private var isFilled: Boolean = false
    private val queryBuilder: StringBuilder = StringBuilder().apply {
        append("SELECT * FROM $DB_DEPARTMENT_TABLE")
    }
    private val values: MutableList<Int> = mutableListOf()

    // The first condition opens the WHERE clause, later ones are joined with AND
    private val sqlSegment: String
        get() = if (isFilled) {
            AND
        } else {
            isFilled = true
            WHERE
        }

    /**
     * Both options set give SELECT * FROM department WHERE department_id != 16 AND (NOT
     * (department_id IN ...)) with the employee id as the one argument; neither option gives the
     * bare select and an empty array.
     */
    fun create(
        isWithoutNightShift: Boolean,
        notRelatedEmployeeId: Int? = null
    ): Pair<String, Array<out Any>> {
        if (isWithoutNightShift) {
            queryBuilder.append(sqlSegment)
            queryBuilder.append("$DB_DEPARTMENT_ID != $NIGHT_SHIFT_DEPARTMENT_ID")
        }

        if (notRelatedEmployeeId != null) {
            queryBuilder.append(sqlSegment)
            values.add(notRelatedEmployeeId)
            queryBuilder.append(
                "(NOT ($DB_DEPARTMENT_ID IN (SELECT DISTINCT $DB_DEPARTMENT_ID FROM $DB_EMPLOYEE_TO_DEPARTMENT_TABLE WHERE $DB_EMPLOYEE_ID = :value)))"
            )
        }

        return queryBuilder.toString() to values.toTypedArray()
    }
}
