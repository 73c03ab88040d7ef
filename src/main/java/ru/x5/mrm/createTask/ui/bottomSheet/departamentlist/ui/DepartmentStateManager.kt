/*
 * Turns a list of departments into adapter rows and keeps them as the UI state. Each department
 * becomes a DepartmentItem with an icon from IconProvider, paddings taken from dimension resources
 * and a fixed background color. An empty input yields a single full-screen message item instead.
 * update stores the rows in state and returns them wrapped in ResultWrapper.Data.
 */
package ru.x5.mrm.createTask.ui.bottomSheet.departamentlist.ui

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.model.Paddings
import ru.x5.mrm.core.provider.departmentIcon.IconProvider
import ru.x5.mrm.core.types.ResultWrapper
import ru.x5.mrm.createTask.domain.model.Department
import ru.x5.mrm.createTask.ui.bottomSheet.departamentlist.ui.model.DepartmentUIState
import ru.x5.mrm.delegates.v1.createTask.DepartmentItem
import ru.x5.mrm.delegates.v1.dummy.FullScreenDummyMessageItem
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate

class DepartmentStateManager(resourceDelegate: ResourceDelegate, private val iconProvider: IconProvider): BaseStateManager<DepartmentUIState>() {

	/**
	 * Resources are resolved lazily through ResourceDelegate and cast on every read by the getters
	 * below; a value of another type makes the getter throw ClassCastException.
	 */
	private val marginStartEndDelegate = resourceDelegate.lazyDimension(R.dimen.default_margin_padding_v1)
	private val marginTopBottomDelegate = resourceDelegate.lazyDimension(R.dimen.default_margin_padding_half_v1)
	private val listEmptyStringDelegate = resourceDelegate.lazyString(R.string.list_is_empty)

	private val marginStartEnd: Int
		get() = marginStartEndDelegate.value as Int

	private val marginTopBottom: Int
		get() = marginTopBottomDelegate.value as Int

	private val listEmptyString: String
		get() = listEmptyStringDelegate.value as String

	private val bgColor = R.color.backgroundV1

	override var state: DepartmentUIState = DepartmentUIState()

	fun update(
		departments: List<Department>
	): ResultWrapper.Data<DepartmentUIState> {
		val items = createItems(
			departments = departments
		)
		state = state.copy(
			items = items)
		// The returned state is built from items alone, so any other DepartmentUIState fields take
		// their defaults here rather than the values held in state.
		return ResultWrapper.Data(DepartmentUIState(items))
	}


	private fun createItems(
		departments: List<Department>
	): List<AdapterItem> {
		val items = mutableListOf<AdapterItem>()

		departments.forEach { department ->
			items.add(
				DepartmentItem(
					id = department.id.toString(),
					title = department.name,
					icon = iconProvider.getDepartmentIcon(department.id),
					paddings = Paddings(
						start = marginStartEnd,
						top = marginTopBottom,
						end = marginStartEnd,
						bottom = marginTopBottom
					),
					backgroundColor = bgColor
				)
			)
		}

		// Example: an empty departments list gives one FullScreenDummyMessageItem with the
		// list_is_empty text; three departments give three rows and no message.
		if (items.isEmpty()){
			items.add(
				FullScreenDummyMessageItem(
					message = listEmptyString
				)
			)
		}

		return items
	}

}
