/*
 * Lists QuestionItem entries in a RecyclerView, binding each item's title to the label view and
 * its text to the value view of a TitleBodyItemBinding row.
 */
package com.gallario.android.clients.sponsorship.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

import com.gallario.android.clients.databinding.TitleBodyItemBinding
import com.gallario.android.clients.sponsorship.data.QuestionItem

class QuestionAdapter(sponsorshipQuestionList: List<QuestionItem>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val questions: List<QuestionItem> = sponsorshipQuestionList

    override fun getItemCount(): Int {
        return questions.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as QuestionViewHolder).bind(questions[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The row is inflated without a parent, so its XML layout params are not applied. Unlike
        // in ItemDescriptionAdapter, they are not set here by hand either.
        val binding = TitleBodyItemBinding.inflate(LayoutInflater.from(parent.context))
        return QuestionViewHolder(binding)
    }

    inner class QuestionViewHolder(private val binding: TitleBodyItemBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) { // the row itself: the binding's field root is the wrapper inside it
        /**
         * The only bound state is the two texts, so a recycled holder needs no reset.
         */
        fun bind(questionItem: QuestionItem) {
            binding.label.text = questionItem.title
            binding.value.text = questionItem.text
        }
    }

}
