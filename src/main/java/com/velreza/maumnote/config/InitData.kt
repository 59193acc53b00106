/*
 * Supplies fixed seed lists of event types and targets, plus a small set of sample contacts and
 * books. Each getter builds a new list on every call. The sample books refer to sample contacts by
 * list index and to types and targets by numeric id, so the two sets must stay aligned when either
 * one changes.
 */
package com.velreza.maumnote.config

import com.velreza.common.data.model.CommonDate
import com.velreza.common.data.model.Money
import com.velreza.maumnote.data.model.Book
import com.velreza.maumnote.data.model.Contact
import com.velreza.maumnote.data.model.Target
import com.velreza.maumnote.data.model.Type

class InitData {
    companion object {
        /**
         * Compile-time constant, false as written, and its value is inlined wherever it is read.
         */
        const val INSERT_TEST_DATA: Boolean = false

        /**
         * Ten types are built with only a title, so each id is left to Type's default for an
         * omitted id.
         */
        fun getTypeInitData(): List<Type> {
            return listOf(
                Type(title = "결혼식"),
                Type(title = "장례식"),
                Type(title = "생일/생신"),
                Type(title = "출산"),
                Type(title = "돌잔치"),
                Type(title = "회갑/환갑"),
                Type(title = "칠순"),
                Type(title = "팔순"),
                Type(title = "개업"),
                Type(title = "승진")
            )
        }

        /**
         * Nine targets are built the same way, with a title only.
         */
        fun getTargetInitData(): List<Target> {
            return listOf(
                Target(title = "본인"),
                Target(title = "부모님"),
                Target(title = "배우자"),
                Target(title = "배우자 부모님"),
                Target(title = "자녀"),
                Target(title = "형제자매"),
                Target(title = "조부모님"),
                Target(title = "배우자 조부모님"),
                Target(title = "손자")
            )
        }

        /**
         * Fixed ids run from 1 to 6. The last contact has an empty relation, so as a
         * name-and-relation pair it differs from any contact with a non-empty relation.
         */
        fun getTestContactData(): List<Contact> {
            return listOf(
                Contact(1, "워너비", "친구"),
                Contact(2, "잭슨", "직장동료"),
                Contact(3, "에릭", "동기"),
                Contact(4, "동완", "선배"),
                Contact(5, "WWWW", "후배"),
                Contact(6, "BBBBB", "")
            )
        }

        /**
         * Twelve books, each with id 0, which EntityDao.insertOrUpdate treats as new and inserts.
         * Contacts are picked by index 0 to 5 from a freshly built contact list, so 5 is the
         * highest valid index. Type ids range from 1 to 8 and target ids from 1 to 7, which fall
         * within the ten types and nine targets seeded above. Dates run from 20200815 to 20210215,
         * and several books share a date, such as three on 20200915.
         */
        fun getTestData(): List<Book> {
            return listOf(
                Book(
                    0, Type(1, "title"), getTestContactData()[0], Target(1, "title"),
                    Money(50000), true, "참석함", CommonDate("20200815")
                ),
                Book(
                    0, Type(3, "title"), getTestContactData()[1], Target(2, "title"),
                    Money(100000), true, "BBBB", CommonDate("20200917")
                ),
                Book(
                    0, Type(1, "title"), getTestContactData()[2], Target(1, "title"),
                    Money(30000), true, "adkfjksdjfksjdfjsdfsd", CommonDate("20200915")
                ),
                Book(
                    0, Type(5, "title"), getTestContactData()[3], Target(3, "title"),
                    Money(50000), true, "참석함", CommonDate("20200915")
                ),
                Book(
                    0, Type(4, "title"), getTestContactData()[4], Target(4, "title"),
                    Money(10000), false, "", CommonDate("20200915")
                ),
                Book(
                    0, Type(5, "title"), getTestContactData()[5], Target(5, "title"),
                    Money(50000), true, "1234412312312", CommonDate("20201015")
                ),
                Book(
                    0, Type(6, "title"), getTestContactData()[0], Target(1, "title"),
                    Money(50000), true, "", CommonDate("20201015")
                ),
                Book(
                    0, Type(8, "title"), getTestContactData()[1], Target(1, "title"),
                    Money(50000), false, "참석함", CommonDate("20201115")
                ),
                Book(
                    0, Type(1, "title"), getTestContactData()[2], Target(7, "title"),
                    Money(50000), false, "dddddddd", CommonDate("20201115")
                ),
                Book(
                    0, Type(1, "title"), getTestContactData()[2], Target(7, "title"),
                    Money(50000), false, "dddddddd", CommonDate("20210115")
                ),
                Book(
                    0, Type(1, "title"), getTestContactData()[1], Target(7, "title"),
                    Money(50000), false, "dddddddd", CommonDate("20210215")
                ),
                Book(
                    0, Type(3, "title"), getTestContactData()[0], Target(2, "title"),
                    Money(50000), true, "", CommonDate("20210215")
                )
            )
        }
    }
}
