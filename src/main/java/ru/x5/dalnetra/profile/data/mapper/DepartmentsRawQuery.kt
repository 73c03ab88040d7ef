/*
 * Builds a SELECT over the department table with two optional filters: leaving out the night-shift
 * department, and leaving out departments already linked to one employee. It returns the SQL text
 * paired with its bound arguments. The builder, argument list and flag live in the instance, so a
 * second call to create on the same object appends its conditions after those of the first.
 */
package ru.x5.dalnetra.profile.data.mapper

import kotlin.Pair

private const val AND = " AND "
private const val WHERE = " WHERE "

const val DB_DEPARTMENT_ID = "department_id"
const val DB_DEPARTMENT_TABLE = "department"

const val DB_EMPLOYEE_ID = "employee_id"
const val DB_EMPLOYEE_TO_DEPARTMENT_TABLE = "employee_to_department"

const val NIGHT_SHIFT_DEPARTMENT_ID = 16

class DepartmentsRawQuery {

    private var isFilled = false
    private val values = mutableListOf<Int>()
    private val queryBuilder = StringBuilder()

    init {
        queryBuilder.append("SELECT * FROM $DB_DEPARTMENT_TABLE")
    }

    // First condition starts the WHERE clause, the following ones are joined with AND.
    private val sqlSegment: String
        get() {
            return if (isFilled) AND else {
                isFilled = true
                WHERE
            }
        }

    /**
     * For example, create(true, 7) gives "SELECT * FROM department WHERE department_id != 16 AND
     * (NOT (... employee_id = :value)))" with arguments [7]. create(false) gives the bare SELECT
     * and an empty array.
     */
    fun create(
        isWithoutNightShift: Boolean,
        notRelatedEmployeeId: Int? = null
    ): Pair<String, Array<out Any>> {
        if (isWithoutNightShift) {
            queryBuilder.append(sqlSegment)
            queryBuilder.append("$DB_DEPARTMENT_ID != $NIGHT_SHIFT_DEPARTMENT_ID")
        }

        notRelatedEmployeeId?.let { employeeId ->
            queryBuilder.append(sqlSegment)
            values.add(employeeId)
            // The one value added above fills the :value placeholder, which is the only bound
            // argument in the query.
            queryBuilder.append("(NOT ($DB_DEPARTMENT_ID IN (SELECT DISTINCT $DB_DEPARTMENT_ID FROM $DB_EMPLOYEE_TO_DEPARTMENT_TABLE WHERE $DB_EMPLOYEE_ID = :value)))")
        }

        return queryBuilder.toString() to values.toTypedArray()
    }
}
