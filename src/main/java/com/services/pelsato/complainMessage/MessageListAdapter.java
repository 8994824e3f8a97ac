/*
 * Supplies rows to a RecyclerView from a list of BaseMessage items. getItemCount sets how many
 * rows there are from the list's size, and getItemViewType gives each position a view-type code.
 * onCreateViewHolder turns that code into an inflated row layout and a holder that looks up the
 * row's views once. The list reference is stored as passed, so the row count follows whatever that
 * list holds when RecyclerView asks.
 */
package com.services.pelsato.complainMessage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.services.pelsato.R;

import java.util.List;

public class MessageListAdapter extends RecyclerView.Adapter {

    /**
     * These view-type codes are compared in onCreateViewHolder. getItemViewType returns only the
     * received code, so the sent layout is never chosen by this adapter.
     */
    private static final int VIEW_TYPE_MESSAGE_SENT = 1;
    private static final int VIEW_TYPE_MESSAGE_RECEIVED = 2;

    private Context mContext;
    /**
     * Read only by getItemCount; a null list makes that call throw.
     */
    private List<BaseMessage> mMessageList;

    // Constructor
    public MessageListAdapter(Context context, List<BaseMessage> messageList) {
        mContext = context;
        mMessageList = messageList;
    }

    // Every message is shown with the received layout.
    @Override
    public int getItemViewType(int position) {
        return VIEW_TYPE_MESSAGE_RECEIVED;
    }

    // Inflates the appropriate layout according to the ViewType.

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;

        if (viewType == VIEW_TYPE_MESSAGE_SENT) {
            // Passing the parent with attach false gives the row layout params sized for the
            // RecyclerView, while leaving RecyclerView to add the row itself.
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_sent, parent, false);
            return new SentMessageHolder(view);

        } else if (viewType == VIEW_TYPE_MESSAGE_RECEIVED) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_received, parent, false);
            return new ReceivedMessageHolder(view);
        }

        // Only a view-type code other than 1 or 2 gets here, and then no holder is made.
        return null;
    }

    // No data is bound; holders keep their layout contents.
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
    }

    @Override
    public int getItemCount() {
        return mMessageList.size();
    }

    // Messages sent by the current application user.
    private class SentMessageHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once when the holder is made, so rebinding a recycled row needs no further id
         * search. timeText is found but bind does not write it.
         */
        TextView messageText, timeText;

        SentMessageHolder(View itemView) {
            super(itemView);
            messageText = (TextView) itemView.findViewById(R.id.text_gchat_message_me);
            timeText = (TextView) itemView.findViewById(R.id.text_gchat_timestamp_me);
        }

        /**
         * Copies only the message text into the row.
         */
        void bind(UserMessage message) {
            messageText.setText(message.getMessage());
        }
    }

    // Messages received from other users.
    private class ReceivedMessageHolder extends RecyclerView.ViewHolder {
        /**
         * The name, time and profile views are looked up alongside the text view, but bind fills
         * only the message text.
         */
        TextView messageText, timeText, nameText;
        ImageView profileImage;

        ReceivedMessageHolder(View itemView) {
            super(itemView);

            messageText = (TextView) itemView.findViewById(R.id.text_gchat_message_other);
            timeText = (TextView) itemView.findViewById(R.id.text_gchat_timestamp_other);
            nameText = (TextView) itemView.findViewById(R.id.text_gchat_user_other);
            profileImage = (ImageView) itemView.findViewById(R.id.image_gchat_profile_other);
        }

        void bind(UserMessage message) {
            messageText.setText(message.getMessage());
        }
    }
}
