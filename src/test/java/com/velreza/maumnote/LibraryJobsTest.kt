/*
 * Exercises the shared widget library inside the app. The widgets run in a lazily built
 * MainActivity, or in the two small host activities declared above. Views are made with
 * Robolectric attribute sets, standing in for XML inflation, and are attached to the activity
 * content. Bottom sheets and dialogs are shown in MainActivity's fragment manager and found again
 * by tag. idleFor advances the main looper's clock, which lets click-debounce windows and the
 * swipe's settle animation run in test time.
 */
package com.velreza.maumnote

import android.app.DatePickerDialog
import android.graphics.Color
import android.graphics.Typeface
import android.os.*
import android.view.*
import android.widget.*
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
import com.google.android.material.appbar.AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
import com.google.android.material.appbar.AppBarLayout.LayoutParams as BarParams
import com.google.android.material.tabs.TabLayout
import com.velreza.common.R as CR
import com.velreza.common.data.model.*
import com.velreza.common.databinding.WidgetDateSelectViewBinding
import com.velreza.common.utils.*
import com.velreza.common.utils.bindingAdapter.*
import com.velreza.common.utils.inputFilters.*
import com.velreza.common.view.base.*
import com.velreza.common.widget.*
import com.velreza.maumnote.view.main.MainActivity
import com.velreza.maumnote.view.main.book.add.AddBookActivity
import com.velreza.maumnote.view.main.contact.add.AddContactActivity
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Sets only a blank view as content, so the SwipeBackLayout that job22 finds in the window can
 * only come from SwipeBackBaseActivity.
 */
class SwipeHost : SwipeBackBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(View(this))
    }
}

/**
 * Records listener calls in order. job19 shows that a BasicDialogFragment with no listener set
 * reports its buttons to a host activity that implements these interfaces.
 */
class DialogHost : BaseActivity(), BasicDialogFragment.BasicDialogFragmentConfirmListener,
    BasicDialogFragment.BasicDialogFragmentCancelListener {
    val calls = mutableListOf<String>()
    override fun onConfirmClick() { calls += "confirm" }
    override fun onCancelClick() { calls += "cancel" }
}

/** The widget library's jobs (../shared/JOBS.md 13–24), each run from an activity of the app. */
@Config(qualifiers = "w400dp-h800dp-xxhdpi")
class LibraryJobsTest : RobolectricTestBase() {

    /**
     * Built on first use, so tests that never touch it pay nothing.
     */
    private val main: MainActivity by lazy { Robolectric.buildActivity(MainActivity::class.java).setup().get() }
    private val fm get() = main.supportFragmentManager
    /**
     * Shared instances, because job14 asserts that the exact object picked is returned.
     */
    private val items = listOf(TitleItemImpl("가"), TitleItemImpl("나"))

    /**
     * Attribute values are strings, as in layout XML, including resource references and px or
     * color literals.
     */
    private fun attrs(vararg a: Pair<Int, String>) =
        Robolectric.buildAttributeSet().apply { a.forEach { addAttribute(it.first, it.second) } }.build()

    /**
     * Adding the view to the activity's content gives it a window and a context through which its
     * sheets and dialogs can be shown.
     */
    private fun <V : View> attach(v: V): V = v.also { main.findViewById<ViewGroup>(android.R.id.content).addView(it) }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Throws if nothing with that tag is showing, so a call doubles as a check that the sheet is
     * up.
     */
    private fun sheet(tag: String): View = fm.findFragmentByTag(tag)!!.requireView()
    private fun rows(tag: String): ViewGroup = sheet(tag).findViewById(CR.id.container)
    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()
    /**
     * Advances virtual time rather than sleeping.
     */
    private fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun job13_basicAppBarFromXml() {
        val bar = BasicAppBar(main, attrs(R.attr.logo to "@drawable/ic_menu_book", R.attr.isCollapse to "true",
            R.attr.leftButtonVisible to "true", R.attr.leftButtonDrawableRes to "@drawable/ic_common_back",
            R.attr.rightButtonVisible to "true", R.attr.rightButtonText to "삭제", R.attr.rightButtonTextColor to "#ff0000",
            R.attr.rightButtonTextSize to "20px", R.attr.rightButtonDrawableStartRes to "@drawable/ic_arrow_left",
            R.attr.bottomLineVisible to "true"))
        val b = bar.binding
        assertTrue(listOf(b.logoContainer, b.leftButton, b.rightButton, b.bottomLine).all { it.visibility == View.VISIBLE })
        // isCollapse set to true gives the collapsing toolbar the scroll and enter-always flags
        // together.
        assertEquals(SCROLL_FLAG_SCROLL or SCROLL_FLAG_ENTER_ALWAYS, (b.collapsingToolbar.layoutParams as BarParams).scrollFlags)
        // "#ff0000" reads back as Color.RED, and "20px" gives a raw text size of 20.
        assertEquals(listOf("삭제", Color.RED, 20f), b.rightButton.run { listOf(text.toString(), currentTextColor, textSize) })
        assertNotNull(b.rightButton.compoundDrawablesRelative[0])
        val clicks = mutableListOf<String>()
        bar.setOnLeftButtonClick { clicks += "left" }
        bar.setOnRightButtonClick { clicks += "right" }
        b.leftButton.performClick()
        b.rightButton.performClick()
        assertEquals(listOf("left", "right"), clicks)
        bar.setRightButtonVisible(false)
        assertEquals(View.GONE, b.rightButton.visibility)
        bar.setRightButtonVisible(true)
        assertEquals(View.VISIBLE, b.rightButton.visibility)
        val plain = BasicAppBar(main).binding
        assertTrue(listOf(plain.logoContainer, plain.leftButton, plain.rightButton, plain.bottomLine).all { it.visibility == View.GONE })
    }

