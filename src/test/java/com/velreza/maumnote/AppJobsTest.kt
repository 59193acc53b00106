/*
 * Drives the app's screens the way a user would and checks what they show and what the
 * repositories hold afterward. Helpers write types, targets, contacts and books straight through
 * repositories resolved from koin. Other helpers build MainActivity, AddBookActivity or
 * AddContactActivity with Robolectric. follow builds the activity that a click started for a
 * result, and returnResult hands that activity's result back to its parent, so one flow can span
 * screens. The tall screen qualifier gives the lists room to lay out every row the tests look up
 * by position.
 */
package com.velreza.maumnote

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.velreza.common.data.model.CommonDate
import com.velreza.common.data.model.Money
import com.velreza.common.widget.BasicErrorDialogFragment
import com.velreza.common.widget.BasicSelectView
import com.velreza.maumnote.config.InitData
import com.velreza.maumnote.data.model.Book
import com.velreza.maumnote.data.model.Contact
import com.velreza.maumnote.data.model.Target
import com.velreza.maumnote.data.model.Type
import com.velreza.maumnote.data.repository.AppRepository
import com.velreza.maumnote.data.repository.BookRepository
import com.velreza.maumnote.data.repository.ContactRepository
import com.velreza.maumnote.view.main.MainActivity
import com.velreza.maumnote.view.main.book.BookFragment
import com.velreza.maumnote.view.main.book.add.AddBookActivity
import com.velreza.maumnote.view.main.contact.ContactFragment
import com.velreza.maumnote.view.main.contact.add.AddContactActivity
import com.velreza.maumnote.view.widget.ContactListBottomSheet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.util.Calendar

/** The app's jobs (../shared/JOBS.md 2–12), each run from the screens as a user would. */
@Config(qualifiers = "w400dp-h1600dp")
class AppJobsTest : RobolectricTestBase() {

    /**
     * Read once per test instance. The book tab opens on today's year, so books dated in this year
     * are the ones it lists first.
     */
    private val year = Calendar.getInstance().get(Calendar.YEAR)

    /**
     * Books name type and target rows, so any test that saves a book seeds both first. job12 shows
     * that a save with a dangling reference fails. The contact-only tests skip this step.
     */
    private fun seed() = db {
        koin<AppRepository>().insertTypeData(InitData.getTypeInitData())
        koin<AppRepository>().insertTargetData(InitData.getTargetInitData())
    }

    private fun contact(name: String, relation: String) =
        db { koin<ContactRepository>().insertOrUpdate(Contact(0, name, relation)) }

    /**
     * Every book uses type 1 and target 2 from the seeded data, plus a Contact that carries only
     * its id. The date is a yyyyMMdd string. Reads return the stored contact's name and relation,
     * not these blanks.
     */
    private fun book(contactId: Long, amount: Long, isSend: Boolean, date: String, memo: String = "") = db {
        koin<BookRepository>().insertOrUpdate(
            Book(0, Type(1, "결혼식"), Contact(contactId, "", ""), Target(2, "부모님"), Money(amount), isSend, memo, CommonDate(date))
        )
    }

    /**
     * The month is zero-based, as job24_models shows, so CommonDate(y, 0, 1) is January 1st.
     * fetchData returns the whole year of the date it is given, so only y matters here.
     */
    private fun books(y: Int = year) = db { koin<BookRepository>().fetchData(CommonDate(y, 0, 1)) }

