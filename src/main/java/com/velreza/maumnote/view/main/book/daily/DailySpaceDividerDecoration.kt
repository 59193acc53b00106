/*
 * Adds bottom spacing and draws horizontal divider lines for the daily list, using
 * DailyItemListAdapter view types to find where each date group begins and ends. getItemOffsets
 * reserves extra space below the last row of each group and a larger space below the final row.
 * onDrawOver then draws the divider drawable over the children. Headers get full-width lines at
 * top and bottom, group-ending rows get a full-width bottom line, and other rows get a bottom line
 * inset by the row's padding.
 */
package com.velreza.maumnote.view.main.book.daily

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.velreza.common.utils.dpToPx
import com.velreza.maumnote.R

class DailySpaceDividerDecoration(context: Context) : RecyclerView.ItemDecoration() {
    /**
     * Public and nullable; when null, onDrawOver draws nothing of its own and defers to the base
     * class.
     */
    var divider: Drawable? = ContextCompat.getDrawable(context, R.drawable.line_divider)
    private val bottomSpacePx = context.dpToPx(14)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val count = parent.adapter?.itemCount ?: 0
        // The final adapter row gets five times the normal space. With 14dp at density 3, that is
        // 42px times 5, or 210px.
        if (parent.getChildAdapterPosition(view) == count - 1) {
            // 제일 끝일 경우 5줄dummy
            outRect.bottom = bottomSpacePx * 5
        } else {
            val i = parent.getChildAdapterPosition(view) + 1
            if (i < count) {
                // The row just before a header gets one unit of space, which separates date
                // groups.
                if ((parent.adapter?.getItemViewType(i) ?: -1) == DailyItemListAdapter.TYPE_DAILY_ITEM_HEADER) {
                    // 다음 타입이 날짜 헤더일 경우
                    // 아래 여백추가
                    outRect.bottom = bottomSpacePx
                }
            }
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        divider?.let {
            // The drawn span runs from the left padding to the width minus the end padding, which
            // gives the right edge's x coordinate.
            val marginLeft = parent.paddingStart
            val marginRight = parent.width - parent.paddingEnd
            val childCount = parent.childCount
            val dividerHeight = it.intrinsicHeight
            // Positions are checked against the adapter's item count, not the visible child count,
            // so the last-row test uses the full list.
            val count = parent.adapter?.itemCount ?: 0
            for (i in 0 until childCount) {
                val child = parent.getChildAt(i)
                val position = parent.getChildAdapterPosition(child)
                val nextPosition = parent.getChildAdapterPosition(child) + 1
                if ((parent.adapter?.getItemViewType(position) ?: -1) == DailyItemListAdapter.TYPE_DAILY_ITEM_HEADER) {
                    // 날짜 헤더일 경우
                    // 위/아래 라인 추가
                    var inset = child.top
                    it.setBounds(
                        marginLeft, inset,
                        marginRight, inset + dividerHeight
                    )
                    it.draw(c)
                    // The bottom line is drawn inside the header's bounds, ending at child.bottom.
                    inset = child.bottom - dividerHeight
                    it.setBounds(
                        marginLeft, inset,
                        marginRight, inset + dividerHeight
                    )
                    it.draw(c)
                } else if (nextPosition == count || (nextPosition < count && (parent.adapter?.getItemViewType(nextPosition) ?: -1) == DailyItemListAdapter.TYPE_DAILY_ITEM_HEADER)) {
                    // 내역 중 마지막이거나, 그다음 타입이 날짜 헤더일 경우
                    // 아래 라인 추가( 날짜 상/하단 라인을 동시에 추가하면서 해당 라인과 중복 )
                    val inset = child.bottom - dividerHeight
                    it.setBounds(
                        marginLeft, inset,
                        marginRight, inset + dividerHeight
                    )
                    it.draw(c)
                } else {
                    // 일반 내역일 경우
                    // 아래 라인 추가( 라인영역 padding 값 부여 )
                    val inset = child.bottom - dividerHeight
                    // Non-final rows indent the line by their own padding, widened 5px on each
                    // side. With parent padding 0, width 1080 and child padding 48, the bounds run
                    // from x 43 to 1037.
                    it.setBounds(
                        child.paddingStart + marginLeft - 5, inset,
                        marginRight - child.paddingEnd + 5, inset + dividerHeight
                    )
                    it.draw(c)
                }
            }
        } ?: super.onDrawOver(c, parent, state)
    }
}
