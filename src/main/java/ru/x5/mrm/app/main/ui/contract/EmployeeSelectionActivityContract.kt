/*
 * Contract for the employee selection screen. It sends the already selected employee ids, the
 * department ids and the multi-choice and required-choice flags, and returns the chosen ids as an
 * IntArray.
 */
package ru.x5.mrm.app.main.ui.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import ru.x5.mrm.core.model.EmployeeSelectionParameters
import ru.x5.mrm.createTask.ui.employee.EmployeeSelectionActivity

class EmployeeSelectionActivityContract : ActivityResultContract<EmployeeSelectionParameters, IntArray?>() {

    /**
     * Both id lists are converted to IntArray so they travel as primitive int array extras.
     */
    override fun createIntent(context: Context, input: EmployeeSelectionParameters): Intent =
        Intent(context, EmployeeSelectionActivity::class.java)
            .putExtra("selected_employees", input.selectedEmployees.toIntArray())
            .putExtra("departments_ids", input.departmentIds.toIntArray())
            .putExtra("is_multi_choice", input.isMultiChoice)
            .putExtra("is_required_choice", input.isRequiredChoice)

    /**
     * selected_employees is used for both input and output. The result is null when the intent or
     * extra is missing or the code is not RESULT_OK.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): IntArray? =
        intent?.getIntArrayExtra("selected_employees").takeIf { resultCode == Activity.RESULT_OK }
}