    /**
     * setup() runs the activity through create, start, resume and visible, so the default book tab
     * is attached by the time it returns.
     */
    private fun main(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * findViewById returns the first match in the window, which is the list of whichever tab is
     * showing.
     */
    private fun list(activity: Activity): RecyclerView = activity.findViewById(R.id.recyclerView)!!

    /**
     * Collects text depth-first in layout order. Buttons and edit fields count too, because they
     * extend TextView. This lets a test check a screen or row without knowing its ids.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Follows the activity that [from] started for a result, and returns it built. */
    private fun <A : Activity> follow(from: Activity, cls: Class<A>): A {
        // Only peeks, so returnResult can later consume this same entry and pair the result with
        // its request.
        val started = shadowOf(from).peekNextStartedActivityForResult()
        assertEquals(cls.name, started.intent.component!!.className)
        // Building from the started intent carries its extras, such as the item being edited, just
        // as a real launch would.
        return Robolectric.buildActivity(cls, started.intent).setup().get()
    }

    /** Hands the finished [child]'s result back to [parent], as Android does. */
    private fun returnResult(parent: Activity, child: Activity) {
        // Consumes the entry that follow peeked. receiveResult matches the parent's request by
        // this intent, so onActivityResult sees the request code the parent used.
        val started = shadowOf(parent).nextStartedActivityForResult
        val result = shadowOf(child)
        shadowOf(parent).receiveResult(started.intent, result.resultCode, result.resultIntent)
    }

    private fun contactTab(): MainActivity = main().also {
        it.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.menuContact
        // Lets the fragment transaction from the tab switch run before the caller looks for the
        // contact list.
        idle()
    }

    @Test
    fun job02_bottomNavigationReplacesTheFragment() {
        val main = main()
        idle()
        // The book tab is the one shown at launch.
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.container) is BookFragment)
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.menuContact
        idle()
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.container) is ContactFragment)
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.menuBook
        idle()
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.container) is BookFragment)
    }

    @Test
    fun job03_bookTabShowsTheYearByDateWithDailyTotals() {
        seed()
        val friend = contact("민수", "친구")
        // Two books on the same day in opposite directions test the per-day split. A third on
        // another day gives a second header. The fourth, dated last year, must stay hidden until
        // the year is stepped back.
        book(friend, 50000, true, "${year}0301")
        book(friend, 20000, false, "${year}0301")
        book(friend, 10000, true, "${year}0505")
        book(friend, 70000, true, "${year - 1}1225", "작년")
        val main = main()
        // Five items: two date headers plus three book rows. Last year's book is not counted.
        idleUntil { list(main).adapter!!.itemCount == 5 }
        assertTrue(texts(main.window.decorView).contains("${year}년"))
        val rows = list(main)
        // Newest date first: the May header, its row, then March's header with both rows.
        assertEquals(listOf(0, 1, 0, 1, 1), (0 until 5).map { rows.adapter!!.getItemViewType(it) })
        // findViewHolderForAdapterPosition finds only laid-out rows, so the test waits for all
        // five to be on screen.
        idleUntil { rows.childCount == 5 }
        val marchHeader = rows.findViewHolderForAdapterPosition(2)!!.itemView
        assertEquals("$year.03.01", marchHeader.findViewById<TextView>(R.id.date).text.toString())
        // The header sums each direction separately: 50,000 sent and 20,000 received on March 1st.
        assertEquals("50,000원", marchHeader.findViewById<TextView>(R.id.sendAmount).text.toString())
        assertEquals("20,000원", marchHeader.findViewById<TextView>(R.id.receiveAmount).text.toString())

        // The left button steps back one year, which leaves one header and last year's single row,
        // with its memo shown.
        main.findViewById<View>(R.id.leftButton).performClick()
        idleUntil { rows.adapter!!.itemCount == 2 }
        assertTrue(texts(main.window.decorView).containsAll(listOf("${year - 1}년", "작년")))
    }

    @Test
    fun job04_addBookFromTheDailyList() {
        seed()
        val id = contact("민수", "친구")
        val main = main()
        idle()
        main.findViewById<View>(R.id.addButton).performClick()
        val add = follow(main, AddBookActivity::class.java)
        // Waits for the types to load. A save pressed before that would be testing a half-loaded
        // form.
        idleUntil { (add.findViewById<BasicSelectView<*>>(R.id.typeSelectView)).selectedItem != null }
        // Empty contact and amount: nothing is saved.
        add.findViewById<View>(R.id.saveButton).performClick()
        assertEquals("내용을 입력해주세요", ShadowToast.getTextOfLatestToast())
        assertFalse(add.isFinishing)

        // The contact sheet is opened only after the form has loaded.
        settle()
        add.findViewById<BasicSelectView<*>>(R.id.nameSelectView).binding.title.performClick()
        idle()
        val sheet = add.supportFragmentManager.fragments.filterIsInstance<ContactListBottomSheet<*>>().single()
        val sheetRows = sheet.requireView().findViewById<android.view.ViewGroup>(R.id.container)
        // The only contact shows in the sheet as its name followed by its relation.
        assertEquals(listOf("민수", "친구"), texts(sheetRows))
        sheetRows.getChildAt(0).performClick()
        idle()
        // Picking the row fills the relation field from the chosen contact.
        assertEquals("친구", add.findViewById<TextView>(R.id.relation).text.toString())
        add.findViewById<EditText>(R.id.amount).setText("30000")
        add.findViewById<SwitchCompat>(R.id.sendReceiveSwitch).isChecked = true
        add.findViewById<EditText>(R.id.memo).setText("돌잔치")
        add.findViewById<View>(R.id.saveButton).performClick()
        idleUntil { add.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(add).resultCode)

        // Passes RESULT_OK back to MainActivity, which refetches the year. The list then holds one
        // header and the new row.
        returnResult(main, add)
        idleUntil { list(main).adapter!!.itemCount == 2 }
        val saved = books().single()
        assertEquals(listOf(id, 30000L, false, "돌잔치"), listOf(saved.contact.id, saved.amount.amount, saved.isSend, saved.memo))
        // No date was picked, so the book keeps today's date.
        assertEquals(CommonDate.today, saved.date)
    }

    private fun openFirstBook(main: MainActivity): AddBookActivity {
        // Two children are one date header and one book. Position 1 is the book row, so the tap
        // opens the editor with that book.
        idleUntil { list(main).childCount == 2 }
        list(main).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        return follow(main, AddBookActivity::class.java)
    }

    @Test
    fun job05_editBookSavesTheSameRow() {
        seed()
        book(contact("민수", "친구"), 50000, true, "${year}0301", "결혼")
        val main = main()
        val edit = openFirstBook(main)
        // Waits for the name select, which loads last, to be filled, so the form is complete
        // before it is read.
        idleUntil { edit.findViewById<BasicSelectView<*>>(R.id.nameSelectView).selectedItem != null }
        assertEquals("50000", edit.findViewById<EditText>(R.id.amount).text.toString())
        assertEquals("결혼", edit.findViewById<EditText>(R.id.memo).text.toString())
        assertTrue(texts(edit.window.decorView).containsAll(listOf("민수", "친구", "결혼식", "부모님")))
        val before = books().single()
        edit.findViewById<EditText>(R.id.amount).setText("60000")
        edit.findViewById<View>(R.id.saveButton).performClick()
        idleUntil { edit.isFinishing }
        val after = books().single()
        // Same id and still one row: saving an existing book updates it and does not insert a
        // copy.
        assertEquals(before.id, after.id)
        assertEquals(60000L, after.amount.amount)
        // Only the amount changed, and the stored date stays as it was.
        assertEquals(CommonDate("${year}0301"), after.date)
    }

    @Test
    fun job06_deleteBookFromTheAppBar() {
        seed()
        book(contact("민수", "친구"), 50000, true, "${year}0301")
        val main = main()
        val edit = openFirstBook(main)
        idle()
        // The app bar's right button deletes the book with no confirmation step and finishes the
        // editor.
        edit.findViewById<View>(R.id.rightButton).performClick()
        idleUntil { edit.isFinishing }
        assertTrue(books().isEmpty())
        returnResult(main, edit)
        // With the only book gone, its date header disappears too.
        idleUntil { list(main).adapter!!.itemCount == 0 }
    }

    @Test
    fun job07_contactAddedFromTheSheetComesBackSelected() {
        seed()
        contact("민수", "친구")
        // Built on its own, without a parent, since only its child's result matters here.
        val add = Robolectric.buildActivity(AddBookActivity::class.java).setup().get()
        settle()
        add.findViewById<BasicSelectView<*>>(R.id.nameSelectView).binding.title.performClick()
        idle()
        val sheet = add.supportFragmentManager.fragments.filterIsInstance<ContactListBottomSheet<*>>().single()
        // The sheet's add button starts AddContactActivity for a result from AddBookActivity, not
        // from the sheet.
        sheet.requireView().findViewById<View>(R.id.addContact).performClick()
        val addContact = follow(add, AddContactActivity::class.java)
        addContact.findViewById<EditText>(R.id.nameEditText).setText("지연")
        addContact.findViewById<EditText>(R.id.relationEditText).setText("동기")
        addContact.findViewById<View>(R.id.saveButton).performClick()
        idleUntil { addContact.isFinishing }
        returnResult(add, addContact)
        val select = add.findViewById<BasicSelectView<*>>(R.id.nameSelectView)
        // After the result comes back, the new contact becomes the selection. The result carries
        // its id under "ID", as job09 checks.
        idleUntil { (select.selectedItem as Contact?)?.name == "지연" }
        assertEquals("동기", add.findViewById<TextView>(R.id.relation).text.toString())
    }

    @Test
    fun job08_contactTabListsContactsWithTotals() {
        seed()
        val a = contact("민수", "친구")
        contact("가영", "동료")
        book(a, 50000, true, "${year}0301")
        // A book three years old still counts, so the sent total is 50,000 + 30,000 = 80,000 no
        // matter the year.
        book(a, 30000, true, "${year - 3}0301")
        book(a, 20000, false, "${year}0401")
        val main = contactTab()
        idleUntil { list(main).childCount == 2 }
        val rows = list(main)
        // Rows are ordered by name, so the contact inserted second, which has no books, comes
        // first.
        assertTrue(texts(rows.findViewHolderForAdapterPosition(0)!!.itemView).containsAll(listOf("가영", "동료")))
        val minsu = rows.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("80,000원", minsu.findViewById<TextView>(R.id.sendAmount).text.toString())
        assertEquals("20,000원", minsu.findViewById<TextView>(R.id.receiveAmount).text.toString())
        val none = rows.findViewHolderForAdapterPosition(0)!!.itemView
        // A contact without books shows the zero amount in its padded form.
        assertEquals("  0원", none.findViewById<TextView>(R.id.sendAmount).text.toString())
    }

    @Test
    fun job09_addContactFromTheContactTab() {
        // No seed: contacts need neither types nor targets.
        contact("민수", "친구")
        val main = contactTab()
        idleUntil { list(main).childCount == 1 }
        main.findViewById<View>(R.id.addButton).performClick()
        val add = follow(main, AddContactActivity::class.java)
        add.findViewById<View>(R.id.saveButton).performClick()
        idle()
        // An empty name is refused before anything is written.
        assertEquals("이름을 입력해주세요", ShadowToast.getTextOfLatestToast())
        add.findViewById<EditText>(R.id.nameEditText).setText("민수")
        add.findViewById<EditText>(R.id.relationEditText).setText("친구")
        add.findViewById<View>(R.id.saveButton).performClick()
        // A contact that repeats both the name and the relation of an existing one is refused, and
        // the editor stays open.
        idleUntil { ShadowToast.getTextOfLatestToast() == "이미 등록된 이름 및 관계 입니다" }
        assertFalse(add.isFinishing)
        // Changing only the relation makes the contact distinct, so this save goes through.
        add.findViewById<EditText>(R.id.relationEditText).setText("동기")
        add.findViewById<View>(R.id.saveButton).performClick()
        idleUntil { add.isFinishing }
        val saved = db { koin<ContactRepository>().fetchData() }.single { it.relation == "동기" }
        // The result intent carries the new row's id under "ID".
        assertEquals(saved.id, shadowOf(add).resultIntent.getLongExtra("ID", 0))
        returnResult(main, add)
        idleUntil { list(main).adapter!!.itemCount == 2 }
    }

    private fun openFirstContact(main: MainActivity): AddContactActivity {
        // Contact rows have no headers, so the first child is the only contact.
        idleUntil { list(main).childCount == 1 }
        list(main).getChildAt(0).performClick()
        return follow(main, AddContactActivity::class.java)
    }

    @Test
    fun job10_editContactUpdatesIt() {
        val id = contact("민수", "친구")
        val edit = openFirstContact(contactTab())
        assertEquals("민수", edit.findViewById<EditText>(R.id.nameEditText).text.toString())
        edit.findViewById<EditText>(R.id.relationEditText).setText("절친")
        edit.findViewById<View>(R.id.saveButton).performClick()
        idleUntil { edit.isFinishing }
        // The table still holds a single row with the same id: editing replaces the relation in
        // place.
        assertEquals(listOf(Contact(id, "민수", "절친")), db { koin<ContactRepository>().fetchData() })
    }

    @Test
    fun job11_deleteContactUnlessABookUsesIt() {
        seed()
        val id = contact("민수", "친구")
        book(id, 1000, true, "${year}0101")
        val main = contactTab()
        val used = openFirstContact(main)
        used.findViewById<View>(R.id.rightButton).performClick()
        // A contact that a book still names cannot be deleted. A toast explains why and the editor
        // stays open.
        idleUntil { ShadowToast.getTextOfLatestToast() == "해당 연락처로 등록된 마음이 있습니다. 등록된 마음을 먼저 삭제해주세요." }
        assertFalse(used.isFinishing)

        // Removes the books directly, so only the guard's outcome differs on the second try.
        db { koin<BookRepository>().deleteAll() }
        // Consumes the first editor's start, so follow peeks the one opened next rather than the
        // stale one.
        shadowOf(main).nextStartedActivityForResult
        val free = openFirstContact(main)
        free.findViewById<View>(R.id.rightButton).performClick()
        // With no books left, the delete finishes the editor and empties the table.
        idleUntil { free.isFinishing }
        assertTrue(db { koin<ContactRepository>().fetchData() }.isEmpty())
    }

    @Test
    fun job12_failedSaveShowsTheErrorDialog() {
        seed()
        contact("민수", "친구")
        val add = Robolectric.buildActivity(AddBookActivity::class.java).setup().get()
        val name = add.findViewById<BasicSelectView<*>>(R.id.nameSelectView)
        // Contacts load after types and targets; a later load would reset the pick below.
        idleUntil { add.findViewById<BasicSelectView<*>>(R.id.targetSelectView).selectedItem != null }
        settle()
        // A contact id that no row holds breaks the book's foreign key.
        @Suppress("UNCHECKED_CAST")
        (name as BasicSelectView<Contact>).setSelectedItem(Contact(99, "없음", ""))
        add.findViewById<EditText>(R.id.amount).setText("1000")
        add.findViewById<View>(R.id.saveButton).performClick()
        // The failed insert surfaces as a BasicErrorDialogFragment instead of a crash or a finish.
        idleUntil { add.supportFragmentManager.fragments.any { it is BasicErrorDialogFragment } }
        val dialog = add.supportFragmentManager.fragments.filterIsInstance<BasicErrorDialogFragment>().single()
        // The dialog receives its title and description through its arguments.
        assertEquals("오류", dialog.requireArguments().getString("title"))
        assertNotNull(dialog.requireArguments().getString("description"))
        assertFalse(add.isFinishing)
    }
}
