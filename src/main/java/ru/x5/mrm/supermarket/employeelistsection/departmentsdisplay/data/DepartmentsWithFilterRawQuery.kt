/*
 * Builds a parameterised SELECT over the department table from a name search and a filter list. It
 * appends clauses to a string builder and collects the bound arguments beside them.
 */
package ru.x5.mrm.supermarket.employeelistsection.departmentsdisplay.data

import androidx.sqlite.db.SimpleSQLiteQuery
import ru.x5.mrm.filterDialog.domain.model.FilterItem

class DepartmentsWithFilterRawQuery (
    private val queryString: String,
    private val filters: List<FilterItem>
) {
    private var values: MutableList<Any> = mutableListOf()

    private val queryBuilder: StringBuilder = StringBuilder().apply {
        append("SELECT * FROM department  WHERE  department_id != 16")
    }

    /**
     * Each call appends to the same builder and argument list, so call it once per instance.
     */
    fun create(): SimpleSQLiteQuery {
        // Filters after index 0 add no clause, whatever their check state.
        filters.forEachIndexed { index, filter ->
            // The first filter selects departments without any employees
            if (index == 0 && filter.isCheck) {
                queryBuilder.append(" AND ")
                queryBuilder.append("(NOT (department_id IN (SELECT DISTINCT department_id FROM employee_to_department)))")
            }
        }
        // An empty search adds no name condition, so every row passing the earlier clauses is
        // returned.
        if (queryString.isNotEmpty()){
            queryBuilder.append(" AND ")
            queryBuilder.append("name LIKE '%' || :value  || '%'")

            // Example: "bak" is bound to :value, so any name containing bak matches.
            values.add(queryString)
        }
        return SimpleSQLiteQuery(queryBuilder.toString(), values.toTypedArray())
    }
}
