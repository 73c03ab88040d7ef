/*
 * Card identifiers report CARD as their type, and Task stays open so that its variants can extend
 * its name.
 */
package ru.x5.dalnetra.aura.common.analytics.model

abstract class Card : Widget {
    override val widgetName = "CARD"

    data object AdministrationTasks: Card(), Widget {
        override val name = "ADMINISTRATION_TASKS"
    }

    data object EmployeeTasks: Card(), Widget {
        override val name = "EMPLOYEE_TASKS"
    }

    data object Process: Card(), Widget {
        override val name = "PROCESS"
    }

    data object Store: Card(), Widget {
        override val name = "STORE"
    }

    /**
     * Open so that UNASSIGNED can subclass it; Task itself can also be instantiated.
     */
    open class Task : Card(), Widget {
        override val name = "TASK"

        data object UNASSIGNED : Task() {
            /**
             * super.name reads TASK, giving TASK_UNASSIGNED.
             */
            override val name = super.name + "_UNASSIGNED"
        }
    }
}
