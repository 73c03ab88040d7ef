/*
 * Holds the fields of a task being created and converts them to and from an Android Parcel by
 * hand. writeToParcel writes each field in a fixed order and puts a size before each list.
 * createFromParcel reads them back in that same order, so the two methods must change together.
 * Nested attachments, departments, employees and products write themselves and are rebuilt through
 * their parcelize creators.
 */
package ru.x5.mrm.createTask.domain.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import ru.x5.mrm.core.model.Priority

data class Task(
    var fullDescription: String? = null,
    var priority: Priority? = null,
    var deadLine: Date? = null,
    val requirements: MutableList<Int> = mutableListOf(),
    val photos: MutableList<String> = mutableListOf(),
    val attachments: MutableList<AttachmentWrapper> = mutableListOf(),
    val departments: MutableList<Department> = mutableListOf(),
    val employees: MutableList<Employee> = mutableListOf(),
    val productList: MutableList<Product> = mutableListOf()
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fullDescription)
        // A 1 or 0 flag comes before the priority so that a null can be told apart on reading, and
        // the enum is stored by its name.
        priority?.let {
            parcel.writeInt(1)
            parcel.writeString(priority?.name)
        } ?: let { parcel.writeInt(0) }
        parcel.writeSerializable(deadLine)
        // Each list is written as a count followed by that many elements; for example,
        // requirements [4, 7] become 2, 4, 7.
        parcel.writeInt(requirements.size)
        requirements.forEach { requirement ->
            parcel.writeInt(requirement)
        }
        parcel.writeStringList(photos)
        parcel.writeInt(attachments.size)
        attachments.forEach { attachment ->
            attachment.writeToParcel(parcel, flags)
        }
        parcel.writeInt(departments.size)
        departments.forEach { department ->
            department.writeToParcel(parcel, flags)
        }
        parcel.writeInt(employees.size)
        employees.forEach { employee ->
            employee.writeToParcel(parcel, flags)
        }
        parcel.writeInt(productList.size)
        productList.forEach { product ->
            product.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Task> {
        override fun createFromParcel(parcel: Parcel): Task {
            // Arguments are evaluated in order, matching the write order, and reading any field
            // out of turn would shift every later value.
            return Task(
                parcel.readString(),
                if (parcel.readInt() != 0) {
                    // valueOf throws if the stored name matches no Priority constant.
                    Priority.valueOf(parcel.readString()!!)
                } else null,
                parcel.readSerializable() as Date?,
                MutableList(parcel.readInt()) { parcel.readInt() },
                parcel.createStringArrayList()!!,
                MutableList(parcel.readInt()) { parcelableCreator<AttachmentWrapper>().createFromParcel(parcel) },
                MutableList(parcel.readInt()) { parcelableCreator<Department>().createFromParcel(parcel) },
                MutableList(parcel.readInt()) { parcelableCreator<Employee>().createFromParcel(parcel) },
                MutableList(parcel.readInt()) { parcelableCreator<Product>().createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int): Array<out Task?> {
            return arrayOfNulls(size)
        }

    }

}