    @Test
    fun job14_basicSelectViewPicksFromItsSheet() {
        val view = attach(BasicSelectView<TitleItemImpl>(main, attrs(R.attr.hint to "선택", R.attr.bottomSheetTitle to "종류")))
        val picked = mutableListOf<String?>()
        // setItems with an initial item already reports it. That is why picked ends as the first
        // item and then the chosen one.
        view.setOnSelectedItem { picked += it?.viewTitle }
        view.setItems(items, items[0])
        // The hint stays set next to the selected text.
        assertEquals(listOf("가", "선택"), view.binding.title.run { listOf(text.toString(), hint.toString()) })
        view.binding.title.performClick()
        idle()
        val sheet = fm.fragments.filterIsInstance<ListBottomSheet<*>>().single()
        // The sheet shows its title first, then one row per item.
        assertEquals(listOf("종류", "가", "나"), texts(sheet.requireView()))
        sheet.requireView().findViewById<ViewGroup>(CR.id.container).getChildAt(1).performClick()
        idle()
        // Picking a row dismisses the sheet.
        assertFalse(sheet.isAdded)
        assertEquals(listOf("가", "나"), picked)
        assertEquals("나", view.binding.title.text.toString())
        assertSame(items[1], view.selectedItem)
    }

    @Test
    fun job15_listBottomSheetReportsTagAndItem() {
        var got: Pair<String?, TitleItemImpl>? = null
        ListBottomSheet.show(fm, "list", "제목", items, object : ListBottomSheet.ListBottomSheetListener<TitleItemImpl> {
            override fun onItemClick(tag: String?, item: TitleItemImpl) { got = tag to item }
        })
        idle()
        assertEquals(listOf("제목", "가", "나"), texts(sheet("list")))
        rows("list").getChildAt(1).performClick()
        idle()
        assertEquals("list" to items[1], got)
        // Like the select view's sheet, it removes itself after a pick.
        assertNull(fm.findFragmentByTag("list"))
    }

    @Test
    fun job16_basicSelectorBottomSheet() {
        var got: Int? = null
        BasicSelectorBottomSheet.show(fm, "sel", listOf(10, 20, 30)) { got = it }
        idle()
        // Plain values are shown by their toString.
        assertEquals(listOf("10", "20", "30"), texts(rows("sel")))
        rows("sel").getChildAt(2).performClick()
        idle()
        assertEquals(30, got)
        assertNull(fm.findFragmentByTag("sel"))
    }

    @Test
    fun job17_basicConfirmBottomSheet() {
        val calls = mutableListOf<String>()
        // Reuses one tag for both rounds, which works only because each press removes the sheet.
        // Each callback fires once and in order.
        for (button in listOf(CR.id.confirm, CR.id.cancel)) {
            BasicConfirmBottomSheet.show(fm, "confirm", "삭제할까요?", { calls += "confirm" }, { calls += "cancel" })
            idle()
            assertEquals("삭제할까요?", text(sheet("confirm"), CR.id.title))
            sheet("confirm").findViewById<View>(button).performClick()
            idle()
            assertNull(fm.findFragmentByTag("confirm"))
        }
        assertEquals(listOf("confirm", "cancel"), calls)
    }

