/*
 * Renders a RecyclerView list that mixes section headings and Grade rows held together in items.
 * getItemViewType maps each Grade to type 2 and anything else to type 1. onCreateViewHolder
 * inflates the matching layout and looks up its views by hand, and onBindViewHolder fills them in.
 * Callers fill items directly, and nothing here calls a notify method after it changes.
 */
package grade.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.account.binding.ItemUserGradeTitleBinding
import app.account.binding.ItemUserGradeBinding
import app.common.ext.setOnSingleClickListener
import com.cyvofen.magicacademy.login.R
import grade.model.Grade

class GradeAdapter(
    private val currentRole: Int,
    private val itemClick: (Grade) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Entries should be Grade or String: every non-Grade entry becomes a title row and is cast to
     * String when bound, so any other type throws ClassCastException.
     */
    @JvmField val items = arrayListOf<Any>()

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is Grade -> 2
            else -> 1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is GradeViewHolder) {
            val grade = items[position]
            // Guards against a holder and entry type that disagree; the row is then left unbound.
            if (grade !is Grade) {
                return
            }

            holder.binding.run {
                label.text = grade.title
                // The listener is replaced on every bind, so a recycled holder calls back with the
                // grade now at its position.
                rootView.setOnSingleClickListener {
                    itemClick(grade)
                }
                // The tick shows only when the role is 1 and the grade is selected, so a selected
                // grade under role 2 stays unticked.
                icon.visibility = if (currentRole == 1 && grade.selected) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        } else if (holder is TitleViewHolder) {
            holder.binding.run {
                label.text = items[position] as String
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Views are looked up by hand; a missing one is reported with its resource name.
        if (viewType == 2) {
            // With a null parent, the layout_ attributes on the root of the XML are not applied.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_user_grade, null, false)
            // missingId tracks the lookup in progress, so the exception names the first view that
            // was not found.
            var missingId = R.id.identity_name
            val label = view.findViewById<TextView>(missingId)
            if (label != null) {
                missingId = R.id.tick
                val icon = view.findViewById<ImageView>(missingId)
                if (icon != null) {
                    // Throws ClassCastException if the root of the layout is not a LinearLayout.
                    return GradeViewHolder(ItemUserGradeBinding(view as LinearLayout, label, icon))
                }
            }
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(missingId)
            )
        }
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_user_grade_title, null, false)
        val labelId = R.id.display_name
        val label = view.findViewById<TextView>(labelId)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(labelId)
            )
        return TitleViewHolder(ItemUserGradeTitleBinding(view as FrameLayout, label))
    }

    inner class GradeViewHolder(val binding: ItemUserGradeBinding) : RecyclerView.ViewHolder(binding.rootView)

    inner class TitleViewHolder(val binding: ItemUserGradeTitleBinding) : RecyclerView.ViewHolder(binding.rootView)
}
