/*
 * Lists interpretations as cards, each with a title and a description that a button shows and
 * hides. The list is fixed at construction, and binding reads the item at each position.
 */
package app.alderex.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.alderex.R
import app.alderex.models.Interpretation
import org.koin.core.KoinComponent

class InterpretationAdapter(private val list: List<Interpretation>) : RecyclerView.Adapter<InterpretationAdapter.InterpretationViewHolder>(), KoinComponent {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InterpretationViewHolder {
        return InterpretationViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.interpretation_card, parent, false)
        )
    }

    /**
     * Expanded or collapsed state lives only in the view's visibility, not in the item; bind
     * collapses it, so a reused holder does not show its last item's state.
     */
    override fun onBindViewHolder(holder: InterpretationViewHolder, position: Int) {
        val item = list[position]

        holder.itemView.run {
            findViewById<TextView>(R.id.text_interpretation_title).text = item.title
            findViewById<TextView>(R.id.text_interpretation_descritpion).text = item.description
            findViewById<TextView>(R.id.text_interpretation_descritpion).visibility = View.GONE

            // Looks the description up again on each tap and switches it between GONE and VISIBLE.
            // GONE removes the description's space, so the card shrinks when it is collapsed.
            findViewById<ImageView>(R.id.button_extend_interpretation).setOnClickListener {
                if(findViewById<TextView>(R.id.text_interpretation_descritpion).visibility == View.GONE) {
                    findViewById<TextView>(R.id.text_interpretation_descritpion).visibility = View.VISIBLE
                } else {
                    findViewById<TextView>(R.id.text_interpretation_descritpion).visibility = View.GONE
                }
            }
        }
    }

    /**
     * Counts every interpretation passed in; the adapter never replaces its list.
     */
    override fun getItemCount() = list.size

    /**
     * Holds no view references; each bind looks the views up again.
     */
    inner class InterpretationViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
