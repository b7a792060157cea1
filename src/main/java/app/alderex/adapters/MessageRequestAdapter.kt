/*
 * Binds a list of possibly-null incoming message requests to cards in a RecyclerView. A non-null
 * request shows the sender's photo and full name. Its accept and refuse buttons report the
 * request's own id to the registered listener, while taps on the name or photo report the sender's
 * id. A null entry instead turns the card container into a shimmering skeleton placeholder. The
 * listener is optional and is looked up at tap time, so it can be set before or after the cards
 * are bound.
 */
package app.alderex.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.recyclerview.widget.RecyclerView
import app.alderex.R
import app.alderex.models.MessageRequestResultResponse
import com.eudycontreras.boneslibrary.extensions.dp
import com.eudycontreras.boneslibrary.framework.skeletons.SkeletonDrawable
import com.eudycontreras.boneslibrary.properties.CornerRadii
import com.eudycontreras.boneslibrary.properties.MutableColor
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.message_request_item_card.view.*
import org.koin.core.KoinComponent

/**
 * Adapter View Binder for the MessageRequest Card
 */
class MessageRequestAdapter(private val list: List<MessageRequestResultResponse?>) :
    RecyclerView.Adapter<MessageRequestAdapter.MessageRequestViewHolder>(), KoinComponent {

    /**
     * Two kinds of id flow through here: onAccept and onRefuse get the message request's id, and
     * onNameClicked gets the sender's profile id.
     */
    interface MessageRequestListener {
        fun onAccept(id: Int)
        fun onRefuse(id: Int)
        fun onNameClicked(id: Int)
    }

    fun setOnItemClickListener(listener: MessageRequestListener) {
        this.onItemClickListener = listener
    }

    /**
     * Null until registered. Every click lambda calls it through a safe call, so taps before
     * registration are ignored rather than failing.
     */
    private var onItemClickListener: MessageRequestListener? = null

    inner class MessageRequestViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageRequestViewHolder {
        return MessageRequestViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.message_request_item_card, parent, false)
        )
    }

    override fun onBindViewHolder(holder: MessageRequestViewHolder, position: Int) {
        /**
         * init event on item click
         */
        val data = list[position]
        // The holder is made non-recyclable so RecyclerView never reuses this view for another
        // position, which keeps a skeleton added for a null entry off a row later showing a real
        // request.
        holder.setIsRecyclable(false)
        val itemView = holder.itemView
        if (data != null) {
            Picasso.get().load(data.sender.defaultPhoto.image).into(itemView.image_profile_photo)
            // Full name is first and last name joined by a space, e.g. "Ana" and "Ruiz" give "Ana
            // Ruiz".
            itemView.text_profile_name.text = "${data.sender.firstName} ${data.sender.lastName}"
            // Passes the request id, not the sender id, so the listener can act on this particular
            // request.
            itemView.button_accept_message_request.setOnClickListener {
                onItemClickListener?.onAccept(data.id)
            }
            itemView.button_refuse_message_request.setOnClickListener {
                onItemClickListener?.onRefuse(data.id)
            }
            itemView.text_profile_name.setOnClickListener {
                onItemClickListener?.onNameClicked(data.sender.id)
            }
            // The photo gives a second tap target with the same behaviour as the name: both report
            // the sender's id through onNameClicked.
            itemView.image_profile_photo.setOnClickListener {
                onItemClickListener?.onNameClicked(data.sender.id)
            }
        } else {
            // The safe call skips the skeleton when the inflated card has no such container, so a
            // null entry then shows an empty card.
            itemView.container_message_request_item?.let {
                SkeletonDrawable.create(it, true).builder()
                    .setAllowSavedState(false)
                    .setUseStateTransition(true)
                    .setStateTransitionDuration(200)
                    .withBoneBuilder {
                        this.dissectBones = true
                        this.color = MutableColor.fromColor(
                            ContextCompat.getColor(
                                itemView.container_message_request_item.context,
                                R.color.bone_color
                            )
                        )
                        this.cornerRadii = CornerRadii(10.dp)
                        // Equal min and max thickness fix every bone at 10dp, matching the 10dp
                        // corner radius.
                        this.maxThickness = 10.dp
                        this.minThickness = 10.dp
                    }
                    .withShimmerBuilder {
                        this.color = MutableColor.fromColor(
                            ContextCompat.getColor(
                                itemView.container_message_request_item.context,
                                R.color.bone_color_alt
                            )
                        )
                        // Shimmer is drawn in the alternate bone colour, and with
                        // sharedInterpolator off each shimmer runs its own FastOutSlowIn
                        // interpolator instead of sharing one.
                        this.count = 3
                        this.interpolator = FastOutSlowInInterpolator()
                        this.sharedInterpolator = false
                        this.speedMultiplier = 1.1f
                        this.thicknessRatio = 1.2f
                        this.tilt = -0.1f
                    }
            }
        }
    }


    /**
     * The adapter's size
     * [return] list's size
     */
    override fun getItemCount() = list.size
}
