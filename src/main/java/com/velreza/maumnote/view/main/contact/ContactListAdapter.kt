/*
 * Binds contacts to item_contact rows. It shows the name, the relation and the sent and received
 * totals formatted as won, and it calls the constructor's callback with the tapped contact. The
 * whole list is swapped through replaceAll, and every row is then redrawn.
 */
package com.velreza.maumnote.view.main.contact

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velreza.common.data.model.Money
import com.velreza.maumnote.data.model.Contact
import com.velreza.maumnote.databinding.ItemContactBinding

/**
 * One item_contact row per contact; a missing total shows as zero.
 */
class ContactListAdapter(
    private val onItemClick: (Contact) -> Unit
) : RecyclerView.Adapter<ContactListAdapter.ContactViewHolder>() {

    /**
     * Only replaceAll assigns this list, so positions always index the list that was last handed
     * in.
     */
    private var itemList: List<Contact> = listOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ContactViewHolder(ItemContactBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = itemList.size

    override fun onBindViewHolder(holder: ContactViewHolder, position: Int) {
        holder.bind(itemList[position])
    }

    fun replaceAll(contactList: List<Contact>) {
        itemList = contactList
        // No per-item change is computed, so every visible row is rebound.
        notifyDataSetChanged()
    }

    inner class ContactViewHolder(private val binding: ItemContactBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(contact: Contact) {
            binding.name.text = contact.name
            binding.relation.text = contact.relation
            // Money(0) stands in for a null total, so a contact without books still shows a
            // formatted zero in both columns (AppJobsTest expects "  0원").
            binding.sendAmount.text = (contact.sendAmount ?: Money(0)).amountWonWithComma
            binding.receiveAmount.text = (contact.receiveAmount ?: Money(0)).amountWonWithComma
            // The listener is set again on each bind, so a recycled row reports the contact it
            // shows now rather than the one it showed before.
            binding.root.setOnClickListener { onItemClick(contact) }
        }
    }
}