    @Test
    fun job18_checkedConfirmNeedsACheck() {
        var got: String? = null
        val shown = BasicCheckedConfirmBottomSheet.show(fm, "checked", "고르세요", listOf("A", "B", "C"), "선택", onConfirmClick = { got = it })
        idle()
        val confirm = sheet("checked").findViewById<TextView>(CR.id.confirm)
        // Checks the third row, then shrinks the list to two items. Replacing the items drops the
        // check, so confirm stays disabled.
        rows("checked").getChildAt(2).performClick()
        shown.setItems(listOf("A", "B"))
        assertFalse(confirm.isEnabled)
        assertEquals(listOf("고르세요", "선택"), listOf(text(sheet("checked"), CR.id.title), confirm.text.toString()))
        assertFalse(confirm.isEnabled)
        rows("checked").getChildAt(1).performClick()
        // Checking a row enables confirm and makes that row's title bold.
        assertTrue(confirm.isEnabled)
        assertSame(Typeface.DEFAULT_BOLD, rows("checked").getChildAt(1).findViewById<TextView>(CR.id.title).typeface)
        confirm.performClick()
        idle()
        // Confirm hands back the checked item's value and closes the sheet.
        assertEquals("B", got)
        assertNull(fm.findFragmentByTag("checked"))
    }

    /**
     * The fragments read their style, title and description from these argument keys. style is
     * Any? so either fragment class's DialogStyle enum can be passed.
     */
    private fun showDialog(host: FragmentActivity, f: DialogFragment, style: Any?, description: String? = "설명"): View {
        f.arguments = bundleOf("dialogStyle" to style, "title" to "제목", "description" to description)
        f.show(host.supportFragmentManager, "dialog")
        idle()
        return f.requireView()
    }

    @Test
    fun job19_dialogFragmentsStylesAndListeners() {
        // Expected buttons by style index, with "-" marking a hidden one. Index 0 shows both
        // buttons, index 1 only confirm and index 2 only cancel. Both enums must keep that order.
        val shownButtons = listOf("네/아니오", "확인/-", "-/닫기")
        for (i in 0..2) for ((f, style) in listOf(BasicDialogFragment() to BasicDialogFragment.DialogStyle.values()[i],
                BasicErrorDialogFragment() to BasicErrorDialogFragment.DialogStyle.values()[i])) {
            val v = showDialog(main, f, style)
            assertEquals(listOf("제목", "설명"), listOf(text(v, CR.id.title), text(v, CR.id.description)))
            val buttons = listOf(CR.id.confirm, CR.id.cancel).map { v.findViewById<TextView>(it) }
            assertEquals(shownButtons[i], buttons.joinToString("/") { if (it.isShown) it.text else "-" })
            // Pressing whichever button is visible closes the dialog.
            buttons.first { it.isShown }.performClick()
            idle()
            assertNull(fm.findFragmentByTag("dialog"))
        }
        var confirmed = false
        val error = BasicErrorDialogFragment().apply {
            setConfirmListener(object : BasicErrorDialogFragment.BasicDialogFragmentConfirmListener {
                override fun onConfirmClick() { confirmed = true }
            })
        }
        // A null description hides its view.
        val v = showDialog(main, error, BasicErrorDialogFragment.DialogStyle.SingleConfirm, null)
        assertEquals(View.GONE, v.findViewById<View>(CR.id.description).visibility)
        v.findViewById<View>(CR.id.confirm).performClick()
        assertTrue(confirmed)

        // These dialogs get no explicit listener, so the calls recorded by DialogHost show that
        // they report to the activity.
        val host = Robolectric.buildActivity(DialogHost::class.java).setup().get()
        for (id in listOf(CR.id.confirm, CR.id.cancel)) {
            showDialog(host, BasicDialogFragment(), BasicDialogFragment.DialogStyle.ConfirmCancel).findViewById<View>(id).performClick()
            idle()
        }
        assertEquals(listOf("confirm", "cancel"), host.calls)
    }

