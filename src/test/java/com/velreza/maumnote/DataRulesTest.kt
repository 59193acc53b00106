/*
 * Checks the data rules that the screen tests rely on, calling BookRepository, ContactRepository
 * and AppRepository directly. Each test first seeds types, targets and one contact through
 * seedWithContact. It then writes books built by a helper that fixes their type and target ids.
 * Each test checks one rule: how a year is fetched, insert versus update, the totals per contact,
 * duplicate contacts, replacing a contact and the delete guard.
 */
package com.velreza.maumnote

import com.velreza.common.data.model.CommonDate
import com.velreza.common.data.model.Money
import com.velreza.maumnote.config.InitData
import com.velreza.maumnote.data.model.Book
import com.velreza.maumnote.data.model.Contact
import com.velreza.maumnote.data.model.Target
import com.velreza.maumnote.data.model.Type
import com.velreza.maumnote.data.repository.AppRepository
import com.velreza.maumnote.data.repository.BookRepository
import com.velreza.maumnote.data.repository.ContactRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The rules the jobs rest on, through the repositories over the app's own Room database. */
class DataRulesTest : RobolectricTestBase() {

    /**
     * Getters resolve the repository from koin on every access rather than caching it.
     */
    private val books get() = koin<BookRepository>()
    private val contacts get() = koin<ContactRepository>()

    /**
     * Returns the new contact's id, which every book in these tests points at.
     */
    private fun seedWithContact(name: String = "민수", relation: String = "친구"): Long = db {
        koin<AppRepository>().insertTypeData(InitData.getTypeInitData())
        koin<AppRepository>().insertTargetData(InitData.getTargetInitData())
        contacts.insertOrUpdate(Contact(0, name, relation))
    }

    /**
     * Type 3 and target 4 are the seeded rows whose titles the first test checks. An id of 0 makes
     * insertOrUpdate insert, and a stored id makes it update.
     */
    private fun book(contactId: Long, date: String, amount: Long = 1000, isSend: Boolean = true, id: Long = 0) =
        Book(id, Type(3, ""), Contact(contactId, "", ""), Target(4, ""), Money(amount), isSend, "", CommonDate(date))

    @Test
    fun fetchDataKeepsTheWholeYearNewestFirstWithTypeTargetAndContact() {
        val c = seedWithContact()
        // The dates straddle two year ends. Fetching with a March 2024 date returns only the three
        // 2024 books, newest first, and both 0101 and 1231 count as inside the year.
        db { books.insert(listOf("20231231", "20240101", "20240615", "20241231", "20250101").map { book(c, it) }) }
        val year = db { books.fetchData(CommonDate("20240310")) }
        assertEquals(listOf("20241231", "20240615", "20240101"), year.map { it.date.dateString })
        val first = year.first()
        assertEquals(listOf("생일/생신", "배우자 부모님", "민수", "친구"),
            listOf(first.type.title, first.target.title, first.contact.name, first.contact.relation))
    }

    @Test
    fun insertOrUpdateInsertsIdZeroAndUpdatesAnExistingId() {
        val c = seedWithContact()
        db { books.insertOrUpdate(book(c, "20240101", 1000)) }
        val saved = db { books.fetchData(CommonDate("20240101")) }.single()
        // Reuses the saved id while changing the amount, the direction and the date. The date
        // stays in 2024, so the same yearly fetch still finds the single row.
        db { books.insertOrUpdate(book(c, "20240202", 5000, false, saved.id)) }
        val updated = db { books.fetchData(CommonDate("20240101")) }.single()
        assertEquals(listOf(saved.id, 5000L, false, "20240202"),
            listOf(updated.id, updated.amount.amount, updated.isSend, updated.date.dateString))
        db { books.delete(updated) }
        assertTrue(db { books.fetchData(CommonDate("20240101")) }.isEmpty())
    }

    @Test
    fun contactTotalsSplitSentFromReceived() {
        val c = seedWithContact()
        val other = db { contacts.insertOrUpdate(Contact(0, "가영", "동료")) }
        // Sent books add up across years, 1000 + 2000 = 3000, and the one received book gives 500.
        db { books.insert(listOf(book(c, "20240101", 1000), book(c, "20230101", 2000), book(c, "20240301", 500, false))) }
        val totals = db { contacts.fetchDataWithAmount() }.associateBy { it.id }
        assertEquals(listOf(3000L, 500L), listOf(totals[c]!!.sendAmount!!.amount, totals[c]!!.receiveAmount!!.amount))
        // A contact without books gets totals of zero here rather than null. The !! calls would
        // throw on null.
        assertEquals(listOf(0L, 0L), listOf(totals[other]!!.sendAmount!!.amount, totals[other]!!.receiveAmount!!.amount))
        // Results come back ordered by name, not by insertion order.
        assertEquals(listOf("가영", "민수"), totals.values.map { it.name })
    }

    @Test
    fun duplicateNeedsTheSameNameAndRelation() {
        seedWithContact("민수", "친구")
        // Duplicate means the same name and the same relation. Changing either one clears the
        // match.
        assertTrue(db { contacts.isDupName(Contact(0, "민수", "친구")) })
        assertFalse(db { contacts.isDupName(Contact(0, "민수", "동기")) })
        assertFalse(db { contacts.isDupName(Contact(0, "민준", "친구")) })
    }

    @Test
    fun replacingAReferencedContactKeepsItsBooks() {
        val c = seedWithContact()
        db { books.insertOrUpdate(book(c, "20240101")) }
        // Rewrites the contact under its existing id through AppRepository. The book that points
        // at it must survive and show the new relation.
        db { koin<AppRepository>().insertContactData(listOf(Contact(c, "민수", "동기"))) }
        assertEquals("동기", db { books.fetchData(CommonDate("20240101")) }.single().contact.relation)
    }

    @Test
    fun deleteGuardCountsOnlyThatContactsBooks() {
        val c = seedWithContact()
        val other = db { contacts.insertOrUpdate(Contact(0, "가영", "동료")) }
        db { books.insertOrUpdate(book(c, "20240101")) }
        // The guard counts only books that name this contact, so an unused contact stays
        // deletable.
        assertTrue(db { books.isExistsBookContainContact(c) })
        assertFalse(db { books.isExistsBookContainContact(other) })
    }
}
