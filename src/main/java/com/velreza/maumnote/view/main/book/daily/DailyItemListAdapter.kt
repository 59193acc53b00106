/*
 * Shows a list of books as rows grouped under per-date header rows that carry that date's sent and
 * received totals. replaceAll turns a book list into a flat list mixing DailyItemHeader and
 * DailyItem entries, stores it and redraws everything. getItemViewType maps each entry's class to
 * a view type, onCreateViewHolder inflates the matching binding, and onBindViewHolder casts holder
 * and entry back to that pair. Row taps reach the callback given to setOnItemClick.
 */
package com.velreza.maumnote.view.main.book.daily

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.velreza.common.data.model.CommonDate
import com.velreza.common.data.model.Money
import com.velreza.common.utils.setOnSingleClick
import com.velreza.maumnote.R
import com.velreza.maumnote.data.model.Book
import com.velreza.maumnote.databinding.ItemDailyBinding
import com.velreza.maumnote.databinding.ItemDailyHeaderBinding

class DailyItemListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        const val TYPE_DAILY_ITEM_HEADER = 0
        const val TYPE_DAILY_ITEM = 1
    }

    /**
     * Marker type for entries in itemList; an implementation other than the two below makes
     * getItemViewType throw.
     */
    interface IDailyItem
    /**
     * Totals start at zero and are filled in by replaceAll through addAmount once the date's rows
     * have been counted.
     */
    data class DailyItemHeader(
        val date: CommonDate,
        val sendAmount: Money = Money(0),
        val receiveAmount: Money = Money(0)
    ) : IDailyItem
    data class DailyItem(val book: Book) : IDailyItem

    /**
     * Rebuilt only by replaceAll; read by position in getItemViewType and onBindViewHolder.
     */
    private var itemList: List<IDailyItem> = listOf()
    /**
     * Read at click time, so a callback set after rows exist still takes effect.
     */
    private var onItemClick: ((Book) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_DAILY_ITEM_HEADER -> {
                ItemDailyHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    .run { DailyItemHeaderViewHolder(this) }
            }
            TYPE_DAILY_ITEM -> {
                ItemDailyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    .run { DailyItemViewHolder(this) }
            }
            else -> {
                throw IllegalArgumentException("view type")
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (itemList[position]) {
            is DailyItemHeader -> {
                TYPE_DAILY_ITEM_HEADER
            }
            is DailyItem -> {
                TYPE_DAILY_ITEM
            }
            else -> {
                throw IllegalArgumentException("view type")
            }
        }
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts below hold only because onCreateViewHolder built the holder for the same view
        // type that getItemViewType reports.
        when (getItemViewType(position)) {
            TYPE_DAILY_ITEM_HEADER -> {
                (holder as DailyItemHeaderViewHolder).bind(itemList[position] as DailyItemHeader)
            }
            TYPE_DAILY_ITEM -> {
                (holder as DailyItemViewHolder).bind(itemList[position] as DailyItem)
            }
            else -> {
                throw IllegalArgumentException("view type")
            }
        }
    }

    /**
     * Only adjacent books with equal dates share a header, so the input should already be in date
     * order. Example: A send 10000, A receive 5000, B send 3000 gives [Header A (send 10000,
     * receive 5000), A, A, Header B (send 3000), B]. An empty list gives an empty adapter.
     */
    fun replaceAll(bookList: List<Book>) {
        // book to DailyItem
        val tempItemList = mutableListOf<IDailyItem>()
        // group by date ( 날짜별 합계 )
        var tempDailyItemHeader: DailyItemHeader? = null
        // Sentinel start value, so the first book normally differs from it and opens the first
        // header.
        var prevDate = CommonDate("99991231")

        var sendAmount = 0L
        var receiveAmount = 0L
        for (book in bookList) {
            // 날짜 비교
            if (book.date != prevDate) {
                // 합계 추가
                prevDate = book.date
                // Closes the previous group: its running sums go into the previous header before
                // the counters reset. On the first book the header is still null and nothing is
                // added.
                tempDailyItemHeader?.sendAmount?.addAmount(sendAmount)
                tempDailyItemHeader?.receiveAmount?.addAmount(receiveAmount)
                // 초기화/날짜헤더 추가
                sendAmount = 0L
                receiveAmount = 0L
                tempDailyItemHeader = DailyItemHeader(book.date)
                tempItemList.add(tempDailyItemHeader)
            }
            // Each book becomes a row right after its date header.
            tempItemList.add(DailyItem(book))
            // 날짜합계 금액 합산
            if (book.isSend) {
                sendAmount += book.amount.amountLong
            } else {
                receiveAmount += book.amount.amountLong
            }
        }
        // 마지막 합계 추가
        tempDailyItemHeader?.sendAmount?.addAmount(sendAmount)
        tempDailyItemHeader?.receiveAmount?.addAmount(receiveAmount)

        itemList = tempItemList
        // The whole list is replaced, so every row is redrawn rather than animated.
        notifyDataSetChanged()
    }

    fun setOnItemClick(onItemClick: (Book) -> Unit) {
        this.onItemClick = onItemClick
    }

    inner class DailyItemViewHolder(
        private val binding: ItemDailyBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Holds the book most recently bound, so the click listener reports the row's current book
         * after recycling.
         */
        var book: Book? = null

        init {
            binding.root.setOnSingleClick {
                // A holder clicked before any bind has no book and the click is ignored.
                onItemClick?.invoke(book ?: return@setOnSingleClick)
            }
        }

        fun bind(dailyItem: DailyItem) {
            book = dailyItem.book
            binding.type.text = book?.type?.viewTitle
            binding.name.text = book?.contact?.name
            // Only one of the two target texts is set per bind, so the other may keep text from a
            // recycled row. The visibility checks below also test isSend, which keeps that text
            // hidden.
            if (book?.isSend == true) {
                binding.sendTarget.text = if (book?.target?.isNotSelf() == true) {
                    "의 ${book?.target?.viewTitle}"
                } else {
                    ""
                }
            } else {
                binding.receiveTarget.text = if (book?.target?.isNotSelf() == true) {
                    "(${book?.target?.viewTitle})"
                } else {
                    ""
                }
            }
            binding.sendTarget.visibility =
                if (book?.isSend == true && binding.sendTarget.text.isNotEmpty()) View.VISIBLE else View.GONE
            binding.receiveTarget.visibility =
                if (book?.isSend == false && binding.receiveTarget.text.isNotEmpty()) View.VISIBLE else View.GONE
            binding.relation.text = book?.contact?.relation
            binding.amount.text = book?.amount?.amountWonWithComma
            // Amount colour depends on direction: send rows use sendAmountColor, receive rows use
            // receiveAmountColor.
            binding.amount.setTextColor(ContextCompat.getColor(itemView.context,
                if (book?.isSend == true) R.color.sendAmountColor else R.color.receiveAmountColor
            ))
            binding.memo.text = book?.memo
        }
    }

    inner class DailyItemHeaderViewHolder(
        private val binding: ItemDailyHeaderBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(dailyItemHeader: DailyItemHeader) {
            binding.date.text = dailyItemHeader.date.simpleDateString
            binding.dayOfWeek.text = "(${dailyItemHeader.date.dayOfWeekString})"
            binding.sendAmount.text = dailyItemHeader.sendAmount.amountWonWithComma
            binding.receiveAmount.text = dailyItemHeader.receiveAmount.amountWonWithComma
            // A side with a zero total hides its label.
            binding.send.visibility = if (dailyItemHeader.sendAmount.isZero) View.GONE else View.VISIBLE
            binding.receive.visibility = if (dailyItemHeader.receiveAmount.isZero) View.GONE else View.VISIBLE
        }
    }
}
