/*
 * Shows a chat roster in a RecyclerView. Each non-null RosterItem becomes a card with photo, full
 * name, last message, a time or date stamp and an unread badge, and each null entry is drawn as a
 * shimmering skeleton. setData swaps the whole list, and every bind re-sorts it newest-first once
 * no nulls remain before reading the item at the position. Card taps go to the ChatRosterListener
 * set through setOnItemClickListener.
 */
package app.alderex.adapters

import android.text.format.DateUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.recyclerview.widget.RecyclerView
import app.alderex.R
import app.alderex.extensions.loadImage
import app.alderex.models.RosterItem
import com.eudycontreras.boneslibrary.extensions.dp
import com.eudycontreras.boneslibrary.framework.bones.BoneBuilder
import com.eudycontreras.boneslibrary.framework.shimmer.ShimmerRayBuilder
import com.eudycontreras.boneslibrary.framework.skeletons.SkeletonDrawable
import com.eudycontreras.boneslibrary.properties.CornerRadii
import com.eudycontreras.boneslibrary.properties.MutableColor
import de.hdodenhof.circleimageview.CircleImageView
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import org.koin.core.KoinComponent

/**
 * The list may hold nulls for rows still loading; setData and sortListByDate both replace it.
 */
class ChatRosterAdapter(private var list: List<RosterItem?>) : RecyclerView.Adapter<ChatRosterAdapter.ChatRosterViewHolder>(), KoinComponent {

    /**
     * Null until setOnItemClickListener runs, so taps before then are dropped by the safe call.
     */
    private var onItemClickListener: ChatRosterListener? = null

    /**
     * Redraws every row; a list without nulls is sorted again at the next bind.
     */
    fun setData(list: List<RosterItem>) {
        this.list = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatRosterViewHolder {
        return ChatRosterViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.chat_roster_item_card, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ChatRosterViewHolder, position: Int) {
        // Sorting before indexing makes position refer to the newest-first order.
        sortListByDate()
        val item = list[position]
        // The holder is never recycled, so views set for this item are not reused for another one.
        holder.setIsRecyclable(false)

        item?.run roster@{
            holder.itemView.run {

                val image = findViewById<CircleImageView>(R.id.image_roster_item_card)
                image.loadImage(defaultPhoto.image)

                findViewById<TextView>(R.id.roster_item_card_name).text = "${firstName} ${lastName}"

                findViewById<TextView>(R.id.roster_item_card_datetime).text = getLastMessageDateTimeToShow(lastMessage.createdAt)

                findViewById<TextView>(R.id.roster_item_card_last_message).text = lastMessage.getChatText(context)
                findViewById<TextView>(R.id.roster_item_card_datetime)

                // The badge is set only for a positive count; otherwise the layout's own
                // visibility for it stays.
                if(readCount > 0) {
                    findViewById<TextView>(R.id.roster_item_card_read_count).visibility = TextView.VISIBLE
                    findViewById<TextView>(R.id.roster_item_card_read_count).text = readCount.toString()
                    findViewById<TextView>(R.id.roster_item_card_read_count)
                            .setBackgroundResource(R.drawable.ic_badge_dot_counter)
                }

                // The listener reads the field at tap time and gets the item's id, photo, full
                // name, built like the card title, and online flag.
                findViewById<ConstraintLayout>(R.id.container_chat_roster_item_card).setOnClickListener{
                    onItemClickListener?.onItemClicked(this@roster.id, defaultPhoto.image, "${firstName} ${lastName}", isOnline)
                }
            }
        } ?: holder.itemView.findViewById<ViewGroup>(R.id.container_chat_roster_item_card)?.apply {
            // A null item is rendered as a loading skeleton

            val boneBuilder: BoneBuilder.() -> Unit = {
                setDissectBones(true)
                setColor(MutableColor.fromColor(ContextCompat.getColor(context, R.color.bone_color)))
                setCornerRadii(CornerRadii(10.dp))
                setMaxThickness(10.dp)
                setMinThickness(10.dp)
            }

            val shimmerBuilder: ShimmerRayBuilder.() -> Unit = {
                setColor(MutableColor.fromColor(ContextCompat.getColor(context, R.color.bone_color_alt)))
                setCount(3)
                setInterpolator(FastOutSlowInInterpolator())
                setSharedInterpolator(false)
                setSpeedMultiplier(1.1f)
                setThicknessRatio(1.2f)
                setTilt(-0.1f)
            }

            // Attaches a skeleton drawable to the card container, styled through the two builder
            // lambdas above.
            SkeletonDrawable.create(this, true).builder()
                .setAllowSavedState(false)
                .setUseStateTransition(true)
                .setStateTransitionDuration(200L)
                .withBoneBuilder {
                    boneBuilder()
                }
                .withShimmerBuilder {
                    shimmerBuilder()
                }
        }
    }

    override fun getItemCount() = list.size

    /**
     * Parses the timestamp as UTC and formats it in the device's zone: an instant from today gives
     * HH:mm, such as 16:05 for 14:05 UTC in a UTC+2 zone, and an instant from any other day gives
     * day/month. An unparseable string makes parse throw ParseException.
     */
    fun getLastMessageDateTimeToShow(datetime: String) : String {
        var output = ""
        // Timestamps are read as UTC to the second; the six fraction digits are left unparsed,
        // since SimpleDateFormat would read them as milliseconds.
        val inputDateTimeFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
        inputDateTimeFormat.timeZone = TimeZone.getTimeZone("UTC")
        val date = inputDateTimeFormat.parse(datetime)

        Log.d("PIPPO", date.toString())

        // isToday checks the instant against the device's current local day.
        if (DateUtils.isToday(date.time)) {
            output = SimpleDateFormat("HH:mm", Locale.getDefault()).format(date)
        } else {
            output = SimpleDateFormat("dd/MM", Locale.getDefault()).format(date)
        }

        return output
    }

    private fun sortListByDate() {
        // Sorting is skipped while any entry is null, so lists still loading keep their order.
        // Otherwise the newest last message comes first, read to the millisecond: only the first
        // three of the six fraction digits are parsed.
        if (!list.contains(null)) {
            // take(23) keeps exactly the yyyy-MM-ddTHH:mm:ss.SSS characters. This format reads
            // them in the default zone, not UTC, but every entry is parsed the same way.
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.getDefault())
            list = list.sortedByDescending { sdf.parse(it?.lastMessage?.createdAt?.take(23)) }
        }
    }

    /**
     * Replaces any earlier listener, and already bound cards use the new one too.
     */
    fun setOnItemClickListener(listener: ChatRosterListener) {
        onItemClickListener = listener
    }

    interface ChatRosterListener {
        fun onItemClicked(id: Int, image: String, name: String, isOnline: Boolean)
    }

    /**
     * Keeps no view fields; binding finds each view through itemView.
     */
    inner class ChatRosterViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