    @Test
    fun job20_basicSelectorViewFromXml() {
        val view = attach(BasicSelectorView(main, attrs(R.attr.description to "설명", R.attr.hint to "고르기",
            R.attr.hintTextColor to "#00ff00", R.attr.text to "항목", R.attr.textColor to "#0000ff",
            R.attr.icon to "@drawable/ic_arrow_left", R.attr.background to "@color/common_line", R.attr.padding to "7px")))
        val b = view.binding
        assertEquals(listOf("설명", "항목", "고르기"), listOf(b.description.text, b.text.text, b.text.hint).map { it.toString() })
        // "#0000ff" and "#00ff00" read back as BLUE text and a GREEN hint, and "7px" sets the
        // click container's left padding to 7.
        assertEquals(listOf(Color.BLUE, Color.GREEN, 7), listOf(b.text.currentTextColor, b.text.currentHintTextColor, b.clickContainer.paddingLeft))
        assertNotNull(b.text.compoundDrawablesRelative[0])
        val got = mutableListOf<String>()
        view.setOnClick(object : BasicSelectorView.OnClickListener { override fun onClick(text: String) { got += text } })
        // The first click reports the original text. The 500 ms wait mirrors the one job24 needs
        // between single clicks, so the second click reports the new text.
        b.clickContainer.performClick()
        view.setText("새 항목")
        idleFor(500)
        b.clickContainer.performClick()
        assertEquals(listOf("항목", "새 항목"), got)
        view.setExpandVisible(false)
        assertEquals(View.GONE, b.expandIcon.visibility)
        // Without a description attribute, the description view stays GONE.
        assertEquals(View.GONE, BasicSelectorView(main).binding.description.visibility)
    }

    @Test
    fun job21_dateSelectViewPicksADate() {
        // Months are zero-based, so month 1 day 29 of 2024 is February 29th, a Thursday.
        val view = attach(DateSelectView(main)).apply { date = CommonDate(2024, 1, 29) }
        assertEquals("2024.02.29 (목)", view.binding.dateView.text.toString())
        view.binding.dateView.performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        // The picker opens on the view's date with the same zero-based month.
        assertEquals(listOf(2024, 1, 29), dialog.datePicker.run { listOf(year, month, dayOfMonth) })
        // Moving the picker to March 1st, a Friday, updates the view and closes the dialog with no
        // OK press.
        dialog.datePicker.updateDate(2024, 2, 1)
        idle()
        assertFalse(dialog.isShowing)
        assertEquals("2024.03.01 (금)", view.binding.dateView.text.toString())
    }

    /**
     * Depth-first, returning the first view of the class.
     */
    private fun <V> find(v: View, cls: Class<V>): V? = if (cls.isInstance(v)) cls.cast(v)
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), cls) } }

    /** Drags from the left edge by [fraction] of the width, releases without a fling, lets it settle. */
    private fun swipe(layout: SwipeBackLayout, shadow: View, fraction: Float) {
        // Events are spaced 500 ms apart, so the release is slow and does not count as a fling.
        val t = SystemClock.uptimeMillis()
        val w = layout.width.toFloat()
        fun send(action: Int, x: Float, dt: Long) = layout.dispatchTouchEvent(MotionEvent.obtain(t, t + dt, action, x, 400f, 0))
        // The drag starts at x = 1 on the left edge. The first 10% of the width is not counted, so
        // the content ends fraction × width from the left. For example, fraction 0.2 on a 1200 px
        // layout gives 240 px, with the shadow's alpha at 0.8.
        send(MotionEvent.ACTION_DOWN, 1f, 0)
        send(MotionEvent.ACTION_MOVE, w * 0.1f, 500)
        send(MotionEvent.ACTION_MOVE, w * (0.1f + fraction), 1000)
        assertEquals(w * fraction, layout.getChildAt(0).left.toFloat(), 2f)
        assertEquals(1 - fraction, shadow.alpha, 0.01f)
        send(MotionEvent.ACTION_UP, w * (0.1f + fraction), 1500)
        // Runs 60 frames of 16 ms, about one second, calling computeScroll each time so the settle
        // animation finishes.
        repeat(60) { idleFor(16); layout.computeScroll() }
    }

    @Test
    fun job22_swipeBackClosesTheActivity() {
        val activity = Robolectric.buildActivity(SwipeHost::class.java).setup().get()
        idle()
        val layout = find(activity.window.decorView, SwipeBackLayout::class.java)!!
        // The dimming shadow is the first child of the swipe layout's parent.
        val shadow = (layout.parent as ViewGroup).getChildAt(0)
        assertTrue(layout.width > 0)
        // A 20% drag falls short, so the content snaps back and the activity stays open.
        swipe(layout, shadow, 0.2f)
        assertEquals(0, layout.getChildAt(0).left)
        assertEquals(1f, shadow.alpha, 0.01f)
        assertFalse(activity.isFinishing)
        // A 50% drag carries the content to the full width and finishes the activity.
        swipe(layout, shadow, 0.5f)
        assertEquals(layout.width, layout.getChildAt(0).left)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun job23_inputFilters() {
        val alphaNum = EditText(main).apply { filters = arrayOf(FilterAlphaNum()) }
        // Each append is kept or dropped whole. "x-y" loses all three characters, not only the
        // dash, so the text reads "abc123Z9" before the first three characters are deleted.
        listOf("abc123", "한글", "!", "x-y", "Z9").forEach { alphaNum.append(it) }
        alphaNum.text.delete(0, 3)
        assertEquals("123Z9", alphaNum.text.toString())
        val korean = EditText(main).apply { filters = arrayOf(FilterAlphaKoreanNum()) }
        // Hangul syllables, jamo, Latin letters and digits pass. The whole "!" append is dropped,
        // and so is "한 글" because of its space.
        listOf("가ㄱa1", "!", "한 글", "ㅏ").forEach { korean.append(it) }
        assertEquals("가ㄱa1ㅏ", korean.text.toString())
    }

    @Test
    fun job24_contextAndViewHelpers() {
        // The extras bundle reaches the started intent under its own key.
        main.start(AddContactActivity::class, bundleOf("k" to 1))
        val started = shadowOf(main).nextStartedActivity
        assertEquals(AddContactActivity::class.java.name to 1, started.component!!.className to started.getIntExtra("k", 0))
        main.startForResult(AddBookActivity::class, 7)
        assertEquals(7, shadowOf(main).nextStartedActivityForResult.requestCode)
        main.toast("안녕")
        assertEquals("안녕", ShadowToast.getTextOfLatestToast())
        assertEquals(0x80000000.toInt(), main.color(CR.color.black_p50))
        // At xxhdpi the density is 3, so 10 dp is 30 px. 1.5 dp is 4.5, which the helper returns
        // as 4. 10 sp is also 30 at the default font scale.
        assertEquals(listOf(30, 4, 30), listOf(main.dpToPx(10), main.dpToPx(1.5f), main.spToPx(10)))

        val view = attach(View(main))
        var n = 0
        view.setOnSingleClick { n++ }
        // Two quick clicks count once, so n is 1. The click after 500 ms makes it 2.
        repeat(2) { view.performClick() }
        idleFor(500)
        view.performClick()
        // The new listener keeps its own window, so it counts its first click even right after the
        // old one fired and ignores the second: 2 + 10 = 12.
        setSingleClick(view) { n += 10 }
        repeat(2) { view.performClick() }
        assertEquals(12, n)
        // setVisible maps null to GONE and true to VISIBLE.
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(null, true).map { setVisible(view, it); view.visibility })

        val tabs = attach(TabLayout(main)).apply { repeat(2) { addTab(newTab().setText("탭$it")) } }
        // Only tab 1 turns bold, and tab 0 keeps the default face.
        tabs.setTextBold(1)
        assertEquals(listOf(Typeface.DEFAULT, Typeface.DEFAULT_BOLD), (0..1).map { find(tabs.getTabAt(it)!!.view, TextView::class.java)!!.typeface })
        val pager = ViewPager2(main)
        // ViewPager2's first child is its RecyclerView, whose private touch slop is read through
        // reflection.
        val slop = RecyclerView::class.java.getDeclaredField("mTouchSlop").apply { isAccessible = true }
        val before = slop.getInt(pager.getChildAt(0))
        pager.reduceDragSensitivity(3)
        // reduceDragSensitivity(3) multiplies that slop by 3.
        assertEquals(before * 3, slop.getInt(pager.getChildAt(0)))

        // A plain BaseFragment added without a container, so the binding helper is tried on both
        // an activity and a fragment.
        val fragment = BaseFragment().also { fm.beginTransaction().add(it, "plain").commitNow() }
        for (lazy in listOf(main.viewBinding(WidgetDateSelectViewBinding::inflate), fragment.viewBinding(WidgetDateSelectViewBinding::inflate)))
            // The date select view's layout has a TextView at its root.
            assertTrue(lazy.value.root is TextView)
    }

    @Test
    fun job24_models() {
        val leap = CommonDate(2024, 1, 29)
        // The zero-based month 1 prints as 02, and February 29th, 2024 falls on a Thursday.
        assertEquals(listOf("2024.02.29", "목", 2024, 1, 29), leap.run { listOf(simpleDateString, dayOfWeekString, year, month, dayOfMonth) })
        assertEquals(CommonDate("20240229"), leap)
        val money = Money(1234567)
        assertEquals("1,234,567원", money.amountWonWithComma)
        // addAmount changes this Money in place, and adding the negative of its amount leaves
        // zero.
        money.addAmount(-1234567)
        assertTrue(money.isZero)
        assertEquals("가", TitleItemImpl("가").viewTitle)
        val response = BaseResponse(true, "ok", null, listOf(1))
        // The constructor arguments map in order to success, message, error and data.
        assertEquals(listOf(true, "ok", null, listOf(1)), response.run { listOf(success, message, error, data) })
    }
}
